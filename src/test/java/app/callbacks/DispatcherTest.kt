/*
 * Tests Dispatcher's roles as Task continuations, as Player.Listener and metrics event forwarders,
 * and as FLAC seek time conversion. It also covers track creation, SQLite helper creation,
 * observer removal and a transport backend that posts log requests over HTTP. Each test builds a
 * Dispatcher from a payload and a kind and calls the one method that role answers. Effects are
 * checked on real media3, Tasks and SQLite types or on small recording collaborators. The posting
 * tests start a local HttpServer per case and stop it in finally, so the server is shut down even
 * when an assert fails.
 */
package app.callbacks

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.FlacStreamMetadata
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.media.PlayerListenerSet
import com.google.android.datatransport.cct.internal.BatchedLogRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.encoders.EncodingException
import com.google.firebase.encoders.ObjectEncoder
import com.sun.net.httpserver.HttpServer
import jsonenc.EncoderConfig
import listeners.ChangeObserver
import metrics.MetricsReporterHolder
import observation.ObserverRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import jsonenc.JsonDataEncoder
import requests.HttpRequest
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/** The callback roles app.callbacks.Dispatcher computes itself, chosen by kind. */
@RunWith(RobolectricTestRunner::class)
class DispatcherTest {
    @Test
    fun taskContinuationsByKind() {
        val latch = CountDownLatch(1)
        // Kind 3 counts the latch down and returns null.
        assertNull(Dispatcher(latch, 3).then(Tasks.forResult<Any?>(null)))
        assertEquals(0L, latch.count)
        val chained = Tasks.forResult<Any?>("next")
        // Kind 5 returns the very Task the callable gives.
        assertSame(chained, Dispatcher(Callable { chained }, 5).then(Tasks.forResult<Any?>(null)))
        var ran = false
        // Kind 0 runs the Runnable and returns a successful task.
        val done = Dispatcher(Runnable { ran = true }, 0).then(Tasks.forResult<Any?>(null)) as Task<*>
        assertTrue(ran && done.isSuccessful)
    }

