package app.callbacks

import android.content.Context
import android.util.Log
import app.media.PlayerListenerSet
import androidx.media3.exoplayer.DecoderCounters
import com.google.firebase.FirebaseApp
import backend.BackendResponse
import cancel.CancelListener
import checks.Checks
import com.google.common.collect.ImmutableList
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import androidx.media3.common.util.ParsableByteArray
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.common.util.Consumer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.components.ComponentContainer
import java.util.concurrent.Callable
import com.google.firebase.encoders.EncodingException
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.FlacStreamMetadata
import extract.TimeConverter
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import heartbeat.HeartbeatService
import androidx.media3.extractor.text.CuesWithTiming
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import jsonenc.EncoderConfig
import jsonenc.JsonStreamWriter
import listeners.ChangeObserver
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.LoadEventInfo
import com.google.android.datatransport.cct.internal.BatchedLogRequest
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.logging.Logging
import androidx.media3.exoplayer.analytics.AnalyticsListener
import metrics.MetricsReporterHolder
import observation.ObserverRegistry
import okhttp3.EventListener
import okhttp3.Call
import payloads.PayloadReader
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.MediaMetadata
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import jsonenc.JsonDataEncoder
import requests.HttpRequest
import sqlite.OpenHelperFactory
import sqliteimpl.LocalOpenHelper
import streams.StreamReader
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import tracks.TrackInfo
import tracks.TrackInfoFactory
import com.google.firebase.platforminfo.UserAgentPublisher
import views.ViewHolder

/**
 * Dispatcher keeps one target object and an integer kind. Each interface method casts target to
 * the type it needs. Where one method serves several cases (then, invoke, schedule), kind picks
 * the cast and the action. If a kind does not match its target type, the call fails with a
 * ClassCastException, not at construction. Both fields are set only by the private constructor and
 * never reassigned.
 */
