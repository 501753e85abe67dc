// Stand-in: no class behind this name can be had; only the members its callers use.
package dbdriver

fun interface ConnectionFactory { fun open(name: String): Any }
