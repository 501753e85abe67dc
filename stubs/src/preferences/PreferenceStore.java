// Stand-in: no class behind this name can be had; only the members its callers use.
package preferences;

import java.util.HashMap;
import java.util.Map;

/** Values by key. */
public class PreferenceStore {
    public final Map<String, Object> values = new HashMap<>();

    public void setValue(String key, Object value) {
        values.put(key, value);
    }
}
