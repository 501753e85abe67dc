// Stand-in: no class behind this name can be had; only the members its callers use.
package metrics

import androidx.media3.common.PlaybackException

/** A playback metrics listener's running state: the last error, skipped/dropped buffer totals, the last load's data type. */
open class MetricsReporterHolder {
    @JvmField var lastError: PlaybackException? = null
    @JvmField var skippedTotal: Int = 0
    @JvmField var droppedTotal: Int = 0
    @JvmField var lastDataType: Int = 0
    @JvmField var reporter: android.media.metrics.PlaybackSession? = null
}
