// Stand-in: no class behind this name can be had; only the members its callers use.
package de

/** A preferences store's serializer. */
open class k0_2
