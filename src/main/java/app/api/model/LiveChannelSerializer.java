/*
 * Converts Channel objects to and from a kotlinx.serialization structure of six indexed elements:
 * four strings followed by two booleans. The static descriptor fixes the element names and indices
 * 0 to 5 and marks every element as required, so serialize writes all six on each call.
 * deserialize reads elements in any order, notes each one in a bit mask, and passes the mask and
 * the values to the Channel constructor. The descriptor carries its own serial name, which is
 * independent of the Channel class name.
 */
package app.api.model;

public final class LiveChannelSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    /**
     * Assigned before the static block runs, because the descriptor constructor below takes it as
     * an argument.
     */
    public static final LiveChannelSerializer INSTANCE = new LiveChannelSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The count of 6 must match the six addElement calls. Passing false for each means the
        // descriptor treats none of them as optional.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor generatedDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("tv.zallador.lib.LiveChannel", INSTANCE, 6);
        generatedDescriptor.addElement("title", false);
        generatedDescriptor.addElement("streamFormat", false);
        generatedDescriptor.addElement("logo", false);
        generatedDescriptor.addElement("stream", false);
        generatedDescriptor.addElement("live", false);
        generatedDescriptor.addElement("seekRestriction", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        Channel channel = (Channel) value;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor2);
        // There are no null checks here: each element is written with a plain, non-nullable call,
        // in index order 0 to 5.
        output.encodeStringElement(descriptor2, 0, channel.title);
        output.encodeStringElement(descriptor2, 1, channel.streamFormat);
        output.encodeStringElement(descriptor2, 2, channel.logo);
        output.encodeStringElement(descriptor2, 3, channel.stream);
        output.encodeBooleanElement(descriptor2, 4, channel.live);
        output.encodeBooleanElement(descriptor2, 5, channel.seekRestriction);
        output.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        kotlinx.serialization.internal.BooleanSerializer booleanSerializer = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;
        // Entries follow the element order: four string serializers, then two boolean serializers.
        // None is wrapped with getNullable, since no element is nullable.
        return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, booleanSerializer, booleanSerializer};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor2);
        // bit mask of the elements that were read
        int seen = 0;
        // If an element never arrives, its local keeps this default (false for the booleans, null
        // for the strings) and its bit stays clear.
        boolean live = false;
        boolean seekRestriction = false;
        String title = null;
        String streamFormat = null;
        String logo = null;
        String stream = null;
        int reading = 1;
        // For input that is missing only logo, bits 1, 2, 8, 16 and 32 are set, giving seen = 59,
        // and logo stays null.
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor2);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                title = input.decodeStringElement(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                streamFormat = input.decodeStringElement(descriptor2, 1);
                seen |= 2;
            } else if (index == 2) {
                logo = input.decodeStringElement(descriptor2, 2);
                seen |= 4;
            } else if (index == 3) {
                stream = input.decodeStringElement(descriptor2, 3);
                seen |= 8;
            } else if (index == 4) {
                live = input.decodeBooleanElement(descriptor2, 4);
                seen |= 16;
            } else if (index != 5) {
                throw new kotlinx.serialization.UnknownFieldException(index);
            } else {
                seekRestriction = input.decodeBooleanElement(descriptor2, 5);
                seen |= 32;
            }
        }
        input.endStructure(descriptor2);
        // The mask is passed first, followed by the values in element order.
        return new Channel(seen, title, streamFormat, logo, stream, live, seekRestriction);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // Channel takes no type-argument serializers, so an empty array is returned.
        return new kotlinx.serialization.KSerializer[0];
    }
}
