/*
 * Resolves a flag per app, preferring an entry in the override map.
 */
package channel;

import java.util.HashMap;
import java.util.Map;

/** Measurement configuration: a flag's value is its override, else its default. */
public class Config {
    public final Map<Flags.Flag, Object> overrides = new HashMap<>();

    public boolean isEnabled(String appId, Flags.Flag flag) {
        // containsKey decides, so an override mapped to null still hides the default and reads
        // false.
        Object value = overrides.containsKey(flag) ? overrides.get(flag) : flag.get(appId);
        return Boolean.TRUE.equals(value);
    }
}
