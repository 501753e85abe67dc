// Stand-in: no class behind this name can be had; only the members its callers use.
package de

import android.content.Context

/** Produces a store's file for a context, of a kind. */
open class q_2(@JvmField val a: Context, @JvmField val b: Int)
