// Stand-in: no class behind this name can be had; only the members its callers use.
package jobs;

import priority.TaskPriority;

/** A job and its priority. */
public class JobRequest {
    public final TaskPriority priority;

    public JobRequest(TaskPriority priority) {
        this.priority = priority;
    }

    public JobRequest withPriority(TaskPriority priority) {
        return new JobRequest(priority);
    }
}
