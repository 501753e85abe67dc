/*
 * A mutable nested map: app id to config key to string value.
 */
package channel;

import java.util.HashMap;
import java.util.Map;

/** Remote config values, a map of key to value for each app id. */
public class ConfigStore {
    public final Map<String, Map<String, String>> configsByApp = new HashMap<>();
}
