package app.compose.functions

import androidx.compose.runtime.Composable

/** Composable content that emits nothing. */
val RestartGroupFunction: @Composable () -> Unit = {}
