// Stand-in: no class behind this name can be had (Compose's Anchor is internal); only the members its callers use.
package runtime

/** Marks a position in the composition (compared by identity). */
class GroupAnchor
