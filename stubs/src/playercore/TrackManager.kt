// Stand-in: no class behind this name can be had; only the members its callers use.
package playercore

/** A player's track state, read only from the thread it was made on (verifyState checks that). */
open class TrackManager(items: List<Any?>) {
    class State(@JvmField val items: List<Any?>)

    private val thread: Thread = Thread.currentThread()
    @JvmField val state = State(items)

    fun verifyState() {
        check(Thread.currentThread() === thread) { "Player is accessed on the wrong thread" }
    }
}
