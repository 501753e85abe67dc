/*
 * Holds one decoded ValidateSessionResponse. The constructor checks that the first two elements
 * were read, then stores all three values, including success, which lies outside the required
 * mask.
 */
package app.api.model;

/**
 * The service's ValidateSessionResponse, decoded by ValidateSessionResponseSerializer. The constructor takes the bit mask of the elements that were read,
 * as the serializer passes it.
 */
@kotlinx.serialization.Serializable
public final class ValidateSessionResponse {
    public static final ValidateSessionResponseCompanion Companion = new ValidateSessionResponseCompanion();
    public final int statusCode;
    public final String error;
    public final boolean success;

    public ValidateSessionResponse(int seen, int statusCode, String error, boolean success) {
        // Mask 3 requires bits 0 and 1; for example seen = 3 passes with success unread and false,
        // while seen = 1 throws.
        if ((seen & 3) != 3) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, ValidateSessionResponseSerializer.INSTANCE.getDescriptor());
        }
        this.statusCode = statusCode;
        this.error = error;
        this.success = success;
    }
}
