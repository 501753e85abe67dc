/*
 * A checked exception whose only state is the fixed message its no-argument constructor sets.
 */
package app.media.loader;

/**
 * Cause of the error NoDrmSessionManager hands out for a protected format: this build supports no
 * DRM scheme.
 */
public final class UnsupportedDrmCause extends Exception {

    public UnsupportedDrmCause() {
        super("Unsupported DRM scheme");
    }
}
