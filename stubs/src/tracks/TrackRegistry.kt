// Stand-in: no class behind this name can be had; only the members its callers use.
package tracks

/** A loader callback and the activity that owns it. */
class TrackRegistry @JvmOverloads constructor(@JvmField var owner: Any? = null) {
    /** The track store (a TrackStore) its records are read from. */
    @JvmField var store: Any? = null
}
