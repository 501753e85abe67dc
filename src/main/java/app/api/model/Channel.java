/*
 * Holds one decoded live channel. The constructor first checks the mask of elements the serializer
 * read, then copies the six decoded values into final fields; an instance therefore always has
 * every element present.
 */
package app.api.model;

/**
 * A live channel of the service, decoded by LiveChannelSerializer. The constructor takes the bit mask of the elements that were read,
 * as the serializer passes it.
 */
@kotlinx.serialization.Serializable
public final class Channel {
    public static final LiveChannelCompanion Companion = new LiveChannelCompanion();
    public final String title;
    public final String streamFormat;
    public final String logo;
    public final String stream;
    public final boolean live;
    public final boolean seekRestriction;

    public Channel(int seen, String title, String streamFormat, String logo, String stream, boolean live, boolean seekRestriction) {
        // 63 is binary 111111, one bit per element, so all six must have been read; for example a
        // mask of 31 has bit 5 clear and throws.
        if ((seen & 63) != 63) {
            // The library helper builds the exception from the descriptor, so the message names
            // the elements whose bits are missing.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 63, LiveChannelSerializer.INSTANCE.getDescriptor());
        }
        this.title = title;
        this.streamFormat = streamFormat;
        this.logo = logo;
        this.stream = stream;
        this.live = live;
        this.seekRestriction = seekRestriction;
    }
}
