// Stand-in: no class behind this name can be had; only the members its callers use.
package oblanex.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/** Asset pack sessions by session id. */
public class SessionRegistry {
    public final Map<Integer, PackSession> sessions = new LinkedHashMap<>();
}