class Dispatcher private constructor(@JvmField val kind: Int, @JvmField val target: Any?) :
    Continuation<Any?, Any?>,
    TrackInfoFactory,
    ComponentFactory<Any>,
    OpenHelperFactory,
    EventListener.Factory,
    CancelListener,
    TimeConverter,
    Consumer<Any?>,
    ListenerSet.Event<Any?> {

    /**
     * All arguments except mediaLoadData are ignored. Kind is always 17, which invoke handles in its else
     * branch as MediaLoadData.
     */
    constructor(eventTime: AnalyticsListener.EventTime?, loadEventInfo: LoadEventInfo?, mediaLoadData: MediaLoadData?, error: IOException?, wasCanceled: Boolean) : this(17, mediaLoadData)
    /**
     * eventTime is ignored; kind and target are stored as given.
     */
    constructor(eventTime: AnalyticsListener.EventTime?, target: Any?, kind: Int) : this(kind, target)
    /**
     * The argument order here is target then kind, the reverse of the primary constructor.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)

    /**
     * The incoming task is never read, so its result or failure does not affect what runs. Kind 3
     * counts down a latch and returns null. Kind 5 returns the Task produced by the Callable.
     * Every other kind runs a Runnable and returns an already completed Task holding null.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            3 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            5 -> {
                // The cast makes a Callable that returns something other than a Task fail here, at
                // the moment the continuation runs.
                return (target as Callable<*>).call() as Task<*>
            }
            else -> {
                (target as Runnable).run()
                return Tasks.forResult(null)
            }
        }
    }

    /**
     * The Call is ignored and every call gets the same EventListener instance, so that one
     * listener receives events from all calls built with this factory.
     */
    override fun create(call: Call): EventListener {
        val listener = target as EventListener
        return listener
    }

    /**
     * Kinds 9–13 forward to a Player.Listener. Kinds 15, 16 and any other kind update a
     * MetricsReporterHolder.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            9 -> {
                val parent = target as MediaMetadata
                (p1 as Player.Listener).onMediaMetadataChanged(parent)
            }
            10 -> {
                val parent = target as Tracks
                (p1 as Player.Listener).onTracksChanged(parent)
            }
            11 -> {
                val parent = target as CueGroup
                (p1 as Player.Listener).onCues(parent)
            }
            // Unlike kinds 9–11 and 13, this reads the metadata from the player when the event is
            // delivered, so each listener gets the player's value at that moment.
            12 -> {
                (p1 as Player.Listener).onMediaMetadataChanged((target as PlayerListenerSet).player.mediaMetadata)
            }
            13 -> {
                val parent = target as PlaybackParameters
                (p1 as Player.Listener).onPlaybackParametersChanged(parent)
            }
            // Only the most recent PlaybackException is kept; each delivery overwrites the
            // previous one.
            15 -> {
                (p1 as MetricsReporterHolder).lastError = target as PlaybackException
            }
            16 -> {
                val parent = target as DecoderCounters
                val viewholder = p1 as MetricsReporterHolder
                // These add to running totals rather than replacing them, so each DecoderCounters
                // delivered adds its counts once.
                viewholder.skippedTotal += parent.skippedOutputBufferCount
                viewholder.droppedTotal += parent.droppedBufferCount
            }
            else -> {
                val parent = target as MediaLoadData
                (p1 as MetricsReporterHolder).lastDataType = parent.dataType
            }
        }
    }

    /**
     * Builds one TrackInfo per track of the group, in index order, all sharing the same
     * parameters. timeCallback must have at least i.length entries, or indexing throws. For
     * example, a group of 3 tracks yields entries for track indices 0, 1 and 2, with
     * timeCallback[0..2] passed to each in turn.
     */
    override fun createTracks(groupIndex: Int, i: TrackGroup, timeCallback: IntArray): ImmutableList<TrackInfo> {
        val parent = target as DefaultTrackSelector.Parameters

        val defaultToBuilderAddAll = ImmutableList.builder<TrackInfo>()

        for (i1 in 0..<i.length) {
            defaultToBuilderAddAll.add(TrackInfo(groupIndex, i, i1, parent, timeCallback[i1]))
        }
        val defaultToBuilderAddAll2 = defaultToBuilderAddAll.build()
        return defaultToBuilderAddAll2
    }

    /**
     * Turns a time in microseconds into a sample index: sampleRate * j / 1,000,000, clamped to the
     * range 0..totalSamples-1. For example, with sampleRate 44100 and j = 2,000,000 the result is
     * 88200. If totalSamples is 50000, that is clamped to 49999. A negative j gives 0.
     */
    override fun toTargetTime(j: Long): Long {
        val parent = target as FlacStreamMetadata
        return Util.constrainValue(parent.sampleRate * j / 1000000L, 0L, parent.totalSamples - 1L)
    }

    /**
     * Each accepted item is appended to the shared builder in arrival order. The builder's owner
     * decides when to build the list.
     */
    override fun accept(t: Any) {
        (target as ImmutableList.Builder<CuesWithTiming>).add(t as CuesWithTiming)
    }

    /**
     * Every call builds a new HeartbeatService from the container. It uses the Context, the
     * FirebaseApp persistence key, the full set of registered HeartBeatConsumer instances, a
     * provider for UserAgentPublisher (not resolved here), and the Executor found under the
     * Qualified key held in target.
     */
    override fun create(container: ComponentContainer): Any {
        val key = target as Qualified<Executor?>
        return HeartbeatService(
            container.get(Context::class.java) as Context?,
            (container.get(FirebaseApp::class.java) as FirebaseApp).persistenceKey,
            container.setOf(Qualified.unqualified(HeartBeatConsumer::class.java)),
            container.getProvider(UserAgentPublisher::class.java),
            container.get(key) as Executor?
        )
    }

    /**
     * Only a non-null, non-empty database name yields a LocalOpenHelper. A null or empty name goes
     * to Checks.fail. If that call returns normally, this method returns null.
     */
    override fun createHelper(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper? {
        val context = target as Context?
        val name = configuration.name as String?
        val callback = configuration.callback as SupportSQLiteOpenHelper.Callback
        if (name != null && name.isEmpty().not()) {
            return LocalOpenHelper(context, name, callback, true, true)
        } else {
            Checks.fail("Must set a non-null database name to a configuration that uses the no " + "backup directory.")
        }
        return null
    }

    override fun onCancel() {
        (target as ViewHolder).cancel()
    }

    /**
     * The registry list is never changed in place. A filtered copy is built and assigned back
     * while ObserverRegistry.lock is held, so any code already iterating the old list sees it
     * unchanged. For example, with target a, [a, b, a] becomes [b, a]. If target is absent, the
     * copy has the same contents.
     */
    fun unregister() {
        val x = target as ChangeObserver
        synchronized(ObserverRegistry.lock) {
            val current = ObserverRegistry.observers as Iterable<*>
            // Presizes the copy to the current size when known; other iterables start with
            // capacity 10.
            val mutableList = ArrayList<Any?>(if (current is Collection<*>) current.size else 10)
            // Only the first registration that matches is dropped
            var removed = false
            for (item in current) {
                if (!removed && item == x) {
                    removed = true
                } else {
                    mutableList.add(item)
                }
            }
            ObserverRegistry.observers = mutableList
        }
    }

    @Throws(IOException::class)
    fun postRequest(request: HttpRequest): BackendResponse {
        val transportBackend = target as TransportBackend
        val url = request.url as URL
        if (Log.isLoggable("TRuntime.CctTransportBackend", Log.INFO)) {
            Log.i("TRuntime.CctTransportBackend", java.lang.String.format("Making request to: %s", url))
        }

        // Redirects are not followed automatically, so 301, 302 and 307 reach the status check
        // below. The connect timeout is fixed at 30 000 ms, and the read timeout comes from the
        // backend.
        val openConnection = url.openConnection() as HttpURLConnection
        openConnection.setConnectTimeout(30000)
        openConnection.setReadTimeout(transportBackend.readTimeout)
        openConnection.setDoOutput(true)
        openConnection.setInstanceFollowRedirects(false)
        openConnection.setRequestMethod("POST")
        openConnection.setRequestProperty("User-Agent", java.lang.String.format("datatransport/%s android/", "3.3.0"))
        openConnection.setRequestProperty("Content-Encoding", "gzip")
        openConnection.setRequestProperty("Content-Type", "application/json")
        openConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries a key.
        val str = request.apiKey as String?
        if (str != null) {
            openConnection.setRequestProperty("X-Goog-Api-Key", str)
        }
        // A ConnectException or UnknownHostException becomes a 500 response. These catches are
        // listed before the IOException catch so they are not taken as 400. EncodingException and
        // any other IOException become 400. Every failure response has no redirect URL and a zero
        // wait.
        try {
            val outputStream = openConnection.getOutputStream()
            outputStream.use {
                // Closing the gzip stream writes its trailer before the connection's output stream
                // is closed by the outer use block.
                GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                    val trackRegistry: JsonDataEncoder = transportBackend.encoder
                    val logRequest = request.body as BatchedLogRequest
                    val writer = BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                    val config = trackRegistry.config as EncoderConfig
                    val jsonWriter = JsonStreamWriter(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNulls
                    )
                    jsonWriter.add(logRequest)
                    jsonWriter.finish()
                    // The BufferedWriter itself is never closed, so this flush is what moves its
                    // buffered JSON into the gzip stream. Without it, text still in the buffer
                    // would be lost when gzip closes.
                    jsonWriter.out.flush()
                }
            }
        } catch (e: ConnectException) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null as URL?, 0L)
        } catch (e2: UnknownHostException) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e2)
            return BackendResponse(500, null as URL?, 0L)
        } catch (e3: EncodingException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e3)
            return BackendResponse(400, null as URL?, 0L)
        } catch (e4: IOException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e4)
            return BackendResponse(400, null as URL?, 0L)
        }
        // Reading the response code completes the request and waits for the server's status line.
        val responseCode = openConnection.responseCode
        if (Log.isLoggable("TRuntime.CctTransportBackend", Log.INFO)) {
            Log.i("TRuntime.CctTransportBackend", java.lang.String.format("Status Code: %d", responseCode))
        }
        Logging.d("CctTransportBackend", "Content-Type: %s", openConnection.getHeaderField("Content-Type"))
        Logging.d(
            "CctTransportBackend",
            "Content-Encoding: %s",
            openConnection.getHeaderField("Content-Encoding")
        )
        // Returns the redirect status with the Location header as a URL, leaving the caller to
        // retry there.
        return if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            BackendResponse(
                responseCode,
                URL(openConnection.getHeaderField("Location")),
                0L
            )
        } else if (responseCode != 200) {
            // Any other non-200 status is returned bare. The body is not read and the wait time is
            // 0.
            BackendResponse(responseCode, null as URL?, 0L)
        } else {
            // On 200, the body is gunzipped only if the server labels it gzip. It is then parsed
            // as a LogResponse, whose nextRequestWaitMillis is returned with the status.
            val inputStream = openConnection.inputStream
            val response = try {
                val inputStream2: InputStream =
                    if ("gzip" == openConnection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                inputStream2.use { inputStream3 ->
                    val logResponse = LogResponse.fromJson(
                        BufferedReader(
                            InputStreamReader(inputStream3)
                        )
                    )
                    BackendResponse(
                        responseCode,
                        null as URL?,
                        logResponse.nextRequestWaitMillis
                    )
                }
            } catch (th3: Throwable) {
                // If parsing fails, the raw stream is still closed. Any error from closing is
                // attached as suppressed so the original failure is what propagates.
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (th4: Throwable) {
                        th3.addSuppressed(th4)
                    }
                }
                throw th3
            }
            if (inputStream != null) {
                inputStream.close()
            }
            response
        }
    }

    /**
     * Kinds 7 and 8 both write into the PayloadReader outputs, through CeaUtil.consume and
     * consumeCcData respectively. Every other kind writes into the StreamReader captionOutputs, so
     * target must be a StreamReader for those kinds.
     */
    fun schedule(timeUs: Long, frames: ParsableByteArray) {
        when (kind) {
            7 -> {
                val reader = target as PayloadReader
                CeaUtil.consume(timeUs, frames, reader.outputs)
            }
            8 -> {
                val reader = target as PayloadReader
                CeaUtil.consumeCcData(timeUs, frames, reader.outputs)
            }
            else -> {
                val dispatcher = target as StreamReader
                CeaUtil.consume(timeUs, frames, dispatcher.captionOutputs)
            }
        }
    }


}
