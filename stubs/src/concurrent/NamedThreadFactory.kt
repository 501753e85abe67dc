// Stand-in: the thread factory of ChannelRepository.load's loader executor (named threads at a given priority).
package concurrent

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(private val name: String, private val priority: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread =
        Thread({
            android.os.Process.setThreadPriority(priority)
            runnable.run()
        }, name)
}
