// Stand-in: no class behind this name can be had (Compose's group source information is internal); only the members its callers use.
package runtime

/** A group's source information; [children] are GroupAnchor or SourceGroup entries, null when it has none. */
class SourceGroup(@JvmField val children: List<Any?>?)
