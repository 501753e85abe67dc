// Stand-in: no class behind this name can be had; a plain map.
package collection;

import java.util.HashMap;

public final class SimpleMap extends HashMap<Object, Object> {
}
