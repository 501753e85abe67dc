/*
 * Tests Dispatcher in several roles chosen by constructor. It probes a packed stream for the pack
 * nearest a seek target and parses WebVTT text into cues with CSS styles. It also acts as a
 * size-bounded bitmap cache that hands large bitmaps to a weak cache, retries failed measurement
 * trigger registrations, and turns a PAT section into transport stream readers. Small helpers
 * cover toString, map snapshots and string resources. The top-level helpers build byte input and
 * collect parser output, so each test states only inputs and expected results.
 */
package app.adapters

import android.graphics.Bitmap
import org.robolectric.RuntimeEnvironment
import cache.CacheKey
import channel.MeasurementFrontend
import channel.MeasurementService
import channel.TriggerUri
import extractor.Input
import extractor.SeekResult
import media.common.ByteParser
import media.common.TimeAdjuster
import media.webvtt.CssStyle
import media.webvtt.CueInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import subtitles.ParseOptions
import ts.TsReader
import weakcache.WeakCache

@RunWith(RobolectricTestRunner::class)
class DispatcherTest {
    /**
     * Input over a fixed array that always reports position 0. Every peek copies from the start of
     * the array, so the probe sees the whole data each time.
     */
    private class BytesInput(val data: ByteArray) : Input {
        override fun getPosition() = 0L
        override fun getLength() = data.size.toLong()
        override fun peekFully(target: ByteArray, offset: Int, length: Int) = System.arraycopy(data, 0, target, offset, length)
    }

    /** A pack with an SCR of [seconds], then one 4-byte PES packet: 24 bytes. */
    private fun pack(seconds: Long): ByteArray {
        // The probe results below read pack(1) back as 1,000,000 microseconds, so each second of
        // input becomes one second of timestamp.
        val v = seconds * 90000
        val scr = intArrayOf(
            0x44 or ((v shr 30).toInt() and 7 shl 3) or ((v shr 28).toInt() and 3), (v shr 20).toInt() and 0xFF,
            ((v shr 15).toInt() and 0x1F shl 3) or 4 or ((v shr 13).toInt() and 3), (v shr 5).toInt() and 0xFF,
            ((v.toInt() and 0x1F) shl 3) or 4, 1)
        val bytes = intArrayOf(0, 0, 1, 0xBA) + scr + intArrayOf(1, 0x89, 0xC3, 0xF8, 0, 0, 1, 0xE0, 0, 4, 9, 9, 9, 9)
        return ByteArray(bytes.size) { bytes[it].toByte() }
    }

    /**
     * Three consecutive packs with clock values of 1, 2 and 3 seconds, each probed by a fresh
     * Dispatcher with a TimeAdjuster of 0.
     */
    private fun probe(targetUs: Long): SeekResult =
        Dispatcher(TimeAdjuster(0)).probe(BytesInput(pack(1) + pack(2) + pack(3)), targetUs)

    @Test
    fun scrSearchFindsThePackBeforeTheTarget() {
        // A target of 2.5 s falls between the packs, so the result is type 0 with a byte position.
        probe(2_500_000).let { assertEquals(listOf(0, 28L), listOf(it.type.toLong(), it.bytePosition)) }
        probe(2_050_000).let { assertEquals(listOf(0, 28L), listOf(it.type.toLong(), it.bytePosition)) } // within 100 ms
        // A target before the first pack gives type -1 with that pack's time and offset 0.
        probe(500_000).let { assertEquals(listOf(-1, 1_000_000L, 0L), listOf(it.type.toLong(), it.timestampUs, it.bytePosition)) }
        // A target after the last pack gives type -2 with the last pack's 3 s time.
        probe(10_000_000).let { assertEquals(listOf(-2, 3_000_000L, 72L), listOf(it.type.toLong(), it.timestampUs, it.bytePosition)) }
        // Thirty zero bytes contain no pack, so the probe returns the shared noResult.
        assertEquals(SeekResult.noResult, Dispatcher(TimeAdjuster(0)).probe(BytesInput(ByteArray(30)), 0))
    }

