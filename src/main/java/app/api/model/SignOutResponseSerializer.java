/*
 * Converts SignOutResponse objects to and from a kotlinx.serialization structure of three
 * elements. Only success is required. statusCode is an optional nullable Integer here, unlike the
 * required int statusCode in the other response serializers in this package, and error is an
 * optional string. serialize always writes success, and writes each optional element only when it
 * is non-null or defaults are encoded. deserialize reads elements in any order and records each
 * one in a bit mask that is passed to the constructor.
 */
package app.api.model;

public final class SignOutResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    /**
     * Declared before the static block so the descriptor constructor receives an assigned
     * instance.
     */
    public static final SignOutResponseSerializer INSTANCE = new SignOutResponseSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The count of 3 matches the three addElement calls below.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor generatedDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("tv.zallador.lib.SignOutResponse", INSTANCE, 3);
        generatedDescriptor.addElement("success", false);
        // Because statusCode is optional here, input without it still decodes, leaving statusCode
        // null.
        generatedDescriptor.addElement("statusCode", true);
        generatedDescriptor.addElement("error", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        SignOutResponse response = (SignOutResponse) value;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor2);
        boolean success = response.success;
        String error = response.error;
        Integer statusCode = response.statusCode;
        output.encodeBooleanElement(descriptor2, 0, success);
        // optional elements are written only when set or when defaults are encoded
        if (output.shouldEncodeElementDefault(descriptor2, 1) || statusCode != null) {
            output.encodeNullableSerializableElement(descriptor2, 1, kotlinx.serialization.internal.IntSerializer.INSTANCE, statusCode);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 2) || error != null) {
            output.encodeNullableSerializableElement(descriptor2, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, error);
        }
        output.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Entry 1 is a nullable IntSerializer to match the boxed Integer statusCode field; the
        // order follows the elements.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.BooleanSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.IntSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor2);
        int reading = 1;
        boolean success = false;
        // bit mask of the elements that were read
        int seen = 0;
        // statusCode and error stay null if their elements never arrive.
        Integer statusCode = null;
        String error = null;
        // Example: input with only success gives seen = 1, and statusCode and error stay null.
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor2);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                success = input.decodeBooleanElement(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                statusCode = (Integer) input.decodeNullableSerializableElement(descriptor2, 1, kotlinx.serialization.internal.IntSerializer.INSTANCE, statusCode);
                seen |= 2;
            } else if (index != 2) {
                throw new kotlinx.serialization.UnknownFieldException(index);
            } else {
                error = (String) input.decodeNullableSerializableElement(descriptor2, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, error);
                seen |= 4;
            }
        }
        input.endStructure(descriptor2);
        // Unlike the pin-result and session responses, the arguments after the mask follow the
        // element order.
        return new SignOutResponse(seen, success, statusCode, error);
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
