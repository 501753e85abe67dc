/*
 * Holds one decoded PinResultResponse. The constructor checks that the first two elements were
 * read, then stores all three values; success lies outside the required mask.
 */
package app.api.model;

/**
 * The service's PinResultResponse, decoded by PinResultResponseSerializer. The constructor takes the bit mask of the elements that were read,
 * as the serializer passes it.
 */
@kotlinx.serialization.Serializable
public final class PinResultResponse {
    public static final PinResultResponseCompanion Companion = new PinResultResponseCompanion();
    public final int statusCode;
    public final String error;
    public final boolean success;

    public PinResultResponse(int seen, int statusCode, String error, boolean success) {
        // Mask 3 requires bits 0 and 1; for example seen = 7 passes, while seen = 4 lacks both
        // required bits and throws.
        if ((seen & 3) != 3) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, PinResultResponseSerializer.INSTANCE.getDescriptor());
        }
        this.statusCode = statusCode;
        this.error = error;
        this.success = success;
    }
}
