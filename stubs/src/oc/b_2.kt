// Stand-in: oc.b_2 holds merged static helpers; callers are pointed at the real ones, except s0 (work-runtime's converter is internal).
package oc

import android.os.Build
import androidx.work.impl.utils.NetworkRequest28
import android.net.NetworkRequest
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream

object b_2 {
    /** The stored network request (transports, then capabilities); null before API 28 or when none is stored. */
    @JvmStatic
    fun s0(bytes: ByteArray): NetworkRequest? {
        if (Build.VERSION.SDK_INT < 28 || bytes.isEmpty()) return null
        ObjectInputStream(ByteArrayInputStream(bytes)).use { input ->
            val transports = IntArray(input.readInt()) { input.readInt() }
            val capabilities = IntArray(input.readInt()) { input.readInt() }
            return NetworkRequest28.createNetworkRequest(capabilities, transports)
        }
    }
}
