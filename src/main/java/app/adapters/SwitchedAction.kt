/*
 * Bundles unrelated jobs behind one () -> Any? so each can be handed around as a plain function.
 * The jobs include building a SQLite open helper from a config, producing a random id, enqueueing
 * a chain of work after checking it for cycles, reading a brush's shader, telling state listeners
 * about changed values in repeated passes under a lock, saving a value or a registry into a
 * Bundle, and decoding an image. The decode reads one byte source three times, for the header, the
 * EXIF orientation and the pixels. It then samples and density-scales to the target size and
 * redraws the result upright when EXIF reports a flip or rotation. Instances hold only a and b, so
 * each invoke repeats its job from the start.
 */
package app.adapters

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.ViewParent
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.o0_2
import androidx.lifecycle.z0_2
import bitmapdecode.BitmapDecoderJob
import bitmapdecode.DecodePaints
import bitmapdecode.DecodedImage
import bitmapdecode.ErrorCatchingSource
import bitmapdecode.ExifInfo
import bitmapdecode.ExifInputStream
import bitmapdecode.ExifMimeTypes
import bitmapdecode.ResourceMetadata
import brush.PaintBrush
import brush.ShaderPaintBrush
import bytestream.BufferedByteSource
import bytestream.PeekByteSource
import bytestream.SourceInputStream
import callbacks.CallbackOwner
import callbacks.OwnerCallback
import checks.Checks
import dbdriver.ConnectionFactory
import dbpool.PoolEntry
import errors.Failures
import exif.ExifReader
import geometry.AreaSize
import holders.KindHolder
import imageloader.LoaderImpl
import imagerequest.RequestSupport
import java.io.File
import java.util.Objects
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import observation.ChangeListener
import observation.StateObserverHub
import saveable.SaveableRegistryHolder
import saveable.SavedValueHolder
import savedstate.StateObserver
import savedstate.StateOwner
import sizeutil.SizeMath
import sizing.TargetSize
import sqlitehelper.DatabaseOpenHelper
import sqlitehelper.HelperConfig
import tasks.ActivityTask
import textspan.ShaderSpanState
import tv.zallador.player.droidTV.ui.liveTv.LiveTvActivity
import tv.zallador.player.droidTV.ui.startUp.StartupActivity
import workqueue.ChainedWork
import workqueue.ScheduleRunner
import workutils.ContinuationProcessor
import workutils.EnqueueHelper

/**
 * Runs one of several small tasks, chosen by a; b is that task's single argument and is cast to
 * whatever type the chosen branch expects, so a mismatched pair fails with ClassCastException
 * inside invoke. Any a outside 0..17 runs the bitmap decode branch.
 */
class SwitchedAction : () -> Any? {

    /**
     * Selects the branch in invoke; it is fixed at construction.
     */
    @JvmField
    val a: Int

    /**
     * The argument of the chosen branch, untyped until invoke casts it. Only branch 3 never reads
     * it, so any other branch fails on a null or wrongly typed b.
     */
    @JvmField
    val b: Any?

    constructor(brush: PaintBrush, size: Long) {
        // This constructor always selects branch 8, so its brush must be a ShaderPaintBrush for
        // invoke to succeed.
        a = 8
        b = brush
    }

    /**
     * The task argument comes first and the selector second, the reverse of the field order.
     */
    constructor(b: Any?, a: Int) {
        this.a = a
        this.b = b
    }

