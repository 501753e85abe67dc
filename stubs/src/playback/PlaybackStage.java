// Stand-in: no class behind this name can be had; only the members its callers use.
package playback;

/** A value replaced on the caller's thread and published on the handler's thread. */
public class PlaybackStage {
    public Object value;
    public Object publishedValue;
    public Object handler;

    public PlaybackStage(Object value, Object handler) {
        this.value = value;
        this.handler = handler;
    }
}
