// Stand-in: no class behind this name can be had; only the members its callers use.
package services;

import java.util.concurrent.Executor;

/** A service and the executor its callbacks run on. */
public class ServiceHolder {
    public Executor executor;

    public ServiceHolder(Executor executor) {
        this.executor = executor;
    }
}
