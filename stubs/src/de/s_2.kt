// Stand-in: no class behind this name can be had; only the members its callers use.
package de

import kotlinx.coroutines.CoroutineScope

/** Makes data stores. */
object s_2 {
    /** A data store over its serializer, corruption handler, scope and file producer. */
    @JvmStatic
    fun b(serializer: k0_2, corruptionHandler: Any?, scope: CoroutineScope, produceFile: q_2): Store =
        Store(serializer, corruptionHandler, scope, produceFile)

    /** A data store. */
    class Store(
        @JvmField val serializer: k0_2,
        @JvmField val corruptionHandler: Any?,
        @JvmField val scope: CoroutineScope,
        @JvmField val produceFile: q_2
    )
}
