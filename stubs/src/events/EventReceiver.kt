// Stand-in: receives analytics events by name and parameters.
package events

import android.os.Bundle

interface EventReceiver {
    fun onEvent(name: String, params: Bundle)
}
