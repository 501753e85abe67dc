// Stand-in: no class behind this name can be had; only the members its callers use.
package resources;

public class ResourceSession {
    public Object releaser;
    public Object lockHolder;
}
