// Stand-in: no class behind this name can be had; only the members its callers use.
package collection;

/** The shared default (empty) map. */
public final class MapDefaults {
    public static final SimpleMap defaultMap = new SimpleMap();

    private MapDefaults() {
    }
}
