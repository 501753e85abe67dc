package app.media.loader;

import java.io.IOException;

/**
 * Thrown when a load fails, carrying a numeric error code.
 */
public final class LoadException extends IOException {

    /**
     * Numeric error code describing the failure.
     */
    public final int errorCode;

    /**
     * The cause is chained through IOException, and errorCode is stored as given without any
     * check.
     */
    public LoadException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
