/*
 * Returns the stored device id, or null when it is absent; unlike DeviceApi.getDeviceId, it never
 * throws for a missing id.
 */
package app.api.model

import android.content.Context

/**
 * Where MainActivity reads the device id: the one StartupActivity stored under "device_id" in the
 * private "5iktv_simple" preferences, or null if there is none.
 */
object DeviceIdSource {
    @JvmStatic
    fun load(context: Context): String? =
        context.getSharedPreferences("5iktv_simple", Context.MODE_PRIVATE).getString("device_id", null)
}
