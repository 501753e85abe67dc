/*
 * Returns the single shared serializer instance for CheckLinkingResponse values.
 */
package app.api.model;

public final class CheckLinkingResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CheckLinkingResponseSerializer.INSTANCE;
    }
}
