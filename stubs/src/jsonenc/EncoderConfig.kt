// Stand-in: no class behind this name can be had; only the members its callers use.
package jsonenc

import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder

/** A JSON encoder's settings: encoders per class, the fallback encoder, and whether null values are left out. */
class EncoderConfig(
    @JvmField val objectEncoders: Map<Class<*>, ObjectEncoder<*>>,
    @JvmField val valueEncoders: Map<Class<*>, ValueEncoder<*>>,
    @JvmField val fallbackEncoder: ObjectEncoder<Any?>?,
    @JvmField val ignoreNulls: Boolean
)
