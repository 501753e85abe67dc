// Stand-in: WorkManager's Constraints from its stored columns (the constructor taking the network request is internal to work-runtime).
package k8

import android.net.NetworkRequest
import androidx.work.Constraints
import androidx.work.NetworkType

fun e(
    requiredNetworkRequest: NetworkRequest?, requiredNetworkType: NetworkType, requiresCharging: Boolean,
    requiresDeviceIdle: Boolean, requiresBatteryNotLow: Boolean, requiresStorageNotLow: Boolean,
    contentTriggerUpdateDelayMillis: Long, contentTriggerMaxDelayMillis: Long,
    contentUriTriggers: Set<Constraints.ContentUriTrigger>
): Constraints {
    val constraints = Constraints(
        requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow,
        contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis, contentUriTriggers
    )
    if (requiredNetworkRequest == null) return constraints
    return Constraints.Builder(constraints).setRequiredNetworkRequest(requiredNetworkRequest, requiredNetworkType).build()
}
