// Stand-in: no class behind this name can be had; only the members its callers use.
package registry;

import java.util.ArrayList;

public class ListenerRegistry {
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();
}
