/*
 * Converts ValidateSessionResponse objects to and from a kotlinx.serialization structure of three
 * elements: a required success flag, a required int statusCode, and an optional error string.
 * serialize always writes the first two, and writes error only when it is non-null or defaults are
 * encoded. deserialize reads elements in any order into locals and a bit mask, then calls a
 * constructor whose argument order differs from the element order.
 */
package app.api.model;

public final class ValidateSessionResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    /**
     * Declared before the static block so the descriptor constructor receives an assigned
     * instance.
     */
    public static final ValidateSessionResponseSerializer INSTANCE = new ValidateSessionResponseSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The count of 3 matches the addElement calls. Only error, at index 2, is optional.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor generatedDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("tv.zallador.lib.ValidateSessionResponse", INSTANCE, 3);
        generatedDescriptor.addElement("success", false);
        generatedDescriptor.addElement("statusCode", false);
        generatedDescriptor.addElement("error", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        ValidateSessionResponse response = (ValidateSessionResponse) value;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor2);
        boolean success = response.success;
        String error = response.error;
        output.encodeBooleanElement(descriptor2, 0, success);
        // statusCode is a primitive int, so it is written on every call with no null case.
        output.encodeIntElement(descriptor2, 1, response.statusCode);
        // optional elements are written only when set or when defaults are encoded
        if (output.shouldEncodeElementDefault(descriptor2, 2) || error != null) {
            output.encodeNullableSerializableElement(descriptor2, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, error);
        }
        output.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Entries follow the element order: boolean, int, then a nullable string for error.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.BooleanSerializer.INSTANCE, kotlinx.serialization.internal.IntSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor2);
        // reading stays 1 until decodeElementIndex returns -1, which marks the end of the
        // structure.
        int reading = 1;
        // bit mask of the elements that were read
        int seen = 0;
        boolean success = false;
        int statusCode = 0;
        String error = null;
        // Example: input with only success and statusCode gives seen = 1 | 2 = 3, and error is
        // null.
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
            } else if (index != 2) {
                throw new kotlinx.serialization.UnknownFieldException(index);
            } else {
                error = (String) input.decodeNullableSerializableElement(descriptor2, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, error);
                seen |= 4;
            }
        }
        input.endStructure(descriptor2);
        // Arguments go mask, statusCode, error, success, which is not the element order. Keep this
        // order when editing.
        return new ValidateSessionResponse(seen, statusCode, error, success);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // No type-argument serializers are needed, so an empty array is returned.
        return new kotlinx.serialization.KSerializer[0];
    }
}
