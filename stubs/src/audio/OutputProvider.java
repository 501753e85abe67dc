// Stand-in: no class behind this name can be had; the audio output assembled from a holder of offload support, track settings and capabilities.
package audio;

public final class OutputProvider {
    public final Object components;

    public OutputProvider(final Object components) {
        this.components = components;
    }
}
