package app.compose.functions

import kotlin.math.min

/** Reference to [min] for two integers. */
val MinFunction: (Int, Int) -> Int = ::min
