package app.compose.functions

/** Measures [elements]; [mode] 0 passes true to the measurement, any other value false. */
class MeasureFunction(
    private val elements: Array<LayoutElement>,
    private val mode: Int
) : (LayoutScope, Float) -> Any? {

    /**
     * Only mode 0 passes true; 1, -1 or any other value passes false.
     */
    override fun invoke(scope: LayoutScope, width: Float): Any? =
        when (mode) {
            0 -> measureElements(scope, true, elements, width)
            else -> measureElements(scope, false, elements, width)
        }
}
