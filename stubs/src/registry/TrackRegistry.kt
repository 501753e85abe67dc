// Stand-in: no class behind this name can be had; only the members its callers use.
package registry

/** A data encoder; config is its jsonenc.EncoderConfig. */
class TrackRegistry(@JvmField val config: Any?)
