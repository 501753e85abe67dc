/*
 * Converts PinResponse objects to and from a kotlinx.serialization structure of six indexed
 * elements. The static descriptor fixes the names and indices 0 to 5, requires success and
 * statusCode, and marks pin, retryInterval, retryDuration and error as optional. serialize writes
 * the two required elements every time, and writes each optional one only when it is non-null or
 * the format asks for defaults. deserialize reads elements in any order, tracks them in a bit
 * mask, and builds the response from the mask and the values. Index numbers tie the descriptor,
 * both methods and childSerializers together, so a change to one must be carried to all of them.
 */
package app.api.model;

public final class PinResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    /**
     * Declared ahead of the static block so it is already assigned when passed to the descriptor
     * constructor.
     */
    public static final PinResponseSerializer INSTANCE = new PinResponseSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The count of 6 must match the six addElement calls below.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor generatedDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("tv.zallador.lib.PinResponse", INSTANCE, 6);
        generatedDescriptor.addElement("success", false);
        generatedDescriptor.addElement("statusCode", false);
        // From index 2 on the elements are optional, matching the nullable fields that serialize
        // checks before writing.
        generatedDescriptor.addElement("pin", true);
        generatedDescriptor.addElement("retryInterval", true);
        generatedDescriptor.addElement("retryDuration", true);
        generatedDescriptor.addElement("error", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        // Throws ClassCastException for any value that is not a PinResponse.
        PinResponse response = (PinResponse) value;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor2);
        boolean success = response.success;
        String error = response.error;
        Integer retryDuration = response.retryDuration;
        Integer retryInterval = response.retryInterval;
        String pin = response.pin;
        output.encodeBooleanElement(descriptor2, 0, success);
        // statusCode is a primitive int, so it is always written and has no null case.
        output.encodeIntElement(descriptor2, 1, response.statusCode);
        // optional elements are written only when set or when defaults are encoded
        if (output.shouldEncodeElementDefault(descriptor2, 2) || pin != null) {
            output.encodeNullableSerializableElement(descriptor2, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, pin);
        }
        // retryInterval and retryDuration are boxed Integers written through the nullable path
        // with IntSerializer, so a null value leaves the element out.
        if (output.shouldEncodeElementDefault(descriptor2, 3) || retryInterval != null) {
            output.encodeNullableSerializableElement(descriptor2, 3, kotlinx.serialization.internal.IntSerializer.INSTANCE, retryInterval);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 4) || retryDuration != null) {
            output.encodeNullableSerializableElement(descriptor2, 4, kotlinx.serialization.internal.IntSerializer.INSTANCE, retryDuration);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 5) || error != null) {
            output.encodeNullableSerializableElement(descriptor2, 5, kotlinx.serialization.internal.StringSerializer.INSTANCE, error);
        }
        output.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.internal.IntSerializer intSerializer = kotlinx.serialization.internal.IntSerializer.INSTANCE;
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        // Entry order follows the elements: boolean, int, then nullable string, two nullable ints,
        // and a nullable string.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.BooleanSerializer.INSTANCE, intSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(intSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(intSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor2);
        // bit mask of the elements that were read
        int seen = 0;
        // These defaults remain for any element that never arrives, and that element's bit in seen
        // stays clear.
        boolean success = false;
        int statusCode = 0;
        String pin = null;
        Integer retryInterval = null;
        Integer retryDuration = null;
        String error = null;
        int reading = 1;
        // Example: input with only success, statusCode and pin gives seen = 1 | 2 | 4 = 7, and
        // retryInterval, retryDuration and error stay null.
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
                pin = (String) input.decodeNullableSerializableElement(descriptor2, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, pin);
                seen |= 4;
            } else if (index == 3) {
                retryInterval = (Integer) input.decodeNullableSerializableElement(descriptor2, 3, kotlinx.serialization.internal.IntSerializer.INSTANCE, retryInterval);
                seen |= 8;
            } else if (index == 4) {
                retryDuration = (Integer) input.decodeNullableSerializableElement(descriptor2, 4, kotlinx.serialization.internal.IntSerializer.INSTANCE, retryDuration);
                seen |= 16;
            } else if (index != 5) {
                throw new kotlinx.serialization.UnknownFieldException(index);
            } else {
                error = (String) input.decodeNullableSerializableElement(descriptor2, 5, kotlinx.serialization.internal.StringSerializer.INSTANCE, error);
                seen |= 32;
            }
        }
        input.endStructure(descriptor2);
        // The mask is passed first, followed by the values in element order 0 to 5.
        return new PinResponse(seen, success, statusCode, pin, retryInterval, retryDuration, error);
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
