/*
 * Holds one decoded SignOutResponse. The constructor checks that the first element was read, then
 * stores all three values as given.
 */
package app.api.model;

/**
 * The service's SignOutResponse, decoded by SignOutResponseSerializer. The constructor takes the bit mask of the elements that were read,
 * as the serializer passes it.
 */
@kotlinx.serialization.Serializable
public final class SignOutResponse {
    public static final SignOutResponseCompanion Companion = new SignOutResponseCompanion();
    public final boolean success;
    /**
     * A boxed Integer because this element lies outside the required mask and can be null.
     */
    public final Integer statusCode;
    public final String error;

    public SignOutResponse(int seen, boolean success, Integer statusCode, String error) {
        // Only bit 0 is required; seen = 1 passes with statusCode and error unread, while seen = 6
        // throws.
        if ((seen & 1) != 1) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, SignOutResponseSerializer.INSTANCE.getDescriptor());
        }
        this.success = success;
        this.statusCode = statusCode;
        this.error = error;
    }
}
