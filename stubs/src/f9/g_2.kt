// Stand-in: no class behind this name can be had; only the members its callers use.
package f9

import android.net.ConnectivityManager
import android.net.Network

/** A network callback of a connectivity monitor; keeps the last network and whether it is available. */
open class g_2(@JvmField val a: Any?, @JvmField val b: Int) : ConnectivityManager.NetworkCallback() {
    @JvmField var network: Network? = null
    @JvmField var available: Boolean = false

    override fun onAvailable(network: Network) {
        this.network = network
        available = true
    }

    override fun onLost(network: Network) {
        this.network = network
        available = false
    }
}
