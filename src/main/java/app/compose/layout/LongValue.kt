/*
 * Exposes a Long through a property getter, so each read may return a fresh value.
 */
package app.compose.layout

/** A long value read when asked. */
interface LongValue {
    val value: Long
}