    /**
     * Each branch returns straight from its case. Branches run for effect return Unit, lookups
     * return their value, and 13, 14, the cycle path of 7 and the decode path can end with null.
     */
    override fun invoke(): Any? {
        when (a) {
            0 -> return o0_2.h(b as z0_2)
            1 -> return OwnerCallback(b as CallbackOwner)
            2 -> {
                // Only the name differs between the two helpers built below. With name "tv.db" and
                // useNoBackupDirectory set, the helper gets the absolute path of tv.db inside
                // noBackupFilesDir. With the flag clear it gets "tv.db" unchanged.
                val config = b as HelperConfig
                val name = config.name
                val helper: SQLiteOpenHelper
                // The no-backup path is used only when a name is given and the flag is set;
                // otherwise config.name, even if null, is passed through unchanged.
                if (name != null && config.useNoBackupDirectory) {
                    val noBackupFilesDir = config.context.noBackupFilesDir
                    // requireNonNull throws if the context reports no no-backup directory, rather
                    // than building a relative path.
                    val file = File(Objects.requireNonNull(noBackupFilesDir), name)
                    val path = file.absolutePath
                    helper = DatabaseOpenHelper(
                        config.context,
                        path,
                        KindHolder(10),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                } else {
                    helper = DatabaseOpenHelper(
                        config.context,
                        config.name,
                        KindHolder(10),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                }
                // Applied to every helper, so the WAL setting holds whichever path branch was
                // taken.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return helper
            }
            3 -> {
                // b is not read. Each call returns a new random version 4 UUID in its 36-character
                // text form.
                return UUID.randomUUID().toString()
            }
            // Nothing beyond the cast happens: b comes back as it is, and a b that is not a
            // ViewParent fails the cast.
            4 -> return b as ViewParent
            5 -> {
                (b as LiveTvActivity).releaseScreenKeepOn()
                return Unit
            }
            6 -> {
                val activity = b as StartupActivity
                // launch returns at once without waiting. The task runs in the activity's
                // lifecycleScope, so it is cancelled when that lifecycle is destroyed.
                activity.lifecycleScope.launch(block = ActivityTask(activity, null, 3))
                return Unit
            }
            7 -> {
                val continuation = b as ChainedWork
                val manager = continuation.manager
                // Starts as the continuation's own ids. For example, ids {A, B} with prerequisites
                // {B, C} find B and report a cycle, while prerequisites {C} find nothing.
                val visited = HashSet<String>()
                visited.addAll(continuation.ids)
                // A cycle exists when any of this continuation's own ids also appears among its
                // prerequisites.
                val prerequisites = ChainedWork.prerequisitesOf(continuation)
                val iterator = visited.iterator()
                var hasCycle: Boolean
                // Stops at the first own id found among the prerequisites; otherwise it ends after
                // every id has been checked.
                while (true) {
                    if (!iterator.hasNext()) {
                        visited.removeAll(continuation.ids)
                        hasCycle = false
                        break
                    }
                    if (prerequisites.contains(iterator.next())) {
                        hasCycle = true
                        break
                    }
                }
                if (!hasCycle) {
                    val database = manager.database
                    val configuration = manager.configuration
                    // Enqueueing and processing run only after database.b() returns. database.p()
                    // is reached only when both finish without throwing, while database.l() runs
                    // either way.
                    database.b()
                    // The finally makes database.l() run even when enqueueing or processing
                    // throws; scheduling starts only after that call and only if processing
                    // returned true.
                    val needsScheduling = try {
                        EnqueueHelper.enqueue(database, configuration, continuation)
                        val processed = ContinuationProcessor.process(continuation)
                        database.p()
                        processed
                    } finally {
                        database.l()
                    }
                    if (needsScheduling) {
                        // Runs outside the try, once the database calls above have all finished.
                        ScheduleRunner.schedule(configuration, manager.database, manager.schedulers)
                    }
                    return Unit
                }
                // Nothing is enqueued or scheduled on this path, and the message embeds the
                // continuation's toString.
                Failures.illegalState("WorkContinuation has cycles ($continuation)")
                return null
            }
            // Reads the shader held by the brush; a brush from the first constructor that is not a
            // ShaderPaintBrush fails this cast.
            8 -> return (b as ShaderPaintBrush).shader
            9 -> {
                // b must be a no-argument function; its result is dropped and Unit returned
                // instead.
                @Suppress("UNCHECKED_CAST")
                (b as () -> Any?).invoke()
                return Unit
            }
            10 -> {
                val span = b as ShaderSpanState
                val sizeState = span.size
                // While the size is unspecified or empty the result is null and brush.shader is
                // not read at all.
                val shader: Shader?
                // 9205357640488583168L is the packed value of an unspecified size
                if ((sizeState.value as AreaSize).packedValue == 9205357640488583168L ||
                    AreaSize.isEmpty((sizeState.value as AreaSize).packedValue)
                ) {
                    shader = null
                } else {
                    shader = span.brush.shader
                }
                return shader
            }
            11 -> {
                val connection = (b as PoolEntry).connection
                // True once the connection is inactive or finished.
                return !connection.isActive() || connection.isDone()
            }
            // ":memory:" is SQLite's name for a private in-memory database, so nothing is written
            // to a file.
            12 -> return (b as ConnectionFactory).open(":memory:")
            13 -> {
                val holder = b as SavedValueHolder
                val saver = holder.saver
                val value = holder.value
                // The saver is never called with a null value; an uninitialized holder is reported
                // through Checks instead.
                if (value != null) {
                    return saver.save(holder, value)
                } else {
                    Checks.illegalArgument("Value should be initialized")
                    return null
                }
            }
            14 -> {
                val writer = (b as SaveableRegistryHolder).registry
                if (writer != null) {
                    val bundle = bundleOf()
                    writer.writeTo(bundle)
                    // Null is returned both when there is no registry and when it wrote nothing,
                    // so callers never receive an empty bundle.
                    if (!bundle.isEmpty) {
                        return bundle
                    }
                }
                return null
            }
            15 -> {
                val observer = b as StateObserverHub
                // The lock is taken anew for each pass and released between passes. The loop
                // repeats while processPendingChanges returns true, so changes that arrive during
                // a pass are delivered in a later one, and at least one pass always runs.
                do {
                    synchronized(observer.lock) {
                        // Re-entrant calls under the same lock skip notification while isNotifying
                        // is set; the finally clears the flag even if a callback throws.
                        if (!observer.isNotifying) {
                            observer.isNotifying = true
                            try {
                                // Read once per pass, inside the lock. Each ChangeListener pairs a
                                // set of invalidated values with the callback that receives them,
                                // and only the first size entries of content are visited.
                                val scopes = observer.observedScopes
                                val content = scopes.content
                                val size = scopes.size
                                for (index in 0 until size) {
                                    val listener = content[index] as ChangeListener
                                    val invalidated = listener.invalidated
                                    val onChanged = listener.onChanged
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // The last metadata word is never walked. Four words give
                                    // lastGroup 2, so groups 0 to 2 are visited. A single word
                                    // gives -1, so the walk is skipped and the set is only
                                    // cleared.
                                    val lastGroup = metadata.size - 2
                                    // Walks the occupied slots of the set, eight control bytes per metadata word
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // The whole word is tested first. When the test yields
                                            // the mask itself, none of the group's slots are
                                            // visited and the walk moves on to the next group.
                                            if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                                // Every group but the last covers 8 slots and the
                                                // last covers 7. With lastGroup = 2, group 0 gives 8
                                                // - (1 ushr 31) = 8 and group 2 gives 8 - (-1 ushr
                                                // 31) = 7.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    // A control byte below 128 marks an occupied slot,
                                                    // and only occupied slots are passed to onChanged.
                                                    if ((word and 0xffL) < 128L) {
                                                        // Callbacks run while observer.lock is held. The
                                                        // element index is group times 8 plus slot, so group
                                                        // 2, slot 3 reads element 19.
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    // Moves the next slot's control byte into the low
                                                    // eight bits read by the test above.
                                                    word = word shr 8
                                                }
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Each listener's set is emptied after its callbacks, so the
                                    // next pass of the outer loop reports only newer changes.
                                    invalidated.clear()
                                }
                            } finally {
                                observer.isNotifying = false
                            }
                        }
                    }
                } while (observer.processPendingChanges())
                return Unit
            }
            16 -> return (b as LoaderImpl).requestSupportLazy.value as RequestSupport
            17 -> {
                val owner: LifecycleOwner = b as StateOwner
                // Each call builds a fresh StateObserver and registers it with the owner's own
                // Lifecycle, so it receives that owner's lifecycle events.
                owner.lifecycle.addObserver(StateObserver(owner, 0))
                return Unit
            }
            else -> {
                val decoder = b as BitmapDecoderJob
                val options = BitmapFactory.Options()
                val decodeOptions = decoder.options
                val input = decoder.source
                // input.source() is called only here, so the header pass, the EXIF pass and the
                // full decode share one underlying source and one error slot in safeSource.
                val rawSource = input.source()
                val safeSource = ErrorCatchingSource(rawSource)
                val bufferedSource = BufferedByteSource(safeSource)
                // This first pass reads only the header (outWidth, outHeight, outMimeType,
                // outConfig). It and the EXIF read go through PeekByteSource wrappers, while the
                // full decode below reads bufferedSource itself.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(
                    SourceInputStream(BufferedByteSource(PeekByteSource(bufferedSource))),
                    null,
                    options
                )
                // Errors captured by safeSource are rethrown, so a read failure surfaces as that
                // exception and not as a missing or partial result.
                safeSource.exception?.let { bufferedSource.close(); throw it }
                // Cleared before the full decode; left true, BitmapFactory would again return no
                // bitmap and only fill the out fields.
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                val ordinal = decoder.orientationPolicy.ordinal
                // With orientation policy 0 EXIF is never read, with 1 only for supported MIME
                // types, and with 2 always.
                val exifInfo: ExifInfo = when {
                    ordinal == 0 -> ExifInfo.NONE
                    ordinal == 1 && (outMimeType == null || !ExifMimeTypes.supported.contains(outMimeType)) ->
                        ExifInfo.NONE
                    ordinal == 1 || ordinal == 2 -> {
                        val exif = ExifReader(
                            ExifInputStream(
                                SourceInputStream(BufferedByteSource(PeekByteSource(bufferedSource)))
                            )
                        )
                        // The Orientation tag is read twice, once for the flip and once for the
                        // rotation, with the same fallback to 1 both times.
                        val flipEntry = exif.getAttribute("Orientation")
                        val flipOrientation = if (flipEntry != null) {
                            try {
                                // An unreadable or absent Orientation value counts as 1, which
                                // means neither flipped nor rotated.
                                flipEntry.intValue(exif.byteOrder)
                            } catch (e: NumberFormatException) {
                                1
                            }
                        } else {
                            1
                        }
                        // EXIF Orientation values 2, 4, 5 and 7 are mirrored. For example, 7 gives
                        // flipped = true and degrees = 90.
                        val flipped = flipOrientation == 2 || flipOrientation == 7 ||
                            flipOrientation == 4 || flipOrientation == 5
                        val rotationEntry = exif.getAttribute("Orientation")
                        val rotationOrientation = if (rotationEntry != null) {
                            try {
                                rotationEntry.intValue(exif.byteOrder)
                            } catch (e: NumberFormatException) {
                                1
                            }
                        } else {
                            1
                        }
                        // Values 1 and 2, and anything outside 1 to 8, give 0 degrees. For
                        // example, 6 gives 90 without a flip and 4 gives 180 with one.
                        val degrees = when (rotationOrientation) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        ExifInfo(degrees, flipped)
                    }
                    else -> {
                        // A policy ordinal above 2 throws here, so the decode never goes on
                        // without an ExifInfo.
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                }
                val rotationDegrees = exifInfo.rotationDegrees
                val isFlipped = exifInfo.isFlipped
                // EXIF parsing also reads through safeSource, so an error it hit is thrown here,
                // before any option for the full decode is set.
                safeSource.exception?.let { bufferedSource.close(); throw it }
                // HARDWARE bitmaps are always immutable, so a mutable request could not be
                // combined with that config.
                options.inMutable = false
                val colorSpace = decodeOptions.colorSpace
                val context = decodeOptions.context
                val size = decodeOptions.size
                // With no colour space requested, BitmapFactory's default applies.
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = decodeOptions.premultipliedAlpha
                var config = decodeOptions.config
                // The flip and rotate step draws into a new bitmap through a Canvas, which
                // HARDWARE bitmaps do not allow, so a software config is forced.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is chosen only for JPEG input, which carries no alpha channel.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                // A source whose header reports RGBA_F16 keeps that precision unless HARDWARE was
                // requested.
                options.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }
                val metadata = input.metadata()
                // Resources at their original size are scaled by density alone. For example,
                // inDensity 160 and densityDpi 480 give a 3x result.
                if (metadata is ResourceMetadata && size == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    // These come from the bounds pass. When BitmapFactory could not read the
                    // header, they are not both positive, and the decode falls to the full-size
                    // branch below.
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // The target size refers to the upright image, so 90 and 270 degree
                        // sources swap sides. A 4000x3000 file rotated 90 is treated as 3000x4000.
                        val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                        val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                        val scale = decodeOptions.scale
                        // With TargetSize.ORIGINAL the target equals the upright source, so both
                        // ratios are 1, the sample is 1 and scaleFactor is exactly 1.0.
                        val dstWidth = if (size == TargetSize.ORIGINAL) {
                            srcWidth
                        } else {
                            SizeMath.toPx(size.width, scale)
                        }
                        val dstHeight = if (size == TargetSize.ORIGINAL) {
                            srcHeight
                        } else {
                            SizeMath.toPx(size.height, scale)
                        }
                        // inSampleSize must be a power of two, for example 4000 / 1500 = 2 and
                        // 4000 / 1000 = 4. A target larger than the source gives 0, which the
                        // check below raises to 1.
                        val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                        // This is integer division, so a dstWidth or dstHeight of 0 throws
                        // ArithmeticException here.
                        val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                        // For a 4000x3000 source and a 1000x1000 target, the ratios are 4 and 2.
                        // Ordinal 0 samples by 2 and ordinal 1 by 4.
                        var sampleSize = when (scale.ordinal) {
                            0 -> Math.min(widthRatio, heightRatio)
                            1 -> Math.max(widthRatio, heightRatio)
                            else -> {
                                throw NoWhenBranchMatchedException()
                                return null
                            }
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sample = sampleSize.toDouble()
                        // This is the scaling left after sampling. With src 4000, dst 1500 and
                        // sample 2, the value is 1500 / 2000 = 0.75.
                        val widthScale = dstWidth / (srcWidth / sample)
                        val heightScale = dstHeight / (srcHeight / sample)
                        // Continuing the example: ordinal 0 with sample 2 gives 0.5 and 0.667, and
                        // takes 0.667, so the result is about 1333x1000 and covers the target.
                        // Ordinal 1 with sample 4 gives 1.0 and 1.333, and takes 1.0, so the
                        // result is 1000x750 and fits inside it.
                        var scaleFactor = when (scale.ordinal) {
                            0 -> Math.max(widthScale, heightScale)
                            1 -> Math.min(widthScale, heightScale)
                            else -> {
                                throw NoWhenBranchMatchedException()
                                return null
                            }
                        }
                        // allowInexactSize prevents upscaling beyond the sampled size.
                        if (decodeOptions.allowInexactSize && scaleFactor > 1.0) {
                            scaleFactor = 1.0
                        }
                        // A factor of exactly 1.0, as with ORIGINAL or after the allowInexactSize
                        // clamp, leaves inScaled false and the density fields unset.
                        val unscaled = scaleFactor == 1.0
                        options.inScaled = !unscaled
                        // The density pair encodes scaleFactor as a ratio, and Int.MAX_VALUE keeps
                        // rounding error small. A factor of 0.75 gives inTargetDensity 1610612735,
                        // and 2.0 gives inDensity 1073741824.
                        if (!unscaled) {
                            if (scaleFactor > 1.0) {
                                options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                            }
                        }
                    } else {
                        // With unknown bounds the image is decoded at its full size.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // use closes bufferedSource once the full decode returns, whether or not it
                // succeeds.
                var bitmap = bufferedSource.use {
                    BitmapFactory.decodeStream(SourceInputStream(it), null, options)
                }
                // A stream error hit during the full decode is thrown here. use has already closed
                // bufferedSource, so no close is needed, unlike the earlier checks.
                safeSource.exception?.let { throw it }
                if (bitmap != null) {
                    // Giving the bitmap the display density keeps BitmapDrawable from rescaling it
                    // again.
                    bitmap.density = context.resources.displayMetrics.densityDpi
                    if (isFlipped || rotationDegrees > 0) {
                        // Both the flip and the rotation pivot on the bitmap's centre, which is
                        // why the bounds are shifted back to the origin afterwards.
                        val matrix = Matrix()
                        val centerX = bitmap.width / 2.0f
                        val centerY = bitmap.height / 2.0f
                        // The flip is applied before the rotation; swapping the order would turn
                        // orientation 5 into 7 and 7 into 5.
                        if (isFlipped) {
                            matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                        }
                        if (rotationDegrees > 0) {
                            matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                        }
                        val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                        matrix.mapRect(bounds)
                        val left = bounds.left
                        // A rotation about the center moves non-square content off the origin. For
                        // a 400x200 bitmap turned 90 degrees, the bounds start at (100, -100), so
                        // the matrix is shifted by (-100, 100).
                        if (left != 0.0f || bounds.top != 0.0f) {
                            matrix.postTranslate(-left, -bounds.top)
                        }
                        // At 90 and 270 degrees the output swaps width and height.
                        val transformed: Bitmap = if (rotationDegrees != 90 && rotationDegrees != 270) {
                            Bitmap.createBitmap(
                                bitmap.width,
                                bitmap.height,
                                bitmap.config ?: Bitmap.Config.ARGB_8888
                            )
                        } else {
                            Bitmap.createBitmap(
                                bitmap.height,
                                bitmap.width,
                                bitmap.config ?: Bitmap.Config.ARGB_8888
                            )
                        }
                        Canvas(transformed).drawBitmap(bitmap, matrix, DecodePaints.paint)
                        // Frees the decoded pixels as soon as they have been drawn into
                        // transformed; from here on only transformed is used.
                        bitmap.recycle()
                        bitmap = transformed
                    }
                    // Wraps whichever bitmap is current, which is the redrawn one when a flip or
                    // rotation ran.
                    val drawable = BitmapDrawable(context.resources, bitmap)
                    // Reported as sampled when the decode was subsampled or density-scaled.
                    val isSampled = options.inSampleSize > 1 || options.inScaled
                    return DecodedImage(drawable, isSampled)
                }
                // This is reached only when the decode returned null without a captured stream
                // error.
                Checks.illegalState(
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                )
                return null
            }
        }
    }
}
