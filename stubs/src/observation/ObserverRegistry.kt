// Stand-in: no class behind this name can be had; only the members its callers use.
package observation

/** The registered change observers, replaced (never mutated) under lock. */
object ObserverRegistry {
    @JvmField val lock = Any()
    @JvmField var observers: List<Any?> = emptyList()
}
