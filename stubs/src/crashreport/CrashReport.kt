// Stand-in: no class behind this name can be had; only the members its callers use.
package crashreport

/** A crash report's fields by name. */
class CrashReport(@JvmField val fields: Map<String, Any?>)
