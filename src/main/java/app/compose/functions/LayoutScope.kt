package app.compose.functions

/** Where layout elements are measured; MeasureFunction and UnitLambda kind 1 take one. */
interface LayoutScope
