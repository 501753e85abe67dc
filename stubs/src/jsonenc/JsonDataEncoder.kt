// Stand-in: no class behind this name can be had; only the members its callers use.
package jsonenc

/** A data encoder; config is its jsonenc.EncoderConfig. */
class JsonDataEncoder(@JvmField val config: Any?)
