/*
 * Returns the shared serializer for Channel values, typed as KSerializer<Channel>.
 */
package app.api.model;

public final class LiveChannelCompanion {
    public final kotlinx.serialization.KSerializer<Channel> serializer() {
        return LiveChannelSerializer.INSTANCE;
    }
}
