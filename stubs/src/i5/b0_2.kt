// Stand-in: no class behind this name can be had; only the members its callers use.
package i5

import android.media.AudioTrack

/** An audio track holder. */
open class b0_2(@JvmField val a: AudioTrack)
