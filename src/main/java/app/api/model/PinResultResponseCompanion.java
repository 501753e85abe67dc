/*
 * Returns the single shared serializer instance for PinResultResponse values.
 */
package app.api.model;

public final class PinResultResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PinResultResponseSerializer.INSTANCE;
    }
}
