/*
 * Holds one decoded CheckLinkingResponse. The constructor checks that the required elements were
 * read, then stores all eight values as given, including any the serializer did not read.
 */
package app.api.model;

/**
 * The service's CheckLinkingResponse, decoded by CheckLinkingResponseSerializer. The constructor takes the bit mask of the elements that were read,
 * as the serializer passes it.
 */
@kotlinx.serialization.Serializable
public final class CheckLinkingResponse {
    public static final CheckLinkingResponseCompanion Companion = new CheckLinkingResponseCompanion();
    public final boolean success;
    public final int statusCode;
    public final String username;
    /**
     * A boxed Integer, so it can hold null when this element is not among those read.
     */
    public final Integer expired;
    public final String expiration;
    public final String sysmsg;
    public final String error;
    public final String enKey;

    public CheckLinkingResponse(int seen, boolean success, int statusCode, String username, Integer expired, String expiration, String sysmsg, String error, String enKey) {
        // Mask 3 is binary 11, so only the first two elements are required and the other six are
        // optional; seen = 3 passes, while seen = 5 (binary 101) has bit 1 clear and throws.
        if ((seen & 3) != 3) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, CheckLinkingResponseSerializer.INSTANCE.getDescriptor());
        }
        this.success = success;
        this.statusCode = statusCode;
        this.username = username;
        this.expired = expired;
        this.expiration = expiration;
        this.sysmsg = sysmsg;
        this.error = error;
        this.enKey = enKey;
    }
}
