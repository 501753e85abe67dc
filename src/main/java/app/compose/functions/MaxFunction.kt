package app.compose.functions

import kotlin.math.max

/** Reference to [max] for two integers. */
val MaxFunction: (Int, Int) -> Int = ::max
