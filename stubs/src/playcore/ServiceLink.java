// Stand-in: no class behind this name can be had; only the members its callers use.
package playcore;

import java.util.HashSet;
import java.util.Set;

/** A service connection with the task sources waiting on it. */
public class ServiceLink {
    public final Object lock = new Object();
    public final Set<Object> pendingTasks = new HashSet<>();
}
