// Stand-in: no class behind this name can be had; fetches settings on its background executor.
package fetch;

import java.util.concurrent.ExecutorService;

public final class SettingsFetcher {
    public final Workers executors;

    public SettingsFetcher(final ExecutorService backgroundExecutor) {
        this.executors = new Workers(backgroundExecutor);
    }

    public static final class Workers {
        public final ExecutorService backgroundExecutor;

        public Workers(final ExecutorService backgroundExecutor) {
            this.backgroundExecutor = backgroundExecutor;
        }
    }
}
