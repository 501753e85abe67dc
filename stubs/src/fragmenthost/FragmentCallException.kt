// Stand-in: no class behind this name can be had; only the members its callers use.
package fragmenthost

/** A fragment did not call through to a method it must (androidx's SuperNotCalledException is not public). */
class FragmentCallException(message: String) : RuntimeException(message)
