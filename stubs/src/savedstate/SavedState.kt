// Stand-in: no class behind this name can be had; only the members its callers use.
package savedstate

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

interface StateOwner : LifecycleOwner

class StateObserver(val owner: LifecycleOwner, val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