    @Test
    fun listenerEventsByKind() {
        val told = mutableListOf<Any>()
        val listener = object : Player.Listener {
            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) { told += mediaMetadata }
            override fun onTracksChanged(tracks: Tracks) { told += tracks }
            override fun onCues(cueGroup: CueGroup) { told += cueGroup }
            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) { told += playbackParameters }
        }
        val metadata = MediaMetadata.Builder().setTitle("News 24").build()
        // A Proxy Player that answers only getMediaMetadata and returns null for every other call.
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Player::class.java)) { _, method, _ ->
            if (method.name == "getMediaMetadata") metadata else null
        } as Player
        val speed = PlaybackParameters(2f)
        Dispatcher(metadata, 9).invoke(listener)
        Dispatcher(Tracks.EMPTY, 10).invoke(listener)
        Dispatcher(CueGroup.EMPTY_TIME_ZERO, 11).invoke(listener)
        // Kind 12 reads the metadata from the set's player and forwards it to
        // onMediaMetadataChanged.
        Dispatcher(PlayerListenerSet().apply { this.player = player }, 12).invoke(listener)
        Dispatcher(speed, 13).invoke(listener)
        assertEquals(listOf(metadata, Tracks.EMPTY, CueGroup.EMPTY_TIME_ZERO, metadata, speed), told)
        // Kind 9 casts its payload to MediaMetadata, so a PlaybackParameters payload fails.
        assertThrows(ClassCastException::class.java) { Dispatcher(speed, 9).invoke(listener) }

        val metrics = MetricsReporterHolder()
        val counters = DecoderCounters().apply { skippedOutputBufferCount = 2; droppedBufferCount = 3 }
        Dispatcher(counters, 16).invoke(metrics)
        Dispatcher(counters, 16).invoke(metrics)
        // Two calls, each with 2 skipped and 3 dropped buffers, sum to 4 and 6.
        assertEquals(4, metrics.skippedTotal)
        assertEquals(6, metrics.droppedTotal)
        val error = PlaybackException("failed", null, PlaybackException.ERROR_CODE_UNSPECIFIED)
        Dispatcher(error, 15).invoke(metrics)
        assertSame(error, metrics.lastError)
        // This constructor forwards the MediaLoadData's data type to the reporter.
        Dispatcher(null, null, MediaLoadData(C.DATA_TYPE_MANIFEST), null, false).invoke(metrics)
        assertEquals(C.DATA_TYPE_MANIFEST, metrics.lastDataType)
    }

    @Test
    fun seekTargetsTracksAndHelpers() {
        val flac = FlacStreamMetadata(0, 0, 0, 0, 48000, 2, 16, 48000L, ArrayList(), ArrayList())
        // At 48000 Hz, 0.5 s is sample 24000. 5 s would be sample 240000 and is clamped to the
        // last sample, 47999, of the 48000 in total. A negative time gives 0.
        assertEquals(listOf(24000L, 47999L, 0L), listOf(500_000L, 5_000_000L, -1L).map { Dispatcher(flac, 0).toTargetTime(it) })

        val group = TrackGroup(Format.Builder().build(), Format.Builder().build())
        val tracks = Dispatcher(DefaultTrackSelector.Parameters.DEFAULT, 0).createTracks(1, group, intArrayOf(4, 3, 9))
        // Only the first two support values are used, one for each format in the two-format group,
        // each tagged with renderer 1 and its track index.
        assertEquals(listOf(Triple(1, 0, 4), Triple(1, 1, 3)), tracks.map { Triple(it.rendererIndex, it.trackIndex, it.formatSupport) })

        val context = RuntimeEnvironment.getApplication()
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {}
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        val config = { name: String? -> SupportSQLiteOpenHelper.Configuration(context, name, callback, false, false) }
        for (name in listOf(null, "")) {
            // Null and empty database names are both rejected.
            assertThrows(IllegalArgumentException::class.java) { Dispatcher(context, 0).createHelper(config(name)) }
        }
        assertEquals("events.db", Dispatcher(context, 0).createHelper(config("events.db"))!!.databaseName)
    }

    @Test
    fun unregisteringDropsOnlyTheFirstMatchInANewList() {
        val a = object : ChangeObserver {}
        val b = object : ChangeObserver {}
        val before = mutableListOf<Any?>(a, b, a)
        ObserverRegistry.observers = before
        // Only the first a is removed, and the registry gets a new list, so the old list keeps all
        // three entries.
        Dispatcher(a, 0).unregister()
        assertEquals(listOf(b, a), ObserverRegistry.observers)
        assertEquals(listOf(a, b, a), before)
    }

    /**
     * Encodes a request as just the count of its log requests under the name requests.
     */
    private val encoder = ObjectEncoder<Any?> { request, context -> context.add("requests", (request as BatchedLogRequest).logRequests.size) }
    private fun backend(encoder: ObjectEncoder<Any?> = this.encoder) =
        Dispatcher(TransportBackend(JsonDataEncoder(EncoderConfig(emptyMap(), emptyMap(), encoder, false)), 5000), 0)
    private fun request(url: String) = HttpRequest(URL(url), BatchedLogRequest.create(emptyList()), "key-1")

    /** Serves one path: the status and headers given, a gzip JSON body on 200; records what it got. */
    private fun serve(status: Int, headers: Map<String, String>, got: MutableList<String>): HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/log") { exchange ->
                val body = GZIPInputStream(exchange.requestBody).readBytes().decodeToString()
                got += listOf(exchange.requestMethod, exchange.requestHeaders.getFirst("Content-Encoding"), exchange.requestHeaders.getFirst("X-Goog-Api-Key"), body)
                headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
                // Only a 200 reply carries a gzipped JSON body holding nextRequestWaitMillis;
                // other statuses send no body.
                val reply = if (status == 200) java.io.ByteArrayOutputStream().also { out ->
                    GZIPOutputStream(out).use { it.write("{\"nextRequestWaitMillis\":\"1500\"}".toByteArray()) }
                }.toByteArray() else ByteArray(0)
                // A length of -1 tells HttpServer there is no body; otherwise the exact length is
                // sent.
                exchange.sendResponseHeaders(status, if (reply.isEmpty()) -1 else reply.size.toLong())
                exchange.responseBody.use { it.write(reply) }
            }
            start()
        }

    @Test
    fun postingALogRequestAnswersByStatus() {
        val got = mutableListOf<String>()
        // Each case gives a status, the response headers and the expected code, redirect URL and
        // wait before the next request.
        val cases = listOf(
            Triple(200, mapOf("Content-Encoding" to "gzip"), Triple(200, null, 1500L)),
            Triple(302, mapOf("Location" to "http://127.0.0.1:1/next"), Triple(302, "http://127.0.0.1:1/next", 0L)),
            Triple(503, emptyMap(), Triple(503, null, 0L)),
        )
        for ((status, headers, expected) in cases) {
            val server = serve(status, headers, got)
            try {
                val response = backend().postRequest(request("http://127.0.0.1:${server.address.port}/log"))
                assertEquals(expected, Triple(response.code, response.redirectUrl?.toString(), response.nextRequestMillis))
            } finally {
                server.stop(0)
            }
        }
        // The first request was a gzip POST that carried the API key and the encoded count of zero
        // log requests.
        assertEquals(listOf("POST", "gzip", "key-1", "{\"requests\":0}"), got.take(4))

        // Binding and closing a ServerSocket yields a port with nothing listening, so the
        // connection fails and the backend reports 500.
        val closed = java.net.ServerSocket(0).use { it.localPort }
        assertEquals(500, backend().postRequest(request("http://127.0.0.1:$closed/log")).code)
        val server = serve(200, emptyMap(), mutableListOf())
        try {
            val failing = ObjectEncoder<Any?> { _, _ -> throw EncodingException("no encoder") }
            // An encoder that throws EncodingException makes the backend report 400.
            assertEquals(400, backend(failing).postRequest(request("http://127.0.0.1:${server.address.port}/log")).code)
        } finally {
            server.stop(0)
        }
    }
}
