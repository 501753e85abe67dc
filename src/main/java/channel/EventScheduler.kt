/*
 * A scheduler hands out runners; a runner's post queues a task on the executor, which then logs it
 * to the service.
 */
package channel

import java.util.concurrent.Executor

/** The measurement's scheduler: its service (null until created) and the runner of posted work. */
class EventScheduler(@JvmField val service: MeasurementService?, @JvmField val executor: Executor) {
    fun runner(): EventRunner = EventRunner(this)
}

/** Logs posted events to its scheduler's service, on the scheduler's executor. */
class EventRunner(private val scheduler: EventScheduler) {
    fun post(task: LogEventTask) {
        // A null service makes logTo drop the event.
        scheduler.executor.execute { task.logTo(scheduler.service) }
    }
}
