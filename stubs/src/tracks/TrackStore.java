// Stand-in: no class behind this name can be had; only the members its callers use.
package tracks;

import java.util.HashMap;
import java.util.Map;

/** Media source records by URI. */
public class TrackStore {
    public static class Records {
        public final Map<Object, Object> map = new HashMap<>();
    }

    public final Records records = new Records();
}
