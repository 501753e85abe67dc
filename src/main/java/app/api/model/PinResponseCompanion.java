/*
 * Returns the single shared serializer instance for PinResponse values.
 */
package app.api.model;

public final class PinResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PinResponseSerializer.INSTANCE;
    }
}
