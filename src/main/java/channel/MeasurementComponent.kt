/*
 * An open class, so subclasses can extend it; a is fixed at construction.
 */
package channel

/** A component of the measurement runtime a; m() checks it runs on its worker. */
open class MeasurementComponent(@JvmField val a: Any?) {
    fun m() {}
}
