// Stand-in: no class behind this name can be had; only the members its callers use.
package streams

import androidx.media3.extractor.TrackOutput

/** A stream reader and its caption track outputs. */
class StreamReader(@JvmField val captionOutputs: Array<TrackOutput>)
