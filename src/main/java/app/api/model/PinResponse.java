/*
 * Holds one decoded PinResponse. The constructor checks that the first two elements were read,
 * then stores all six values as given.
 */
package app.api.model;

/**
 * The service's PinResponse, decoded by PinResponseSerializer. The constructor takes the bit mask of the elements that were read,
 * as the serializer passes it.
 */
@kotlinx.serialization.Serializable
public final class PinResponse {
    public static final PinResponseCompanion Companion = new PinResponseCompanion();
    public final boolean success;
    public final int statusCode;
    public final String pin;
    /**
     * Both retry values are boxed Integers, so they can be null when their elements are not among
     * those read.
     */
    public final Integer retryInterval;
    public final Integer retryDuration;
    public final String error;

    public PinResponse(int seen, boolean success, int statusCode, String pin, Integer retryInterval, Integer retryDuration, String error) {
        // Mask 3 requires bits 0 and 1 only; seen = 3 passes with pin and the retry values unread,
        // while seen = 2 throws.
        if ((seen & 3) != 3) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, PinResponseSerializer.INSTANCE.getDescriptor());
        }
        this.success = success;
        this.statusCode = statusCode;
        this.pin = pin;
        this.retryInterval = retryInterval;
        this.retryDuration = retryDuration;
        this.error = error;
    }
}
