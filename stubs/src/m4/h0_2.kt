// Stand-in: no class behind this name can be had; only the members its callers use.
package m4

/** The fragment host whose back callback a ListenerRegistry can be built from (see fragmenthost.PlayerHost). */
open class h0_2
