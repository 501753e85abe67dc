// Stand-in: no class behind this name can be had; only the members its callers use.
package flags

import android.util.SparseBooleanArray

/** The set of indices a builder collected (media3's FlagSet has no public constructor). */
class IndexFlags(@JvmField val flags: SparseBooleanArray)
