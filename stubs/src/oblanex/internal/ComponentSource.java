// Stand-in: a provider of an asset pack component (read through the provider cast).
package oblanex.internal;

import ipc.InstanceProvider;

public interface ComponentSource extends InstanceProvider {
}
