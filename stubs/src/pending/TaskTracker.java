// Stand-in: no class behind this name can be had; the task sources still pending, guarded by lock.
package pending;

import java.util.ArrayList;
import java.util.List;

public final class TaskTracker {
    public final Object lock = new Object();
    public final List<Object> pendingSources = new ArrayList<>();
}
