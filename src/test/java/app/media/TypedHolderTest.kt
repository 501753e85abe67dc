/*
 * Tests TypedHolder, whose role, like CompositeHandler's, is chosen by its constructor arguments.
 * The roles covered are a keyed selection restored only when its keys match, the order in which
 * player renderers are built, the audio offload check, stack trace trimming, glyph spans, a cancel
 * action that runs once, font result delivery, and a settings fetch that is cached to a file.
 * Robolectric supplies the real application context that the renderer, font and settings paths
 * need.
 */
package app.media

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import androidx.core.provider.FontsContractCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.exoplayer.audio.AudioOffloadSupport
import org.robolectric.RuntimeEnvironment
import fetch.SettingsFetcher
import fonts.FontResult
import com.google.android.gms.tasks.TaskCompletionSource
import app.core.SettingsLoader
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.AppSettings
import settings.SettingsRequest
import storage.JsonStore
import text.GlyphInfo
import text.GlyphSpan
import text.SpanBuffer
import trace.TraceTrimmer
import util.SpanFactory
import java.io.File
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class TypedHolderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Each key maps to itself, so two selections are equal exactly when they hold the same keys.
     */
    private fun selection(vararg keys: String) = KeyedSelection(HashMap<Any?, Any?>(keys.associateWith { it }))

    @Test
    fun selectionIsReplacedOnlyWhenTheListedKeysAgree() {
        // retainKeys keeps only keys that appear in the list. Listed keys that are absent, such as
        // d, are skipped without error.
        assertEquals(selection("b"), TypedHolder.retainKeys(selection("a", "b", "c"), listOf("b", "d")))

        val holder = TypedHolder(0)
        // The test edits first, the holder's map of key lists, to steer restoreFrom.
        @Suppress("UNCHECKED_CAST") val lists = holder.first as HashMap<Any?, Any?>
        lists[null] = listOf("a")
        holder.second = selection("a", "x")
        // The list under the null key names a, and both selections contain a, so the new selection
        // replaces the old one.
        TypedHolder.restoreFrom(holder, selection("a", "y"))
        assertEquals(selection("a", "y"), holder.second)
        // A selection without the listed key a fails with NullPointerException and leaves the
        // previous selection in place.
        assertThrows(NullPointerException::class.java) { TypedHolder.restoreFrom(holder, selection("y")) }
        assertEquals(selection("a", "y"), holder.second)

        lists.clear()
        lists["k"] = listOf("a")
        // When the key list sits under a non-null key, restoring fails with IllegalStateException
        // instead.
        assertThrows(IllegalStateException::class.java) { TypedHolder.restoreFrom(holder, selection("y")) }
    }

    @Test
    fun renderersAreBuiltInTheirOrder() {
        val listeners = PlayerListenerSet()
        // The same listener set is passed for all four listener parameters.
        val renderers = TypedHolder(context, 1).buildRenderers(Handler(Looper.getMainLooper()), listeners, listeners, listeners, listeners)
        // The order is fixed, from video first to image last, and it includes two metadata
        // renderers.
        assertEquals(
            listOf(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT, C.TRACK_TYPE_METADATA, C.TRACK_TYPE_METADATA,
                C.TRACK_TYPE_CAMERA_MOTION, C.TRACK_TYPE_IMAGE),
            renderers.map { it.trackType })
    }

    @Test
    fun offloadIsUnsupportedWithoutASampleRateOrAnEncoding() {
        // The null is cast to Context so that Kotlin selects the Context constructor. Kind 6 gives
        // the offload check.
        val holder = TypedHolder(null as Context?, 6)
        val noRate = Format.Builder().setSampleMimeType("audio/ac3").setChannelCount(2).build()
        assertSame(AudioOffloadSupport.DEFAULT_UNSUPPORTED, holder.selectOffloadConfig(noRate, AudioAttributes.DEFAULT))
        // A missing sample rate ends the check before second is written.
        assertNull(holder.second)
        val noEncoding = noRate.buildUpon().setSampleRate(48000).setSampleMimeType("video/avc").build()
        assertSame(AudioOffloadSupport.DEFAULT_UNSUPPORTED, holder.selectOffloadConfig(noEncoding, AudioAttributes.DEFAULT))
        // A format with a rate but a video MIME type has no audio encoding, and second is then set
        // to false.
        assertEquals(false, holder.second)
    }

    @Test
    fun longTracesAreTrimmedToAtMost1024Frames() {
        // The 3000 frames are distinct and named by index, so the kept frames can be identified.
        val frames = Array(3000) { StackTraceElement("C", "m$it", "F", it) }
        val keepAll = TypedHolder(arrayOf(TraceTrimmer { it }))
        val short = frames.copyOf(1024)
        // A trace of 1024 frames or fewer is returned as the same array, unchanged.
        assertSame(short, keepAll.trimStackTrace(short))
        val trimmed = keepAll.trimStackTrace(frames)
        assertEquals(1024, trimmed.size)
        assertEquals(frames[0], trimmed[0])
        // Trimming 3000 frames gives exactly 1024 and keeps both the first and the last frame.
        assertEquals(frames[2999], trimmed[1023])
        // When a trimmer returns fewer frames than the limit, that output is kept, so 10 frames
        // stay 10.
        assertEquals(10, TypedHolder(arrayOf(TraceTrimmer { it.copyOf(10) })).trimStackTrace(frames).size)
    }

    @Test
    fun glyphsGetSpansUnlessFlaggedAndCancelRunsOnlyWhileNotDone() {
        val holder = TypedHolder(0, null, SpanFactory())
        // A glyph whose flags are 4 is still accepted, but it gets no span and the span buffer
        // stays unset.
        assertTrue(holder.filterInput("ab", 0, 1, GlyphInfo().apply { flags = 4 }))
        assertNull(holder.spans)
        assertTrue(holder.filterInput("ab", 0, 1, GlyphInfo()))
        // The first unflagged glyph creates the buffer, and later glyphs add their spans to that
        // same buffer.
        val buffer = holder.spans as SpanBuffer
        holder.filterInput("ab", 1, 2, GlyphInfo())
        assertSame(buffer, holder.spans)
        assertEquals(2, buffer.text.getSpans(0, 2, GlyphSpan::class.java).size)

        var runs = 0
        val action: () -> Unit = { runs++ }
        val cancellable = TypedHolder(action)
        // cancel runs the action only while the holder is not done, so the second call does
        // nothing.
        cancellable.cancel()
        cancellable.cancel()
        assertEquals(1, runs)
    }

    @Test
    fun fontResultsReachTheCallbackThroughTheExecutor() {
        val got = mutableListOf<Any>()
        val callback = object : FontsContractCompat.FontRequestCallback() {
            override fun onTypefaceRetrieved(typeface: Typeface) { got += typeface }
            override fun onTypefaceRequestFailed(reason: Int) { got += reason }
        }
        // The executor runs tasks inline, so the callback is reached before deliverFontResult
        // returns.
        val holder = TypedHolder(0, callback, Executor { it.run() })
        holder.deliverFontResult(FontResult(Typeface.DEFAULT, 0))
        // A result with no typeface delivers its status, 3, as the failure reason.
        holder.deliverFontResult(FontResult(null, 3))
        assertEquals(listOf<Any>(Typeface.DEFAULT, 3), got)
    }

    /** Answers every fetch with [answer]; the settings service itself can't be had. */
    private class Answering(val answer: JSONObject?) : AbstractExecutorService() {
        /**
         * submit returns an already completed future holding the canned answer, so no real fetch
         * runs and nothing blocks.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T> submit(task: Callable<T>): Future<T> = CompletableFuture.completedFuture(answer as T)
        override fun execute(command: Runnable) = command.run()
        override fun shutdown() {}
        override fun shutdownNow() = mutableListOf<Runnable>()
        override fun isShutdown() = false
        override fun isTerminated() = false
        override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
    }

    @Test
    fun fetchedSettingsAreCachedWithTheirExpiryAndNoneCachesNothing() {
        val file = File(context.cacheDir, "settings.json")
        // Each loader gets a file-backed JSON store that serves as both parser and store, plus new
        // references for the settings and the settings task.
        fun loader() = SettingsLoader().apply {
            settingsParser = JsonStore(file); settingsStore = settingsParser
            request = SettingsRequest("instance-1"); this.context = this@TypedHolderTest.context
            settings = AtomicReference<Any?>(); settingsTask = AtomicReference(TaskCompletionSource<Any?>())
        }
        val empty = loader()
        // A null answer leaves the task result null, writes no cache file and stores no settings.
        assertNull(TypedHolder(empty, SettingsFetcher(Answering(null))).then(null).result)
        assertFalse(file.exists())
        assertNull((empty.settings as AtomicReference<*>).get())

        val loaded = loader()
        // A non-null answer is written to the cache file and parsed into AppSettings, with
        // expires_at becoming expiresAtMillis.
        TypedHolder(loaded, SettingsFetcher(Answering(JSONObject().put("expires_at", 1234L)))).then(null)
        assertEquals(1234L, JSONObject(file.readText()).getLong("expires_at"))
        val settings = (loaded.settings as AtomicReference<*>).get() as AppSettings
        assertEquals(1234L, settings.expiresAtMillis)
        @Suppress("UNCHECKED_CAST")
        assertSame(settings, ((loaded.settingsTask as AtomicReference<TaskCompletionSource<Any?>>).get()).task.result)
        // The request's instance id is saved under existing_instance_identifier in the crashlytics
        // shared preferences.
        assertEquals("instance-1", context.getSharedPreferences("com.google.firebase.crashlytics", 0)
            .getString("existing_instance_identifier", null))
    }
}
