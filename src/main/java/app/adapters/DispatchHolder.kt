/*
 * Gathers many unrelated helpers behind one class: each constructor picks a kind code and fills
 * the three untyped slots, and each method casts those slots back to the types its own constructor
 * stored. Calling a method on a holder built by a different constructor fails with a
 * ClassCastException, so callers must pair methods with the matching constructor. Some methods
 * branch on kind instead, covering two opposite directions or two variants with the same
 * signature. The groups cover styled resource lookup, emoji segmentation, a line reader with
 * lookahead, an HTTPS GET with query and header maps, network monitoring, Bundle and Data
 * conversion, timed cue lookup, upload result handling and sample forwarding to a track. Several
 * paths need calls in order: b before a for samples, hasNextLine before nextLine, and k waiting on
 * l.
 */
package app.adapters

import app.adapters.m1_2
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.work.impl.foreground.SystemForegroundService
import channel.UploadResultCallback
import channel.UploadStatus
import channel.UploadQueueRow
import channel.UploadQueueService
import channel.MeasurementRuntime
import channel.QueuedBatch
import channel.MeasurementComponent
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import k0.u1_2
import tv.zallador.player.R

/**
 * Holds up to three values whose meaning depends on [kind]; every member reads them
 * according to the variant it serves.
 */
class DispatchHolder: ad.b_2, ad.a_2, ec.g_2, fe.b_2, v6.d_2, UploadResultCallback, eb.y0_2, f7.c0_2, f9.f_2, nc.b_2 {
    /**
     * Set once by each constructor. The codes 4, 7 and 12 are tested by transfer*, get and i, but
     * no specialised constructor sets them, so those holders come only from the generic four-value
     * constructors.
     */
    @JvmField val kind: Int
    /**
     * The three slots are untyped and mutable. Some methods reassign them after construction:
     * hasNextLine, nextLine and getFont write tertiary, and a, b and k replace slots.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    /**
     * Type 26 keeps the string as a name for toString. Any other type builds a z4.p_2 in primary
     * from "video/mp2t" and str, and the type itself becomes kind.
     */
    constructor(str: String, type: Int) {
        this.kind = type
        when (type) {
            26 -> {
                primary = str
                // The same g5.i object goes into both secondary and tertiary. toString starts its
                // walk from secondary's c field.
                secondary = g5.i(7, false).also { tertiary = it }
            }
            else -> primary = z4.p_2(z4.o_2().apply {
                l = z4.e0_2.m("video/mp2t")
                m = z4.e0_2.m(str)
            })
        }
    }
    /**
     * Kind 8 serves the timed-cue methods c, d, f and h.
     */
    constructor(cues: ArrayList<e7.d_2>) {
        this.kind = 8
        this.primary = Collections.unmodifiableList(ArrayList(cues))
        // Holds start and end pairs interleaved. For ranges [0,10) and [5,20) secondary becomes
        // [0,10,5,20], and tertiary becomes the sorted copy [0,5,10,20].
        val longs = LongArray(cues.size * 2)
        for (i in cues.indices) {
            val timedRange = cues[i]
            longs[i * 2] = timedRange.b
            longs[i * 2 + 1] = timedRange.c
        }
        this.secondary = longs
        // The sorted copy is separate, so sorting it leaves the interleaved pairs in secondary,
        // which f reads, untouched.
        this.tertiary = Arrays.copyOf(longs, longs.size)
        Arrays.sort(this.tertiary as LongArray)
    }

    /**
     * Wraps [typedArray], resolving its resources against [context].
     */
    constructor(context: Context, typedArray: TypedArray) {
        // Kind 28 serves the resource getters and recycle. The getters resolve resource IDs
        // through the context before falling back to the TypedArray.
        this.kind = 28
        this.primary = context
        this.secondary = typedArray
    }

    /**
     * Registers every code point sequence of [processors] with the emoji matcher.
     */
    constructor(item: m1_2, helper: eb.b0_2, selector: h4.b_2, processors: Set<IntArray>) {
        // The slots are filled before the loop on purpose: segmentWithEmoji reads secondary as
        // m1_2, and hasGlyph reads tertiary.
        this.kind = 21
        this.primary = helper
        this.secondary = item
        this.tertiary = selector
        if (processors.isNotEmpty()) {
            processors.forEach {
                // The String(int[], offset, count) constructor treats each int as a Unicode code
                // point, so surrogate pairs are produced where needed.
                val str = String(it, 0, it.size)
                // At most one match is reported per sequence. Because replaceAll is true, hasGlyph
                // is never consulted during registration.
                segmentWithEmoji(str, 0, str.length, 1, true, cd.z_2(str, 2, false))
            }
        }
    }

