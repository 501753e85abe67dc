/*
 * Bundles the transport settings read when a request is posted: the body encoder and the read
 * timeout. Both are final and fixed at construction.
 */
package app.callbacks;

import jsonenc.JsonDataEncoder;

/**
 * The event-log transport backend's settings that Dispatcher.postRequest reads: the connection's
 * read timeout in milliseconds and the encoder of the request body.
 */
public class TransportBackend {
    public final JsonDataEncoder encoder;
    public final int readTimeout;

    public TransportBackend(JsonDataEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }
}
