// Stand-in: no class behind this name can be had; only the members its callers use.
package payloads

import androidx.media3.extractor.TrackOutput

/** A caption payload reader and the track outputs it writes to. */
class PayloadReader(@JvmField val outputs: Array<TrackOutput>)
