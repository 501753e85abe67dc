// Stand-in: a merged completion handler; only kind 2 (a recomposer's runner job completed) is filled.
package jf

import androidx.compose.runtime.Recomposer
import java.util.concurrent.CancellationException
import k0.RecomposerShutdownState

class c_2(private val kind: Int, private val a: Any?, private val b: Any?) : (Throwable?) -> Unit {
    override fun invoke(runnerJobCause: Throwable?) {
        if (kind != 2) return
        val recomposer = a as RecomposerShutdownState
        val throwable = b as Throwable?
        // The shutdown finishes: the effect job's cause is kept (with the runner's own failure
        // added as suppressed) and the state goes to ShutDown.
        synchronized(recomposer.c) {
            recomposer.e = throwable?.apply {
                if (runnerJobCause != null && runnerJobCause !is CancellationException) addSuppressed(runnerJobCause)
            }
            recomposer.u_2.value = Recomposer.State.ShutDown
        }
    }
}
