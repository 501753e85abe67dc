// Stand-in: no class behind this name can be had; only the members its callers use.
package registry;

import events.RegistryEvent;

public interface RegistryListener {
    void onEvent(RegistryEvent event, boolean replay);
}
