// Stand-in: wraps a client that takes a result listener.
package services

import listener.ResultListener

class ClientWrapper(val client: Client) {
    fun interface Client {
        fun zzf(listener: ResultListener)
    }
}
