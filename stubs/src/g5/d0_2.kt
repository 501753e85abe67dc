// Stand-in: no class behind this name can be had; only the members its callers use.
package g5

import android.os.Handler
import android.os.Looper

/** A player: its clock w and playback looper u. */
open class d0_2(@JvmField val u: Looper) {
    @JvmField val w: Clock = Clock()

    /** Makes handlers on a looper. */
    open class Clock {
        fun a(looper: Looper, callback: Handler.Callback?): Handler = Handler(looper, callback)
    }
}
