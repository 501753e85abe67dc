// Stand-in: no class behind this name can be had; only the members its callers use.
package jobs;

import java.util.ArrayList;
import java.util.List;

/** One scheduler per process; its worker keeps what it was asked to schedule. */
public final class JobScheduler {
    public static final class Worker {
        public final List<JobRequest> scheduled = new ArrayList<>();

        public void schedule(JobRequest request, int attempt) {
            scheduled.add(request);
        }
    }

    private static final JobScheduler INSTANCE = new JobScheduler();
    public final Worker worker = new Worker();

    public static JobScheduler getInstance() {
        return INSTANCE;
    }
}
