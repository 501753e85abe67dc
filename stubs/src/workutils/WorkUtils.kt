// Stand-in: no class behind this name can be had; only the members its callers use.
package workutils

import workqueue.ChainedWork
import workqueue.WorkDatabase

object EnqueueHelper { @JvmStatic fun enqueue(database: WorkDatabase, configuration: Any, work: ChainedWork) {} }
object ContinuationProcessor { @JvmStatic fun process(work: ChainedWork): Boolean = false }
