package app.api.model;

public final class LiveChannelsResponseCompanion {
    /**
     * Always returns the same shared serializer instance, never a new one.
     */
    public final tf.a_2 serializer() {
        return LiveChannelsResponseSerializer.INSTANCE;
    }
}
