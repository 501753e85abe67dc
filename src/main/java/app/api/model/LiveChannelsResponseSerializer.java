/*
 * Converts LiveChannelsResponse objects to and from a kotlinx.serialization structure with three
 * elements: a required success flag, an optional channel list and an optional error string. The
 * list's serializer is not named in this file. It is taken lazily from entry 1 of the response
 * class's $childSerializers array, which serialize, deserialize and childSerializers all read.
 * Writing omits the list and the error when they are null, unless the format encodes defaults.
 * Reading collects elements in any order and records them in a bit mask that is passed to the
 * constructor.
 */
package app.api.model;

import java.util.List;

public final class LiveChannelsResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    /**
     * Declared before the static block so the descriptor constructor receives an assigned
     * instance.
     */
    public static final LiveChannelsResponseSerializer INSTANCE = new LiveChannelsResponseSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The count of 3 matches the three addElement calls. Only success is required.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor generatedDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("tv.zallador.lib.LiveChannelsResponse", INSTANCE, 3);
        generatedDescriptor.addElement("success", false);
        generatedDescriptor.addElement("channels", true);
        generatedDescriptor.addElement("error", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        LiveChannelsResponse response = (LiveChannelsResponse) value;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor2);
        // Entry 1 of the shared child-serializer array handles the channel list. The decoder and
        // childSerializers() read the same entry, so all three agree.
        kotlin.Lazy[] childSerializers = LiveChannelsResponse.$childSerializers;
        boolean success = response.success;
        String error = response.error;
        List channels = response.channels;
        output.encodeBooleanElement(descriptor2, 0, success);
        // optional elements are written only when set or when defaults are encoded
        if (output.shouldEncodeElementDefault(descriptor2, 1) || channels != null) {
            // getValue creates the list serializer on first use and returns that same serializer
            // on later calls.
            output.encodeNullableSerializableElement(descriptor2, 1, (kotlinx.serialization.KSerializer) childSerializers[1].getValue(), channels);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 2) || error != null) {
            output.encodeNullableSerializableElement(descriptor2, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, error);
        }
        output.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Entry 1 wraps the shared list serializer with getNullable because channels may be null.
        // The entries must stay in the descriptor's element order.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.BooleanSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer) LiveChannelsResponse.$childSerializers[1].getValue()), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor2);
        // The array is fetched once before the loop, so every channels element is decoded with the
        // same lazily built serializer.
        kotlin.Lazy[] childSerializers = LiveChannelsResponse.$childSerializers;
        // channels and error stay null, and success stays false, when their elements are absent.
        List channels = null;
        int reading = 1;
        String error = null;
        // bit mask of the elements that were read
        int seen = 0;
        boolean success = false;
        // Example: input with success and error but no channels gives seen = 1 | 4 = 5, and
        // channels is null.
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor2);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                success = input.decodeBooleanElement(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                channels = (List) input.decodeNullableSerializableElement(descriptor2, 1, (kotlinx.serialization.KSerializer) childSerializers[1].getValue(), channels);
                seen |= 2;
            } else if (index != 2) {
                throw new kotlinx.serialization.UnknownFieldException(index);
            } else {
                error = (String) input.decodeNullableSerializableElement(descriptor2, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, error);
                seen |= 4;
            }
        }
        input.endStructure(descriptor2);
        // The mask is passed first, followed by the values in element order.
        return new LiveChannelsResponse(seen, success, channels, error);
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