    companion object {
        @JvmField
        var instance: DispatchHolder? = null

        /**
         * Creates the wrapper around a styled [TypedArray].
         *
         * @param set the [AttributeSet].
         * @param attrs the attributes.
         * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource
         * that supplies default values for the view. Can be 0 to not look for defaults.
         */
        @JvmStatic
        fun obtainStyledAttributes(
            context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int
        ) = DispatchHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))

        @JvmStatic
        fun updateConnectivity(holder: DispatchHolder, network: Network?, available: Boolean) {
            val connectivityManager = (holder.primary as ConnectivityManager)
            // Example: network A is lost (available is false) while network B has internet
            // capability. The any check still yields true through B.
            var isConnected = connectivityManager
                .allNetworks
                .any {
                    // if network is the same as we are testing return updated state
                    if(it == network) return@any available
                    // otherwise return the network's internet capability
                    connectivityManager
                        .getNetworkCapabilities(it)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                }

            // store the new state, or call b() once the referenced object is gone
            (holder.secondary as k9.g_2).run {
                // isConnected is computed outside the lock, and only the read of a and the write
                // of e happen while holding the updater's monitor.
                synchronized(this) {
                    val manager = a.get() as w8.h_2?
                    if(manager == null) b() else e = isConnected
                }
            }
        }

        /**
         * Converts parameters into URL parameters.
         *
         * @param url The url to hook up with [map].
         * @param map The map of [URL] parameters.
         * @return The created URL with parameters.
         * @throws UnsupportedEncodingException In case on invalid encoding type.
         */
        @Throws(UnsupportedEncodingException::class)
        @JvmStatic
        fun buildUrlWithParams(url: String, map: HashMap<String, String?>): String {
            // Builds "key=value" pairs joined by '&', in the map's iteration order. For a HashMap
            // that order is unspecified.
            val urlParams = StringBuilder().also { builder ->
                val iterator = map.entries.iterator()
                // The first entry is read without a hasNext check, so the map must hold at least
                // one entry.
                iterator.next().also { entry ->
                    builder
                        .append("${entry.key}=")
                        .append(entry.value?.let { URLEncoder.encode(it, Charsets.UTF_8.name()) } ?: "")
                }
                var entry: Map.Entry<String?, String?>
                while(iterator.hasNext()) {
                    entry = iterator.next()
                    builder
                        .append('&')
                        .append("${entry.key}=")
                        .append(entry.value?.let { URLEncoder.encode(it, Charsets.UTF_8.name()) } ?: "")
                }
            }.toString()
            if(urlParams.isEmpty()) return url
            return when {
                url.contains(char = '?') ->
                    "${url}${
                        when {
                            !url.endsWith(char = '&') -> "${'&'}$urlParams"
                            else -> urlParams
                        }
                    }"
                else -> url + "?" + urlParams
            }
        }

        /**
         * Deletes a whole span when the cursor touches it, so it is removed as one unit.
         */
        @JvmStatic
        fun deleteSpanAtCursor(editable: Editable, event: KeyEvent, isDel: Boolean): Boolean {
            // Keys pressed with any modifier such as Shift or Ctrl are never handled here, so the
            // caller's default key handling runs instead.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val sels = Selection.getSelectionStart(editable)
                val sele = Selection.getSelectionEnd(editable)
                // Only a collapsed selection, a plain cursor, qualifies. A range selection is left
                // to normal deletion.
                if (sels != -1 && sele != -1 && sels == sele) {
                    val spans = editable.getSpans(sels, sele, h4.t_2::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Example: a span covering [3,8) with the cursor at 8 and isDel false
                            // is deleted whole. With the cursor at 5 it is deleted whatever isDel
                            // is. With the cursor at 3 it is deleted only when isDel is true.
                            if ((isDel && spanStart == sels) || (!isDel && spanEnd == sels) || (sels > spanStart && sels < spanEnd)) {
                                editable.delete(spanStart, spanEnd)
                                // Only the first qualifying span is removed per key event, and
                                // true tells the caller the event is consumed.
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
    }

    constructor (url: String, queryParams: HashMap<*, *>) {
        // Kind 22 serves putHeader and executeGet. primary is the base URL and secondary holds the
        // query parameters passed to buildUrlWithParams.
        this.kind = 22
        this.primary = url
        this.secondary = queryParams
        // Header map filled by putHeader and copied onto the connection by executeGet, so headers
        // must be added before the request runs.
        this.tertiary = HashMap<String, String>()
    }

    constructor(logger: be.c_2) {
        this.kind = 1
        this.primary = logger
        // A plain object used only as the monitor in k, so that one k call at a time owns the
        // latch in tertiary.
        this.secondary = Any()
    }

    constructor(
        connectivityManager: ConnectivityManager,
        updater: k9.g_2
    ) {
        this.kind = 16
        this.primary = connectivityManager
        this.secondary = updater
        // The callback is registered only for networks offering internet capability and stays
        // registered until shutdown unregisters this same instance.
        this.tertiary = f9.g_2(this, 0).also {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), it
            )
        }
    }

    constructor(context: Context, runtime: MeasurementRuntime) {
        // Kind 10 serves report. tertiary holds the elapsed-realtime time of the last recorded
        // failure, and -1 means no failure is known.
        this.kind = 10
        this.primary = runtime
        this.secondary = com.google.android.gms.common.internal.TelemetryLogging.getClient(
            context,
            com.google.android.gms.common.internal.TelemetryLoggingOptions.builder()
                .setApi("measurement:api").build()
        )
        this.tertiary = AtomicLong(-1L)
    }

    /**
     * Appends a silence processor and a speed processor to [items].
     */
    constructor(items: Array<a5.m_2>) {
        this.kind = 24
        val silenceProcessor = i5.p0_2()
        val speedProcessor = a5.s_2()
        speedProcessor.c = 1f
        speedProcessor.d = 1f
        val notSet = a5.j_2.e
        speedProcessor.e = notSet
        speedProcessor.f = notSet
        speedProcessor.g = notSet
        speedProcessor.h = notSet
        speedProcessor.k = a5.m_2.a
        speedProcessor.l = speedProcessor.k
        speedProcessor.b = -1
        // The array is two slots longer than items. For 3 items the length is 5, with the silence
        // processor at index 3 and the speed processor at index 4. secondary and tertiary keep
        // direct references to both.
        val processors = arrayOfNulls<a5.m_2>(items.size + 2)
        this.primary = processors
        System.arraycopy(items, 0, processors, 0, items.size)
        this.secondary = silenceProcessor
        this.tertiary = speedProcessor
        processors[items.size] = silenceProcessor
        processors[items.size + 1] = speedProcessor
    }

    constructor(pendingLines: ArrayDeque<String>, bufferedReader: BufferedReader) {
        // Kind 29 serves hasNextLine and nextLine. tertiary starts null and later holds the
        // one-line lookahead.
        this.kind = 29
        this.secondary = pendingLines
        this.primary = bufferedReader
    }

    constructor(track: i5.b0_2) {
        // Kind 23. The Handler in primary backs the executor for the stream event callback kept in
        // secondary, and the registration is made on track.a.
        this.kind = 23
        this.tertiary = track
        this.primary = c5.m0_2.n(null)
        this.secondary = i5.a0_2(this)
        track.a.registerStreamEventCallback(
            (this.primary as Handler).let { g5.c0_2(it, 1) }, this.secondary as i5.a0_2
        )
    }

    constructor(
        sourceProvider: ec.f_2,
        settings: dc.d1_2,
        dependencyProvider: ec.f_2,
        extraProvider: ec.f_2
    ) {
        this.kind = 6
        this.primary = sourceProvider
        this.secondary = settings
        this.tertiary = dependencyProvider
    }

    constructor(prefix: String, prefs: androidx.work.Data) {
        // Kind 5 reads from the Data in secondary into the Bundle in tertiary. Data keys are the
        // prefix plus the Bundle key, as the transfer methods show.
        this.kind = 5
        this.primary = prefix
        this.secondary = prefs
        this.tertiary = Bundle()
    }

    constructor(drawScope: h1.b_2) {
        this.kind = 20
        this.tertiary = drawScope
        // be.c_2 receives this holder. The canvas, density, direction and size accessors operate
        // on the drawScope kept in tertiary.
        this.primary = be.c_2(this)
    }

    constructor(registry: g5.g_2, key: h5.k_2) {
        // Kind 17 serves release. primary maps request keys to the h5.k_2 keys whose counters live
        // in the registry's p map.
        this.kind = 17
        this.primary = HashMap<u5.a_2, h5.k_2>()
        this.tertiary = registry
        this.secondary = key
    }

    constructor(service: SystemForegroundService) {
        this.kind = 3
        this.primary = androidx.lifecycle.LifecycleRegistry(service)
        // Handler on the main looper, so postDispatch delivers lifecycle events on the main
        // thread.
        this.secondary = Handler(Looper.getMainLooper())
    }

    constructor(source: u1_2) {
        this.kind = 27
        this.primary = s0.a_2(0)
        this.secondary = b7.i(9)
        this.tertiary = k0.c1_2(0, this, source)
    }

    constructor() {
        this.kind = 2
        this.primary = androidx.leanback.widget.u(1)
        // The same u(0) object is stored in both secondary and tertiary, while primary gets a
        // separate u(1).
        this.secondary = androidx.leanback.widget.u(0).also {
            this.tertiary = it
        }
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.primary = first
        this.secondary = second
        this.tertiary = third
    }

    /**
     * Same as the four value constructor, but takes the third value first.
     */
    constructor(third: Any?, first: Any?, second: Any?, kind: Int, reordered: Boolean) {
        this.kind = kind
        this.primary = first
        this.secondary = second
        this.tertiary = third
    }

    constructor(player: g5.d0_2, context: Context) {
        this.kind = 18
        this.tertiary = player
        // The context is held weakly, so this holder does not keep it from being collected.
        this.primary = WeakReference(context)
        val listener = g5.b0_2(this)
        this.secondary = listener
        val handler = player.w.a(player.u, null)
        // registerDeviceIdChangeListener takes an executor, so the listener runs on the handler
        // obtained from player.w for player.u.
        context.registerDeviceIdChangeListener(g5.c0_2(handler, 0), listener)
    }

    /**
     * Checks whether the paint can draw the characters in [start, end) as one glyph,
     * caching the answer in the metadata flags.
     */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, metadata: h4.s_2): Boolean {
        // The low two bits of metadata.c cache the result: 0 means unchecked, 1 means no glyph and
        // 2 means glyph. Bit value 4 is preserved, and any other bits are cleared on write.
        if ((metadata.c and 3) == 0) {
            val checker = tertiary as h4.b_2
            val item = metadata.b()
            val offset = item.a(8)
            if (offset != 0) {
                (item.d as ByteBuffer).getShort(offset + item.a)
            }
            // A shared builder is cleared and reused rather than creating a new one for each
            // check.
            val cachedBuilder = h4.b_2.b
            if (cachedBuilder.get() == null) {
                cachedBuilder.set(StringBuilder())
            }
            val builder = cachedBuilder.get() as StringBuilder
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val glyph = checker.a.hasGlyph(builder.toString())
            val kept = metadata.c and 4
            // Example: metadata.c of 4 with a glyph found becomes 6, and the return check (6 and
            // 3) == 2 yields true. Without a glyph it becomes 5, which returns false.
            metadata.c = if (glyph) kept or 2 else kept or 1
        }
        return (metadata.c and 3) == 2
    }

    @Throws(IOException::class)
    fun hasNextLine(): Boolean {
        val pending = secondary as ArrayDeque<String>
        // A line already held in tertiary is kept, so repeated calls without nextLine never
        // consume more input.
        if (tertiary as String? == null) {
            // Lines from the pending queue are taken as they are, without trimming or skipping
            // blanks, and are served before anything from the reader.
            if (pending.isNotEmpty()) {
                tertiary = pending.poll()
                return true
            }
            var line: String
            // Reader lines are trimmed and blank ones skipped. For input "  ", then " a ", then
            // end of stream, the lookahead becomes "a". At end of stream tertiary is left null and
            // false is returned.
            do {
                val read: String? = (primary as BufferedReader).readLine()
                tertiary = read
                if (read == null) return false
                line = read.trim()
                tertiary = line
            } while (line.isEmpty())
        }
        return true
    }

    /**
     * Works only on a kind 22 holder. A later value for the same name replaces the earlier one.
     */
    fun putHeader(name: String, value: String) {
        (tertiary as HashMap<String, String>)[name] = value
    }

    @Throws(IOException::class)
    fun nextLine(): String? {
        // Clearing tertiary hands the line over once, so the next call reads ahead again.
        return if (hasNextLine()) {
            (tertiary as String).also {
                tertiary = null
            }
        } else { de.l_2.f(); null }
    }

    /**
     * Runs the previous dispatch at once and posts a new one for [event] to the front of the queue.
     */
    fun postDispatch(event: androidx.lifecycle.Lifecycle.Event) {
        // Running the earlier runnable first makes sure its event reaches the registry before the
        // new one, even if the handler has not run it yet.
        val last = tertiary as androidx.lifecycle.u0_2?
        last?.run()
        val runnable = androidx.lifecycle.u0_2(primary as androidx.lifecycle.LifecycleRegistry, event)
        tertiary = runnable
        (secondary as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Walks [sequence] through the emoji tree and reports each match to [callback],
     * stopping after [maxEmojis] matches or when the callback declines to go on.
     */
    fun segmentWithEmoji(
        sequence: CharSequence, start: Int, end: Int, maxEmojis: Int, replaceAll: Boolean, callback: h4.l_2
    ): Any? {
        // The machine starts at the root held by the m1_2 in secondary. a == 2 means a match is in
        // progress, c is the current node, f counts matched code points, d keeps the node to
        // report and e the last code point seen.
        val machine = h4.m_2((secondary as m1_2).d as h4.p_2)
        var index = start
        // start must be a valid index below the sequence length, since a code point is read before
        // any bound check.
        var codePoint = Character.codePointAt(sequence, index)
        var emojiCount = 0
        var proceed = true
        outer@ while (true) {
            val segmentStart = index
            // The inner loop stops at the end of the range, after maxEmojis reports or once the
            // callback has returned false.
            while (index < end && emojiCount < maxEmojis && proceed) {
                val children = machine.c.a
                val next = if (children == null) null else children.get(codePoint) as h4.p_2?
                val action: Int
                // Outside a match, a child of the current node starts one with f = 1. With no
                // child, the segment fails with action 1.
                if (machine.a != 2) {
                    if (next == null) {
                        machine.a()
                        action = 1
                    } else {
                        machine.a = 2
                        machine.c = next
                        machine.f = 1
                        action = 2
                    }
                } else if (next != null) {
                    machine.c = next
                    machine.f++
                    action = 2
                } else if (codePoint == 65038) {
                    // While inside a match, code point 65038 ends the attempt with no report.
                    machine.a()
                    action = 1
                } else if (codePoint != 65039) {
                    // Any code point without a child other than 65039 ends the match. It is
                    // reported only if the current node carries data in b.
                    val current = machine.c
                    if (current.b != null) {
                        // A match of one code point is accepted only when machine.b() returns
                        // true. Longer matches are accepted without that check.
                        if (machine.f == 1) {
                            if (!machine.b()) {
                                machine.a()
                                action = 1
                            } else {
                                machine.d = machine.c
                                machine.a()
                                action = 3
                            }
                        } else {
                            machine.d = current
                            machine.a()
                            action = 3
                        }
                    } else {
                        machine.a()
                        action = 1
                    }
                } else {
                    // Code point 65039 without a child is consumed while the node stays the same,
                    // so it becomes part of the pending match.
                    action = 2
                }
                // Records the code point just handled, whatever the action turned out to be.
                machine.e = codePoint
                when (action) {
                    1 -> {
                        // no match: restart one code point after the segment start
                        index = Character.charCount(Character.codePointAt(sequence, segmentStart)) + segmentStart
                        if (index < end) {
                            codePoint = Character.codePointAt(sequence, index)
                        }
                        continue@outer
                    }
                    2 -> {
                        // Action 2 consumes the code point. charCount keeps the index on whole
                        // code points, stepping 2 chars for a surrogate pair.
                        index += Character.charCount(codePoint)
                        if (index < end) {
                            codePoint = Character.codePointAt(sequence, index)
                        }
                    }
                    3 -> {
                        // Action 3 covers [segmentStart, index) and leaves the code point that
                        // ended the match unconsumed, so the next segment starts with it. When not
                        // replacing all, text the paint can already draw is skipped without
                        // counting.
                        if (!replaceAll && hasGlyph(sequence, segmentStart, index, machine.d.b)) {
                            continue@outer
                        }
                        // Example: a two-code-point entry followed by a letter enters the match
                        // with f = 1, advances to f = 2, then the letter ends it. The callback
                        // gets the two code points without the letter.
                        proceed = callback.f(sequence, segmentStart, index, machine.d.b)
                        emojiCount++
                        continue@outer
                    }
                }
            }
            // Handles a match still open when the range ends, using the same acceptance, limit and
            // glyph rules as action 3.
            if (machine.a == 2 && machine.c.b != null && (machine.f > 1 || machine.b()) && emojiCount < maxEmojis && proceed
                && (replaceAll || !hasGlyph(sequence, segmentStart, index, machine.c.b))) {
                callback.f(sequence, segmentStart, index, machine.c.b)
            }
            // The result comes from callback.o() after all reporting is done.
            return callback.o()
        }
    }

    /**
     * Works on a kind 28 holder. Once the TypedArray is recycled, the getters below must not be
     * called on this holder.
     */
    fun recycle() {
        (secondary as TypedArray).recycle()
    }

    /**
     * Removes the mapping for requestKey and decrements the matching counter's d under that
     * counter's own lock. A key with no counter in registry.p changes nothing further.
     */
    fun release(requestKey: u5.a_2) {
        val key = (primary as HashMap<*, *>).remove(requestKey) as h5.k_2
        val counter = (tertiary as g5.g_2).p.get(key) as g5.f_2?
        if (counter != null) {
            synchronized(counter) {
                counter.d--
            }
            return
        }
    }

    /**
     * These setters and the matching getters further down write and read fields of the drawScope's
     * a object in tertiary: c is the canvas, a the density, b the layout direction and d the
     * packed size.
     */
    fun setCanvas(canvas: androidx.compose.ui.graphics.Canvas) {
        (tertiary as h1.b_2).a.c = canvas
    }

    fun setDensity(density: androidx.compose.ui.unit.Density) {
        (tertiary as h1.b_2).a.a = density
    }

    fun setLayoutDirection(layoutDirection: androidx.compose.ui.unit.LayoutDirection) {
        (tertiary as h1.b_2).a.b = layoutDirection
    }

    fun setSize(size: Long) {
        (tertiary as h1.b_2).a.d = size
    }

    /**
     * primary is the registry and secondary the key. The request code mapping is removed only when
     * the key is not in registry.d.
     */
    fun unregister() {
        val registry = primary as c.k_2
        val key = secondary as String
        val pendingResults = registry.g
        val parsedResults = registry.f
        if (!registry.d.contains(key)) {
            val requestCode = registry.b.remove(key) as Int?
            if (requestCode != null) {
                registry.a.remove(requestCode)
            }
        }
        registry.e.remove(key)
        // Results not yet delivered for this key are logged as dropped and removed, first the
        // parsed ones in f and then the bundled ones in g.
        if (parsedResults.containsKey(key)) {
            Log.w("ActivityResultRegistry",
                l7.a_2.v("Dropping pending result for request ", key, ": ").append(parsedResults[key]).toString())
            parsedResults.remove(key)
        }
        if (pendingResults.containsKey(key)) {
            val result: Any?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // On API 34 and later, the typed BundleCompat lookup is used. Older versions read
                // an untyped Parcelable and keep it only if it is an ActivityResult, otherwise
                // logging null.
                result = androidx.core.os.BundleCompat.getParcelable(pendingResults, key, androidx.activity.result.ActivityResult::class.java)
            } else {
                val parcelable: Any? = pendingResults.getParcelable<Parcelable>(key)
                result = if (androidx.activity.result.ActivityResult::class.java.isInstance(parcelable)) parcelable else null
            }
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + (result as androidx.activity.result.ActivityResult?))
            pendingResults.remove(key)
        }
        if (registry.c[key] == null) {
            return
        }
        de.l_2.j()
    }

    /**
     * Sends one telemetry record, unless the last failure happened less than 30 minutes ago.
     */
    @Synchronized
    fun report(status: Int, duration: Int, startTime: Long, endTime: Long) {
        // Works on a kind 10 holder. The @Synchronized annotation serialises the time check with
        // the send.
        val now = SystemClock.elapsedRealtime()
        val lastFailure = tertiary as AtomicLong
        // Example: with the last failure at 1,000,000 ms, a call at 2,000,000 ms differs by
        // 1,000,000, so it is skipped. A call at 2,900,000 ms differs by 1,900,000, so it is sent.
        if (lastFailure.get() == -1L || now - lastFailure.get() > 1800000L) {
            (secondary as com.google.android.gms.common.internal.TelemetryLoggingClient)
                .log(com.google.android.gms.common.internal.TelemetryData(0,
                    Arrays.asList(com.google.android.gms.common.internal.MethodInvocation(36301,
                        status, 0, startTime, endTime, null, null, 0, duration))))
                .addOnFailureListener(eb.s0_2(this, now, 0))
            return
        }
    }

    /**
     * Requires b to have run first, since it reads the adjuster from secondary and the track from
     * tertiary.
     */
    override fun a(data: c5.x_2) {
        val adjuster = secondary as c5.j0_2
        // The timestamp is c + b once c is set, otherwise the value of adjuster.d(). The sentinel
        // -9223372036854775807 marks an unset value.
        val timestamp = synchronized(adjuster) {
            val last = adjuster.c
            if (last != -9223372036854775807L) last + adjuster.b else adjuster.d()
        }
        val offset = synchronized(adjuster) {
            adjuster.b
        }
        if (timestamp != -9223372036854775807L && offset != -9223372036854775807L) {
            val format = primary as z4.p_2
            // When the offset changes, a copy of the z4.p_2 with r set to it replaces primary and
            // is passed to the track before any sample is written.
            if (offset != format.s) {
                val builder = format.a()
                builder.r = offset
                val updated = z4.p_2(builder)
                primary = updated
                (tertiary as y5.f0_2).a(updated)
            }
            // The sample bytes are written first, then g commits them with the computed timestamp
            // and the same size.
            val size = data.a()
            (tertiary as y5.f0_2).e(size, data)
            (tertiary as y5.f0_2).g(timestamp, 1, size, 0, null)
        }
    }

    /**
     * Stores the adjuster and creates the track output from idGenerator.d with type 5. It gives
     * the track the z4.p_2 built by the String constructor.
     */
    override fun b(adjuster: c5.j0_2, output: y5.p_2, idGenerator: f7.h0_2) {
        secondary = adjuster
        idGenerator.a()
        idGenerator.b()
        val track = output.q(idGenerator.d, 5)
        tertiary = track
        track.a(primary as z4.p_2)
    }

    /**
     * Returns the index from c5.m0_2.b over the sorted times when it lies inside the array,
     * otherwise -1.
     */
    override fun c(timeUs: Long): Int {
        val times = tertiary as LongArray
        val index = c5.m0_2.b(times, timeUs, false)
        if (index < times.size) {
            return index
        }
        return -1
    }

    /**
     * Requires 0 <= index < h(). For [0,5,10,20], d(2) returns 10.
     */
    override fun d(index: Int): Long {
        val times = tertiary as LongArray
        androidx.media3.common.util.Assertions.checkArgument(index >= 0)
        androidx.media3.common.util.Assertions.checkArgument(index < times.size)
        return times[index]
    }

    /**
     * Returns true as soon as any current network reports internet capability. Networks with no
     * capabilities are skipped.
     */
    override fun e(): Boolean {
        val connectivityManager = primary as ConnectivityManager
        for (network in connectivityManager.allNetworks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }

    /**
     * A range matches when start <= timeUs < end. For pairs [0,10,5,20] and timeUs 10, only the
     * second range matches, since end is exclusive.
     */
    override fun f(timeUs: Long): List<Any?> {
        val entries = primary as List<*>
        val cues = ArrayList<Any?>()
        val unpositioned = ArrayList<e7.d_2>()
        var index = 0
        for (i in entries.indices) {
            val times = secondary as LongArray
            val startIndex = i * 2
            if (times[startIndex] <= timeUs && timeUs < times[startIndex + 1]) {
                val entry = entries[i] as e7.d_2
                val cue = entry.a
                // A line value of -Float.MAX_VALUE marks a cue with no line set. Such cues get
                // their line assigned below in sorted order.
                if (cue.e == -Float.MAX_VALUE) {
                    unpositioned.add(entry)
                } else {
                    cues.add(cue)
                }
            }
        }
        Collections.sort(unpositioned, CueStartComparator(4))
        // cues without a line position are stacked from the bottom up
        while (index < unpositioned.size) {
            val builder = unpositioned[index].a.a()
            // Example: the first unpositioned cue gets line -1.0 and the second -2.0, each with f
            // set to 1.
            builder.e = (-1 - index).toFloat()
            builder.f = 1
            cues.add(builder.a())
            index++
        }
        return cues
    }

    /**
     * Handles one upload result for the row in tertiary, then wakes any thread waiting on the
     * AtomicReference in secondary.
     */
    override fun g(status: Int, error: Throwable?, body: ByteArray?) {
        val component = primary as MeasurementComponent
        component.m()
        val row = tertiary as UploadQueueRow
        val result: UploadStatus
        // Only statuses 200, 204 and 304 count as success, and only when error is null.
        if ((status == 200 || status == 204 || status == 304) && error == null) {
            val logger = (component.a as MeasurementRuntime).f
            MeasurementRuntime.l(logger)
            logger.verbose.logWithArg(row.a, "[sgtm] Upload succeeded for row_id")
            result = UploadStatus.SUCCESS
        } else {
            val logger = (component.a as MeasurementRuntime).f
            MeasurementRuntime.l(logger)
            logger.warning.logWithThreeArgs("[sgtm] Upload failed for row_id. response, exception", row.a, status, error)
            // The comma-separated list from eb.f0_2.u decides backoff. With "429,503", status 503
            // gives BACKOFF and 500 gives FAILURE.
            result = if ((eb.f0_2.u.a(null) as String).split(",").contains(status.toString())) {
                UploadStatus.BACKOFF
            } else {
                UploadStatus.FAILURE
            }
        }
        val statusRef = secondary as AtomicReference<Any?>
        val service = (component.a as MeasurementRuntime).o()
        val rowId = row.a
        val update = eb.d_2(result.a, rowId, row.f)
        service.m()
        service.n()
        val target = service.C(true)
        // The status update for the row is handed to the service through a1_2, before any waiter
        // is told the result.
        service.A(com.google.android.gms.common.api.internal.a1_2(service, target, update, 10, false))
        val logger = (component.a as MeasurementRuntime).f
        MeasurementRuntime.l(logger)
        logger.verbose.logWithArgs("[sgtm] Updated status for row_id", rowId, result)
        // Setting the result and calling notifyAll under the reference's monitor lets a thread
        // waiting on it see the final status.
        synchronized(statusRef) {
            statusRef.set(result)
            (statusRef as java.lang.Object).notifyAll()
        }
    }

    /**
     * Kind 7 builds from the context of an ac.f_2 plus a scope and a store. Any other kind builds
     * a ge.n_2 from a scope, a source and storage. Every call fetches fresh values from the
     * providers.
     */
    override fun get(): Any? {
        when (kind) {
            7 -> {
                val context = (primary as ac.f_2).b as Context
                val scope = (secondary as ie.a_2).get() as kotlin.coroutines.CoroutineContext
                val store = (tertiary as fe.c_2).get() as de.k0_2
                return de.s_2.b(store, be.c_2(de.r_2(store, 0)), kotlinx.coroutines.CoroutineScope(scope), de.q_2(context, 1))
            }
            else -> {
                val scope = (primary as ie.a_2).get() as kotlin.coroutines.CoroutineContext
                val source = (secondary as ie.a_2).get() as de.h1_2
                val storage = (tertiary as fe.c_2).get() as b4.g_2
                return ge.n_2(scope, source, storage)
            }
        }
    }

    /**
     * Counts all stored times, two per cue, so three cues give 6.
     */
    override fun h(): Int {
        return (tertiary as LongArray).size
    }

    override fun i(name: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        when (kind) {
            // Kind 12 forwards everything to y with the name and list kept in primary and
            // secondary.
            12 -> {
                (tertiary as UploadQueueService).y(true, status, error, body, primary as String, secondary as ArrayList<*>)
                return
            }
            else -> {
                val rowId = (secondary as QueuedBatch).a
                val service = tertiary as UploadQueueService
                val appId = primary as String
                service.b().m()
                service.k0()
                var response = body
                try {
                    if (response == null) {
                        response = ByteArray(0)
                    }
                    // Only 200 or 204 without an error counts as success. The batch row is then
                    // removed through store.t.
                    if ((status == 200 || status == 204) && error == null) {
                        val store = service.c
                        UploadQueueService.T(store)
                        store.t(rowId)
                        service.a().verbose.logWithArgs("Successfully uploaded batch from upload queue. appId, status", appId, status)
                        val network = service.b
                        UploadQueueService.T(network)
                        // When network.G() is true and pending work remains for the app, as
                        // s(appId) reports, that app is uploaded again at once. Otherwise N() is
                        // called.
                        if (network.G()) {
                            val pendingStore = service.c
                            UploadQueueService.T(pendingStore)
                            if (pendingStore.s(appId)) {
                                service.t(appId)
                                return
                            }
                        }
                        service.N()
                        return
                    }
                    val text = String(response, StandardCharsets.UTF_8)
                    // A null body was replaced by an empty array above. At most the first 32
                    // characters are logged, so a 100-character body logs 32 and an empty one logs
                    // "".
                    val preview = text.substring(0, Math.min(32, text.length))
                    service.a().error.logWithThreeArgs("Network upload failed. Will retry later. appId, status, error", appId, status,
                        if (error == null) preview else error)
                    val store = service.c
                    UploadQueueService.T(store)
                    store.y(rowId)
                    service.N()
                } finally {
                    // The finally block runs on every path, including the early returns, so H is
                    // reset and O() runs after success and failure alike.
                    service.H = false
                    service.O()
                }
                return
            }
        }
    }

    /**
     * Any load failure hides the view in primary, whatever the error is.
     */
    override fun j(error: Throwable?) {
        (primary as View).visibility = View.GONE
    }

    /**
     * k and l work as a pair on a kind 1 holder: k publishes a latch in tertiary, passes the
     * bundle on and waits, and l releases the latch.
     */
    override fun k(bundle: Bundle) {
        synchronized(secondary!!) {
            val logger = zc.b_2.a
            logger.e("Logging event _ae to Firebase Analytics with params $bundle")
            // The latch is created before the bundle is passed on, so an "_ae" callback arriving
            // during that call is not missed.
            tertiary = CountDownLatch(1)
            (primary as be.c_2).k(bundle)
            logger.e("Awaiting app exception callback from Analytics...")
            try {
                // Waits at most 500 ms. A timeout or an interrupt is only logged, and the latch is
                // cleared either way.
                if ((tertiary as CountDownLatch).await(500, TimeUnit.MILLISECONDS)) {
                    logger.e("App exception callback received from Analytics listener.")
                } else {
                    logger.f("Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
                }
            } catch (e: InterruptedException) {
                Log.e("FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.", null)
            }
            tertiary = null
            return
        }
    }

    /**
     * Only an event named "_ae" counts down the latch, and only while k is waiting. Other names,
     * or calls outside k, do nothing.
     */
    override fun l(name: String?, bundle: Bundle?) {
        val latch = tertiary as CountDownLatch?
        if (latch != null && "_ae" == name) {
            latch.countDown()
        }
    }

    /**
     * Kind 4 copies a Bundle list into the Data builder. Any other kind copies a Data array into
     * the Bundle. A missing key yields a new empty list and stores nothing.
     */
    fun transferStringList(key: String): ArrayList<String?> {
        when (kind) {
            4 -> {
                var values: ArrayList<String?>? = (secondary as Bundle).getStringArrayList(key)
                if (values == null) {
                    values = ArrayList()
                } else {
                    val array = arrayOfNulls<String>(values.size)
                    for (i in values.indices) {
                        // null items are stored as "". Reading back turns "" into null, so [null,
                        // "a"] round-trips intact, but an original "" also returns as null.
                        array[i] = values[i] ?: ""
                    }
                    val store = tertiary as androidx.work.Data.Builder
                    val storeKey = (primary as String) + key
                    store.put(storeKey, array)
                }
                return values
            }
            else -> {
                val prefix = primary as String
                val stored = (secondary as androidx.work.Data).getStringArray(prefix + key)
                val values: ArrayList<String?>
                if (stored == null) {
                    values = ArrayList()
                } else {
                    values = ArrayList(stored.size)
                    for (i in stored.indices) {
                        var value: String? = stored[i]
                        // empty entries stand for null items
                        if (value!!.isEmpty()) {
                            value = null
                        }
                        values.add(value)
                    }
                    (tertiary as Bundle).putStringArrayList(key, values as ArrayList<String>)
                }
                return values
            }
        }
    }

    /**
     * Kind 4 writes the Bundle's int to the builder under prefix+key. A missing Bundle key gives
     * 0.
     */
    fun transferInt(key: String) {
        when (kind) {
            4 -> {
                val bundle = secondary as Bundle
                val prefix = primary as String
                val store = tertiary as androidx.work.Data.Builder
                val storeKey = prefix + key
                val value: Int = bundle.getInt(key)
                store.put(storeKey, value)
                return
            }
            else -> {
                val prefix = primary as String
                val prefs = secondary as androidx.work.Data
                val storeKey = prefix + key
                val fallback: Any = 0
                val stored = prefs.keyValueMap.get(storeKey)
                // A stored value that is absent or not an Int becomes 0, so a Long stored under
                // the same key reads as 0 here.
                val value = ((if (stored is Int) stored else fallback) as Number).toInt()
                (tertiary as Bundle).putInt(key, value)
                return
            }
        }
    }

    /**
     * Swaps the placeholder in primary for the loaded view at the same child index, handing the
     * placeholder's layout params and a fixed ID to the view.
     */
    override fun onSuccess(result: Any?) {
        val view = result as View
        val parent = secondary as ViewGroup
        val placeholder = primary as View
        val layoutParams = placeholder.layoutParams
        if (layoutParams != null) {
            view.id = R.id.exo_media_route_button_placeholder
            view.layoutParams = layoutParams
            // The index is read before removeView, so the new view takes exactly the placeholder's
            // position.
            val index = parent.indexOfChild(placeholder)
            parent.removeView(placeholder)
            parent.addView(view, index)
            view.visibility = View.VISIBLE
            (tertiary as i7.s_2).a.h(view, true)
            return
        }
        // A placeholder with no layout params is left in place, and only the message is passed to
        // a9.d_2.x.
        a9.d_2.x("The media route button placeholder missing layout params.")
    }

    /**
     * Both branches delegate with a default of 0, and that overload does the kind-specific work.
     */
    fun transferLong(key: String) {
        when (kind) {
            4 -> {
                transferLong(key, 0L)
                return
            }
            else -> {
                transferLong(key, 0L)
                return
            }
        }
    }

    /**
     * Works on a kind 22 holder. It returns the status code and the full body, which stays null
     * when no stream is returned.
     */
    @Throws(IOException::class)
    fun executeGet(): a5.f_2 {
        dd.e.b()
        var body: String? = null
        var stream: InputStream? = null
        var connection: HttpsURLConnection? = null
        var responseCode = 0
        try {
            // The query map from secondary must hold at least one entry, as buildUrlWithParams
            // requires.
            val url = buildUrlWithParams(primary as String, secondary as HashMap<String, String?>)
            val message = "GET Request URL: $url"
            // The URL is logged only when the tag allows verbose level, which is 2.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
            connection = URL(url).openConnection() as HttpsURLConnection
            // Both the connect and read timeouts are 10 seconds.
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            for ((name, value) in tertiary as HashMap<String, String>) {
                connection.addRequestProperty(name, value)
            }
            connection.connect()
            responseCode = connection.responseCode
            // HttpURLConnection's getInputStream throws for error statuses, so such responses
            // leave through the catch and never reach the return.
            stream = connection.inputStream
            if (stream != null) {
                val reader: Reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                val buffer = CharArray(8192)
                val builder = StringBuilder()
                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) {
                        break
                    }
                    builder.append(buffer, 0, read)
                }
                body = builder.toString()
            }
        } catch (e: Throwable) {
            // Cleans up and rethrows, so the caller sees the original failure.
            stream?.close()
            connection?.disconnect()
            throw e
        }
        stream?.close()
        connection!!.disconnect()
        return a5.f_2(responseCode, body)
    }

    /**
     * Unregisters the same callback instance that the constructor registered.
     */
    override fun shutdown() {
        (primary as ConnectivityManager).unregisterNetworkCallback(tertiary as f9.g_2)
    }

    /**
     * Kind 4 copies the Bundle's long (or defaultValue) into the builder. Other kinds read
     * prefix+key from Data into the Bundle.
     */
    fun transferLong(key: String, defaultValue: Long) {
        when (kind) {
            4 -> {
                val bundle = secondary as Bundle
                val prefix = primary as String
                val store = tertiary as androidx.work.Data.Builder
                val storeKey = prefix + key
                val value: Long = bundle.getLong(key, defaultValue)
                store.put(storeKey, value)
                return
            }
            else -> {
                val prefix = primary as String
                val prefs = secondary as androidx.work.Data
                val storeKey = prefix + key
                val fallback: Any = defaultValue
                val stored = prefs.keyValueMap.get(storeKey)
                // A value that is absent or not a Long falls back to defaultValue. An Int stored
                // under that key is therefore ignored.
                val value = ((if (stored is Long) stored else fallback) as Number).toLong()
                (tertiary as Bundle).putLong(key, value)
                return
            }
        }
    }

    /**
     * Kind 26 prints the name followed by node values in braces, for example "Name{1, x}". Other
     * kinds use Object.toString.
     */
    override fun toString(): String {
        when (kind) {
            26 -> {
                val builder = StringBuilder(32)
                builder.append(primary as String)
                builder.append('{')
                // The walk starts after the node in secondary and follows c links until null, with
                // ", " placed between values.
                var node = (secondary as g5.i).c as g5.i?
                var separator = ""
                while (node != null) {
                    val value = node.b
                    builder.append(separator)
                    if (value != null && value.javaClass.isArray) {
                        // Wrapping the value lets deepToString print any array type. For [1, 2]
                        // that yields "[[1, 2]]", and trimming the outer brackets leaves "[1, 2]".
                        val text = Arrays.deepToString(arrayOf<Any?>(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    node = node.c as g5.i?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Kind 4 copies a non-null Bundle string into the builder. Other kinds always write the Data
     * string into the Bundle, null when the key is absent.
     */
    fun transferString(key: String) {
        when (kind) {
            4 -> {
                val value = (secondary as Bundle).getString(key)
                if (value != null) {
                    val store = tertiary as androidx.work.Data.Builder
                    val storeKey = (primary as String) + key
                    store.put(storeKey, value)
                }
                return
            }
            else -> {
                val prefix = primary as String
                val value = (secondary as androidx.work.Data).getString(prefix + key)
                (tertiary as Bundle).putString(key, value)
                return
            }
        }
    }

    fun getCanvas(): androidx.compose.ui.graphics.Canvas {
        return (tertiary as h1.b_2).a.c
    }

    /**
     * Works on a kind 28 holder. A resource ID is resolved through ContextCompat first, and the
     * TypedArray's own list is used when there is no ID or that lookup yields null.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val attributes = secondary as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList = androidx.core.content.ContextCompat.getColorStateList(primary as Context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * With a resource ID, the drawable comes from AppCompatResources. Otherwise the TypedArray
     * resolves the attribute itself.
     */
    fun getDrawable(index: Int): Drawable? {
        val attributes = secondary as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                return androidx.appcompat.content.res.AppCompatResources.getDrawable(primary as Context, resourceId)
            }
        }
        return attributes.getDrawable(index)
    }

    /**
     * Returns null when the attribute has no resource ID or the context is restricted. Otherwise
     * the font is loaded through ResourcesCompat with the callback.
     */
    fun getFont(index: Int, style: Int, callback: androidx.core.content.res.ResourcesCompat.FontCallback): Typeface? {
        val resourceId = (secondary as TypedArray).getResourceId(index, 0)
        if (resourceId != 0) {
            // One TypedValue is created on first use and reused by later calls through tertiary.
            if (tertiary as TypedValue? == null) {
                tertiary = TypedValue()
            }
            val context = primary as Context
            val value = tertiary as TypedValue
            if (!context.isRestricted) {
                return androidx.core.content.res.ResourcesCompat.getFont(context, resourceId, value, style, callback)
            }
        }
        return null
    }

    /**
     * Returns the d field that setSize writes.
     */
    fun getSize(): Long {
        return (tertiary as h1.b_2).a.d
    }

    /**
     * Builds a new dc.u0_2 on each call from a fresh source, a factory wrapping la.i over the
     * settings, and a fresh dependency.
     */
    override fun a(): Any? {
        val source = (primary as ec.f_2).a()
        val settings = secondary as dc.d1_2
        val handle = la.i(settings, 21)
        val factory = ec.f_2(handle)
        val dependency = (tertiary as ec.f_2).a()
        return dc.u0_2(source as dc.q_2, factory, dependency as dc.m0_2)
    }
}