    private fun parse(text: String): List<Any?> {
        val out = ArrayList<Any?>()
        val data = text.toByteArray()
        // Dispatcher(15) parses WebVTT text and hands each parsed subtitle to the callback.
        Dispatcher(15).parse(data, 0, data.size, ParseOptions()) { out.add(it) }
        return out
    }

    @Test
    fun webvttStylesAndCuesAreParsed() {
        // The NOTE block is skipped, the second cue keeps its id line, and 2.500 is read as
        // 2,500,000 microseconds.
        val subtitle = parse("WEBVTT\n\nSTYLE\n::cue(c.yellow) { color: #ffff00; font-weight: bold; font-size: 80%; }\n\n" +
            "NOTE skipped\n\n00:00.000 --> 00:01.000\nHello\n\nid2\n00:01.000 --> 00:02.500\nWorld\n")
            .single() as CueSubtitle
        val cues = subtitle.cues.map { it as CueInfo }
        assertEquals(listOf("Hello", "World"), cues.map { it.text })
        assertEquals(listOf(null, "id2"), cues.map { it.id })
        assertEquals(2_500_000L, cues[1].endUs)
        // The ::cue(c.yellow) rule attaches to the first cue as a single CssStyle with tag c and
        // class yellow.
        val style = cues[0].styles.single() as CssStyle
        assertEquals(listOf("c", setOf("yellow"), 1, -1, 3), listOf(style.tag, style.classes, style.bold, style.italic, style.fontSizeUnit))
        assertEquals(80f, style.fontSize)
        assertTrue(style.hasFontColor)
        // The six-digit colour gains full alpha, giving 0xFFFFFF00.
        assertEquals(0xFFFFFF00.toInt(), style.fontColor)
        // A STYLE block after the first cue fails the parse.
        assertThrows(IllegalArgumentException::class.java) { parse("WEBVTT\n\n00:00.000 --> 00:01.000\nA\n\nSTYLE\n::cue { }\n") }
    }

