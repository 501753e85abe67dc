// Stand-in: no class behind this name can be had; only the members its callers use.
package scion

import android.content.Context
import settings.SettingsSource
import timing.TimeSource

/** A component's services: logger, worker queue, clock, context, settings. */
interface ComponentScope {
    fun a(): ScionLogger
    fun b(): WorkerQueue
    fun c(): TimeSource
    fun e(): Context
    fun f(): SettingsSource
}
