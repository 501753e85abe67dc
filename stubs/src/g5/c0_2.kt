// Stand-in: no class behind this name can be had; only the members its callers use.
package g5

import android.os.Handler
import java.util.concurrent.Executor

/** An executor that posts to a handler. */
open class c0_2(@JvmField val a: Handler, @JvmField val b: Int) : Executor {
    override fun execute(command: Runnable) {
        a.post(command)
    }
}
