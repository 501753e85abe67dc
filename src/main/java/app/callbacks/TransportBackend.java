package app.callbacks;

import registry.TrackRegistry;

/**
 * The event-log transport backend's settings that Dispatcher.postRequest reads: the connection's
 * read timeout in milliseconds and the encoder of the request body.
 */
public class TransportBackend {
    public final TrackRegistry encoder;
    public final int readTimeout;

    public TransportBackend(TrackRegistry encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }
}
