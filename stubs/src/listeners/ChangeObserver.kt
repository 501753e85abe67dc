// Stand-in: no class behind this name can be had; only the members its callers use.
package listeners

/** An observer registered in observation.ObserverRegistry. */
interface ChangeObserver
