// Stand-in: no class behind this name can be had; only the members its callers use.
package connectors;

/** Holds the job request builder. */
public class ServiceConnector {
    public Object builder;
}
