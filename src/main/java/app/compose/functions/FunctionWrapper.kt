package app.compose.functions

/** Holds a function that combines two integer values into one. */
abstract class FunctionWrapper(val function: (Int, Int) -> Int)
