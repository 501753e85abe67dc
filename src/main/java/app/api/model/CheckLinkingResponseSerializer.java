/*
 * Converts CheckLinkingResponse objects to and from any kotlinx.serialization format as a
 * structure of eight indexed elements. One static descriptor, built once in the static block,
 * fixes the element names, their indices 0 to 7, and which elements may be absent. serialize,
 * deserialize and childSerializers all address elements by those same indices, so a change to one
 * must be carried to the others. Writing always emits success and statusCode, and emits the six
 * nullable elements only when they are set or the format asks for defaults. Reading accepts
 * elements in any order, records which indices arrived in a bit mask, and builds the response from
 * whatever was read.
 */
package app.api.model;

public final class CheckLinkingResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    /**
     * Declared before the static block so it is already assigned when the descriptor constructor
     * receives it. Static initializers run in textual order, so moving this line below the block
     * would pass null.
     */
    public static final CheckLinkingResponseSerializer INSTANCE = new CheckLinkingResponseSerializer();
    /**
     * Set once during class initialization and shared by every serialize and deserialize call.
     */
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The element count of 8 must equal the number of addElement calls below. The second
        // argument of each call marks whether the element may be missing from the input.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor generatedDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("tv.zallador.lib.CheckLinkingResponse", INSTANCE, 8);
        generatedDescriptor.addElement("success", false);
        generatedDescriptor.addElement("statusCode", false);
        // Elements from index 2 on are optional, which matches the null checks in serialize that
        // let them be left out.
        generatedDescriptor.addElement("username", true);
        generatedDescriptor.addElement("expired", true);
        generatedDescriptor.addElement("expiration", true);
        generatedDescriptor.addElement("sysmsg", true);
        generatedDescriptor.addElement("error", true);
        generatedDescriptor.addElement("enKey", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        // Throws ClassCastException if handed anything other than a CheckLinkingResponse.
        CheckLinkingResponse response = (CheckLinkingResponse) value;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor2);
        boolean success = response.success;
        String enKey = response.enKey;
        String error = response.error;
        String sysmsg = response.sysmsg;
        String expiration = response.expiration;
        Integer expired = response.expired;
        String username = response.username;
        // The two required elements are written unconditionally. statusCode is a primitive int, so
        // it has no absent state to skip.
        output.encodeBooleanElement(descriptor2, 0, success);
        output.encodeIntElement(descriptor2, 1, response.statusCode);
        // optional elements are written only when set or when defaults are encoded
        if (output.shouldEncodeElementDefault(descriptor2, 2) || username != null) {
            output.encodeNullableSerializableElement(descriptor2, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, username);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 3) || expired != null) {
            output.encodeNullableSerializableElement(descriptor2, 3, kotlinx.serialization.internal.IntSerializer.INSTANCE, expired);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 4) || expiration != null) {
            output.encodeNullableSerializableElement(descriptor2, 4, kotlinx.serialization.internal.StringSerializer.INSTANCE, expiration);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 5) || sysmsg != null) {
            output.encodeNullableSerializableElement(descriptor2, 5, kotlinx.serialization.internal.StringSerializer.INSTANCE, sysmsg);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 6) || error != null) {
            output.encodeNullableSerializableElement(descriptor2, 6, kotlinx.serialization.internal.StringSerializer.INSTANCE, error);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 7) || enKey != null) {
            output.encodeNullableSerializableElement(descriptor2, 7, kotlinx.serialization.internal.StringSerializer.INSTANCE, enKey);
        }
        output.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.internal.IntSerializer intSerializer = kotlinx.serialization.internal.IntSerializer.INSTANCE;
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        // Entry i serves element i of the descriptor, and the descriptor takes its element
        // descriptors from this array, so the order must follow the addElement order. Entries 2 to
        // 7 are wrapped with getNullable because those fields can hold null; entry 3 wraps the int
        // serializer and the other nullable entries wrap the string serializer.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.BooleanSerializer.INSTANCE, intSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(intSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor2);
        // bit mask of the elements that were read
        int seen = 0;
        // These initial values stand in for any element that never arrives: false, 0, and null for
        // the six nullable fields, with the matching bit of seen left clear.
        boolean success = false;
        int statusCode = 0;
        String username = null;
        Integer expired = null;
        String expiration = null;
        String sysmsg = null;
        String error = null;
        String enKey = null;
        int reading = 1;
        // Loops until decodeElementIndex returns -1, which marks the end of the structure. Each
        // element read sets bit 1 << index in seen. For example, input holding only success,
        // statusCode and error gives seen = 1 | 2 | 64 = 67, and the other five nullable fields
        // stay null.
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor2);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                success = input.decodeBooleanElement(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                statusCode = input.decodeIntElement(descriptor2, 1);
                seen |= 2;
            } else if (index == 2) {
                username = (String) input.decodeNullableSerializableElement(descriptor2, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, username);
                seen |= 4;
            } else if (index == 3) {
                expired = (Integer) input.decodeNullableSerializableElement(descriptor2, 3, kotlinx.serialization.internal.IntSerializer.INSTANCE, expired);
                seen |= 8;
            } else if (index == 4) {
                expiration = (String) input.decodeNullableSerializableElement(descriptor2, 4, kotlinx.serialization.internal.StringSerializer.INSTANCE, expiration);
                seen |= 16;
            } else if (index == 5) {
                sysmsg = (String) input.decodeNullableSerializableElement(descriptor2, 5, kotlinx.serialization.internal.StringSerializer.INSTANCE, sysmsg);
                seen |= 32;
            } else if (index == 6) {
                error = (String) input.decodeNullableSerializableElement(descriptor2, 6, kotlinx.serialization.internal.StringSerializer.INSTANCE, error);
                seen |= 64;
            } else if (index != 7) {
                throw new kotlinx.serialization.UnknownFieldException(index);
            } else {
                enKey = (String) input.decodeNullableSerializableElement(descriptor2, 7, kotlinx.serialization.internal.StringSerializer.INSTANCE, enKey);
                seen |= 128;
            }
        }
        // The structure is closed before the object is built, so an exception from endStructure
        // means no response is returned.
        input.endStructure(descriptor2);
        // The mask is passed first, followed by the values in element order 0 to 7.
        return new CheckLinkingResponse(seen, success, statusCode, username, expired, expiration, sysmsg, error, enKey);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        // Every call returns the same shared descriptor instance.
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // No type-argument serializers are needed, so this returns a new empty array on each call.
        return new kotlinx.serialization.KSerializer[0];
    }
}
