// Stand-in: no class behind this name can be had; only the members its callers use.
package playback;

/** Publishes a stage's new value when run. */
public final class StageAction implements Runnable {
    public final PlaybackStage stage;
    public final Object value;
    public final int kind;

    public StageAction(PlaybackStage stage, Object value, int kind) {
        this.stage = stage;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        stage.publishedValue = value;
    }
}
