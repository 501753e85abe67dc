/*
 * Returns the single shared serializer instance for SignOutResponse values.
 */
package app.api.model;

public final class SignOutResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return SignOutResponseSerializer.INSTANCE;
    }
}
