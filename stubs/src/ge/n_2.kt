// Stand-in: no class behind this name can be had; only the members its callers use.
package ge

import kotlin.coroutines.CoroutineContext

/** Built from a coroutine context, a source and a storage. */
open class n_2(@JvmField val a: CoroutineContext, @JvmField val b: de.h1_2, @JvmField val c: b4.g_2)
