// Stand-in: no class behind this name can be had; only the members its callers use.
package priority;

public enum TaskPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
