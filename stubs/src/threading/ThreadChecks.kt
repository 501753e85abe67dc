// Stand-in: thread checks of the crash reporter; uncaught exceptions are handled on any thread.
package threading

object ThreadChecks {
    @JvmStatic
    fun checkThread() {
    }
}
