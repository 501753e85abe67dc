// Stand-in: no class behind this name can be had; only the members its callers use.
package crash;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

import persistence.FileStore;
import persistence.ReportStore;

/** The crash reporter's files, report store, data collection gate and executors. */
public class CrashController {
    public static final ReportFileFilter reportFilter = new ReportFileFilter(".ae");

    public final FileStore fileStore;
    public final Coordinator reportingCoordinator;
    public final TaskCompletionSource<Void> unsentReportsTask = new TaskCompletionSource<>();
    public final DataCollectionGate dataCollection = new DataCollectionGate();
    public final Executors executors;

    public CrashController(FileStore fileStore, Executor worker) {
        this.fileStore = fileStore;
        this.reportingCoordinator = new Coordinator(new ReportStore(fileStore));
        this.executors = new Executors(worker);
    }

    public static final class Coordinator {
        public final Object reportStore;

        public Coordinator(Object reportStore) {
            this.reportStore = reportStore;
        }
    }

    public static final class Executors {
        public final Executor worker;

        public Executors(Executor worker) {
            this.worker = worker;
        }
    }
}
