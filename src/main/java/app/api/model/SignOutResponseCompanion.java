package app.api.model;

public final class SignOutResponseCompanion {
    /**
     * Always returns the same shared serializer instance, never a new one.
     */
    public final tf.a_2 serializer() {
        return SignOutResponseSerializer.INSTANCE;
    }
}
