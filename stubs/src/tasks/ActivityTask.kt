// Stand-in: no class behind this name can be had; only the members its callers use.
package tasks

import kotlinx.coroutines.CoroutineScope

/** A suspend block run on an activity's scope; this stand-in does nothing. */
class ActivityTask(val activity: Any, val arg: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
