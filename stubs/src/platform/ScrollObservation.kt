// Stand-in: no class behind this name can be had; only the members its callers use.
package platform

/** A scroll observation of one semantics node: its axes and the last values read from them. */
open class ScrollObservation(
    @JvmField val semanticsNodeId: Int,
    @JvmField val horizontalAxis: ScrollAxis?,
    @JvmField val verticalAxis: ScrollAxis?
) {
    @JvmField var lastHorizontal: Float? = null
    @JvmField var lastVertical: Float? = null

    /** A scroll axis whose provider gives its current value. */
    open class ScrollAxis(@JvmField val valueProvider: Function0<Float>)
}
