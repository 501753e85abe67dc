/*
 * Receives each event's origin, name, parameters and timestamp in one call.
 */
package channel;

import android.os.Bundle;

/** Sees each logged event before it is stored. */
public interface EventInterceptor {
    void dispatchEvent(String origin, String name, Bundle bundle, long timestamp);
}
