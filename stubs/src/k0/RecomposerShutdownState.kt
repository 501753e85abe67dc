// Stand-in: the recomposer's shutdown state that ActionDispatcher kind 5 and jf.c_2 kind 2 touch (Compose's fields are private).
package k0

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class RecomposerShutdownState {
    /** The state lock. */
    @JvmField val c = Any()
    /** The running recompose job, if any. */
    @JvmField var d: Job? = null
    /** Why the recomposer closed. */
    @JvmField var e: Throwable? = null
    /** The continuation waiting for work. */
    @JvmField var r: CancellableContinuation<Unit>? = null
    @JvmField val u_2 = MutableStateFlow(Recomposer.State.Inactive)
}