    @Test
    fun bitmapCacheKeepsSmallBitmapsAndSendsLargeOnesToTheWeakCache() {
        val weak = WeakCache()
        // The 1000-byte limit is weighed against bitmap byte sizes.
        val cache = Dispatcher(1000, weak)
        val small = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888) // 400 bytes
        cache.set(CacheKey(emptyMap(), "a"), small, emptyMap<String, String>())
        cache.set(CacheKey(emptyMap(), "b"), small, emptyMap<String, String>())
        // At 40,000 bytes this bitmap exceeds the whole limit, so it is not kept and goes to the
        // weak cache under its key.
        cache.set(CacheKey(emptyMap(), "big"), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), emptyMap<String, String>())
        assertNotNull(cache.lookup(CacheKey(emptyMap(), "a")))
        assertNull(cache.lookup(CacheKey(emptyMap(), "big")))
        assertTrue(weak.entries.containsKey(CacheKey(emptyMap(), "big")))
        // Two 400-byte entries give a size of 800.
        assertEquals(800, cache.size)
        // Trim level 15 drops the size to 400, level 30 leaves it there, and level 40 empties the
        // cache.
        cache.trimMemory(15)
        assertEquals(400, cache.size)
        cache.trimMemory(30)
        assertEquals(400, cache.size)
        cache.trimMemory(40)
        assertEquals(0, cache.size)
    }

    @Test
    fun triggerFailuresRetrySoonBackOffOrDrop() {
        val service = MeasurementService("app")
        val frontend = MeasurementFrontend(service)
        val uri = TriggerUri("https://t", 7, 1234L)
        // Every onFailure call below works on the same trigger uri, so the frontend's retry state
        // carries over from one case to the next.
        val dispatcher = Dispatcher(0, uri, frontend, false)
        // Backoff: 1, 2, 4, 8 seconds, then past the maximum of 8 the delay resets unscheduled.
        for (expected in listOf(1000L, 2000L, 4000L, 8000L)) {
            dispatcher.onFailure(RuntimeException("x"))
            assertEquals(expected, frontend.retryTask.lastDelayMs)
        }
        // The fifth failure passes the 8 s maximum, which resets retryDelay to 1 without
        // scheduling a new task. The last delay stays 8000 and the uri is queued a fifth time.
        dispatcher.onFailure(RuntimeException("x"))
        assertEquals(listOf(1, 8000L, 5), listOf(frontend.retryDelay.toLong(), frontend.retryTask.lastDelayMs, frontend.pendingTriggerUris().size.toLong()))
        // Retry soon: no timer, background restriction noted.
        frontend.retryDelay = 4
        // A failure whose message is Background restricted takes the retry-soon path, which resets
        // the delay and queues the uri again.
        dispatcher.onFailure(IllegalStateException("Background restricted"))
        assertEquals(listOf(1, true, 6), listOf(frontend.retryDelay, frontend.backgroundRestricted, frontend.pendingTriggerUris().size))
        // Drop: the source's timestamp is still stored, and the next trigger is started.
        dispatcher.onFailure(SecurityException("denied"))
        assertEquals(5, frontend.pendingTriggerUris().size) // the next one is being registered
        val stored = service.preferences.uriSourcesEntry.stored
        // The dropped source is saved as id 7 with its timestamp 1234 in two parallel arrays.
        assertEquals(listOf(7), stored.getIntArray("uriSources")!!.toList())
        assertEquals(listOf(1234L), stored.getLongArray("uriTimestamps")!!.toList())
        assertEquals(1, frontend.nextTriggerRequests)
        // With classification off, a security failure takes the backoff path.
        service.config.overrides[channel.Flags.classifyTriggerErrors] = false
        dispatcher.onFailure(SecurityException("denied"))
        // On the backoff path retryDelay doubles from 1 to 2 and the uri is queued again.
        assertEquals(listOf(2, 6), listOf(frontend.retryDelay, frontend.pendingTriggerUris().size))
        assertFalse(frontend.registeringTrigger)
    }

    @Test
    fun patEntriesAddOneReaderPerProgramPid() {
        // The reader under key 0 handles the PAT, which the consumed section replaces.
        val ts = TsReader(0).apply { readers.put(0, "pat") }
        val section = intArrayOf(0, 0xB0, 0, 0, 0, 0, 0, 0, 0, 0, 0xE0, 0x10, 0, 1, 0xE1, 0, 0, 2, 0xE1, 0, 0xAA, 0xBB)
        val data = ByteParser().apply { wrap(ByteArray(section.size) { section[it].toByte() }, section.size) }
        Dispatcher(ts).consume(data)
        // Afterwards one reader remains, keyed 0x100, and one program map is still expected.
        assertEquals(listOf(1, 0x100), listOf(ts.readers.size(), ts.readers.keyAt(0)))
        assertEquals(1, ts.remainingPmts)
    }

    @Test
    fun smallRoles() {
        // Each appendPair adds a name and value pair, and a null value prints as null.
        val described = Dispatcher("name").apply { appendPair(1, "a"); appendPair(null, "b") }
        assertEquals("String{a=1, b=null}", described.toString())
        val map = Dispatcher(14)
        @Suppress("UNCHECKED_CAST") (map.primary as HashMap<Any, Any>)["k"] = 1
        // unmodifiableMap is a snapshot, so a key added afterwards is not seen through it.
        val snapshot = map.unmodifiableMap
        @Suppress("UNCHECKED_CAST") (map.primary as HashMap<Any, Any>)["k2"] = 2
        assertEquals(mapOf("k" to 1), snapshot)
        val strings = Dispatcher(RuntimeEnvironment.getApplication(), 7)
        // A known resource name resolves through the application's resources.
        assertEquals("Unknown issue with Google Play services.", strings.getStringResource("common_google_play_services_unknown_issue"))
        // An unknown name gives null rather than throwing.
        assertNull(strings.getStringResource("no_such_string"))
    }
}
