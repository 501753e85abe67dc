// Stand-in: no class behind this name can be had; only the members its callers use.
package jsonenc

import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import java.io.Writer

/** Writes values as JSON to out with the given encoders (Firebase's JSON data encoder). */
class JsonStreamWriter(
    @JvmField val out: Writer,
    objectEncoders: Map<Class<*>, ObjectEncoder<*>>,
    valueEncoders: Map<Class<*>, ValueEncoder<*>>,
    fallbackEncoder: ObjectEncoder<Any?>?,
    ignoreNulls: Boolean
) {
    @Suppress("UNCHECKED_CAST")
    private val encoder: DataEncoder = JsonDataEncoderBuilder().apply {
        objectEncoders.forEach { (type, e) -> registerEncoder(type as Class<Any>, e as ObjectEncoder<Any>) }
        valueEncoders.forEach { (type, e) -> registerEncoder(type as Class<Any>, e as ValueEncoder<Any>) }
        if (fallbackEncoder != null) registerFallbackEncoder(fallbackEncoder as ObjectEncoder<Any>)
        ignoreNullValues(ignoreNulls)
    }.build()

    fun add(value: Any?): JsonStreamWriter {
        encoder.encode(value!!, out)
        return this
    }

    fun finish() {
        out.flush()
    }
}
