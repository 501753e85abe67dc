// Stand-in: no class behind this name can be had; told of each frame a codec rendered.
package video;

public interface FrameListener {
    void onFrameRendered(long presentationTimeUs, long nanoTime);
}
