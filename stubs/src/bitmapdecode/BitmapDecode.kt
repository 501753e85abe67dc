// Stand-in: no class behind this name can be had; only the members its callers use.
package bitmapdecode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.Paint
import android.graphics.drawable.Drawable
import bytestream.BufferedByteSource
import sizing.TargetSize

enum class Scale { FILL, FIT }
enum class OrientationPolicy { IGNORE, RESPECT_PERFORMANCE, RESPECT_ALL }

class DecodeOptions(
    val context: Context, val size: TargetSize, val scale: Scale, val config: Bitmap.Config?,
    val colorSpace: ColorSpace?, val premultipliedAlpha: Boolean, val allowRgb565: Boolean, val allowInexactSize: Boolean
)

open class SourceMetadata
class ResourceMetadata(val density: Int) : SourceMetadata()

class DecodeInput(private val raw: java.io.InputStream, private val meta: SourceMetadata?) {
    fun source(): java.io.InputStream = raw
    fun metadata(): SourceMetadata? = meta
}

class BitmapDecoderJob(val source: DecodeInput, val options: DecodeOptions, val orientationPolicy: OrientationPolicy)

object DecodePaints { @JvmField val paint = Paint(Paint.FILTER_BITMAP_FLAG) }

class DecodedImage(val drawable: Drawable, val isSampled: Boolean)

/** Passes reads through and keeps the first exception instead of throwing it. */
class ErrorCatchingSource(private val raw: java.io.InputStream) : java.io.InputStream() {
    var exception: Exception? = null
    override fun read(): Int = try { raw.read() } catch (e: Exception) { exception = e; -1 }
    override fun close() = raw.close()
}

class ExifInfo(val rotationDegrees: Int, val isFlipped: Boolean) {
    companion object { @JvmField val NONE = ExifInfo(0, false) }
}

class ExifInputStream(val input: java.io.InputStream)

object ExifMimeTypes { @JvmField val supported: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif") }
