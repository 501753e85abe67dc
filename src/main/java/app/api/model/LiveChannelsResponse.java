/*
 * Holds one decoded LiveChannelsResponse. The constructor checks that the required element was
 * read, then stores all three values; $childSerializers supplies the list serializer that decodes
 * the channels element.
 */
package app.api.model;

/**
 * The service's LiveChannelsResponse, decoded by LiveChannelsResponseSerializer. The constructor takes the bit mask of the elements that were read,
 * as the serializer passes it.
 */
@kotlinx.serialization.Serializable
public final class LiveChannelsResponse {
    public static final LiveChannelsResponseCompanion Companion = new LiveChannelsResponseCompanion();
    /** The serializer of each element, by index; only channels (1) has one of its own. */
    public static final kotlin.Lazy[] $childSerializers = {
        null,
        kotlin.LazyKt.lazy(() -> kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(LiveChannelSerializer.INSTANCE)),
        null
    };
    public final boolean success;
    /**
     * A raw List; when it is decoded, its elements come from the Channel serializer registered at
     * index 1 of $childSerializers.
     */
    public final java.util.List channels;
    public final String error;

    public LiveChannelsResponse(int seen, boolean success, java.util.List channels, String error) {
        // Only bit 0, the first element, is required; seen = 1 passes even though neither channels
        // nor error was read, while seen = 6 has bit 0 clear and throws.
        if ((seen & 1) != 1) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, LiveChannelsResponseSerializer.INSTANCE.getDescriptor());
        }
        this.success = success;
        this.channels = channels;
        this.error = error;
    }
}
