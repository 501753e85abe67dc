// Stand-in: no class behind this name can be had; the settings request run on the fetcher's background executor; no settings service can be had, so it answers null (no settings).
package crash;

import java.util.concurrent.Callable;

public final class SettingsCall implements Callable<Object> {
    public final Object owner;
    public final int kind;

    public SettingsCall(final Object owner, final int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
