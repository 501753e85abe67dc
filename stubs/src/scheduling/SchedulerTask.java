// Stand-in: no class behind this name can be had; only the members its callers use.
package scheduling;

import connectors.ServiceConnector;

public class SchedulerTask {
    public ServiceConnector connector;
}
