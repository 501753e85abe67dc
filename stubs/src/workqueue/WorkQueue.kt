// Stand-in: no class behind this name can be had; only the members its callers use.
package workqueue

class WorkDatabase { fun b() {}; fun p() {}; fun l() {} }
class WorkManagerState(val database: WorkDatabase, val configuration: Any, val schedulers: List<Any>)

class ChainedWork(val manager: WorkManagerState, val ids: List<String>, private val parents: List<ChainedWork>) {
    companion object {
        @JvmStatic fun prerequisitesOf(work: ChainedWork): Set<String> =
            work.parents.flatMap { it.ids + prerequisitesOf(it) }.toSet()
    }
}

object ScheduleRunner { @JvmStatic fun schedule(configuration: Any, database: WorkDatabase, schedulers: List<Any>) {} }
