// Stand-in: the cue-list interface MultiHolder's cue role implements (media3 keeps its own package-private).
package app.player

import androidx.media3.extractor.text.CuesWithTiming
import com.google.common.collect.ImmutableList

interface CuesResolver {
    fun insertCue(incomingCue: CuesWithTiming, timeMillis: Long): Boolean
    fun getCueAt(time: Long): ImmutableList<*>
    fun getNextCueTime(time: Long): Long
    fun getPreviousCueTime(time: Long): Long
    fun clearCuesBefore(time: Long)
    fun clear()
}
