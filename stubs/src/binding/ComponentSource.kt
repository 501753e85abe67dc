// Stand-in: no class behind this name can be had; only the members its callers use.
package binding

/** What a component scope is built from. */
class ComponentSource
