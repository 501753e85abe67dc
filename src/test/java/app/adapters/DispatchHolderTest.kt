/*
 * Tests several roles of DispatchHolder, each picked by the constructor used. The roles are
 * appending encoded query parameters to a URL, an event timeline over subtitle cues, and a line
 * reader over queued lines and a BufferedReader. Others copy prefixed values between WorkManager
 * Data and a Bundle, build a chained toString, and report an upload's outcome to
 * UploadQueueService. Every test builds a fresh holder and checks results through the holder's
 * members or the collaborators it writes to.
 */
package app.adapters

import android.os.Bundle
import androidx.work.Data
import channel.UploadQueueService
import channel.QueuedBatch
import e7.d_2
import java.io.BufferedReader
import java.io.StringReader
import java.util.ArrayDeque
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchHolderTest {
    @Test
    fun urlParamsAreEncodedAndJoined() {
        val params = linkedMapOf<String, String?>("q" to "a b", "n" to null)
        // Spaces are encoded as + and a null value becomes an empty value. The separator is ? for
        // a bare URL and & after an existing query, and a URL that already ends in & gets no
        // second one.
        assertEquals("https://x/a?q=a+b&n=", DispatchHolder.buildUrlWithParams("https://x/a", params))
        assertEquals("https://x/a?k=1&q=a+b&n=", DispatchHolder.buildUrlWithParams("https://x/a?k=1", params))
        assertEquals("https://x/a?k=1&q=a+b&n=", DispatchHolder.buildUrlWithParams("https://x/a?k=1&", params))
    }

    /**
     * The cue's text is c followed by its start time, so results can be matched by text; e is set
     * to the given line value.
     */
    private fun cue(line: Float, start: Long, end: Long) =
        d_2(d_2.Builder("c$start").apply { e = line }.a(), start, end)

    @Test
    fun cueTimelineGivesEventsAndStacksUnpositionedCues() {
        val positioned = cue(5f, 500, 1500)
        // Two cues use line -Float.MAX_VALUE and count as unpositioned. Their starts and ends give
        // six distinct event times: 0, 200, 500, 800, 1000 and 1500.
        val holder = DispatchHolder(arrayListOf(cue(-3.4028235E38f, 0, 1000), positioned, cue(-3.4028235E38f, 200, 800)))
        assertEquals(6, holder.h())
        // c returns the index of the first event after the given time: after 500 the next event is
        // 800, at index 3. After the last event, 1500, it returns -1.
        assertEquals(3, holder.c(500))
        assertEquals(-1, holder.c(1500))
        assertEquals(500L, holder.d(2))
        // d only accepts indices below the event count of 6.
        assertThrows(IllegalArgumentException::class.java) { holder.d(6) }
        val shown = holder.f(600).map { it as d_2.Cue }
        assertEquals(listOf("c500" to 5f, "c0" to -1f, "c200" to -2f), shown.map { it.text to it.e })
        assertEquals(listOf<Any?>(positioned.a), holder.f(1000)) // the first cue's end is exclusive
    }

    @Test
    fun lineReaderServesQueuedLinesThenTrimmedNonBlankLines() {
        // Queued lines come back untouched and before any reader line. Reader lines are then
        // trimmed and blank ones skipped, so three calls yield three lines.
        val reader = DispatchHolder(ArrayDeque(listOf(" queued ")), BufferedReader(StringReader("  a  \n\n b\n")))
        assertEquals(listOf(" queued ", "a", "b"), List(3) { reader.nextLine() })
        assertFalse(reader.hasNextLine())
        assertThrows(NoSuchElementException::class.java) { reader.nextLine() }
    }

    @Test
    fun valuesMoveBetweenDataAndBundleUnderAPrefix() {
        val data = Data.Builder().putString("p_s", "v").putInt("p_i", 3).putLong("p_l", 9L)
            .putStringArray("p_arr", arrayOf("x", "")).build()
        // With a prefix and Data, each transfer reads the prefix plus the name from the Data and
        // writes the bare name into a Bundle kept in tertiary.
        val toBundle = DispatchHolder("p_", data)
        toBundle.transferString("s")
        toBundle.transferInt("i")
        toBundle.transferLong("l")
        toBundle.transferLong("none", 5L) // absent: the default
        // The empty string in the array comes back as null in the returned list.
        assertEquals(listOf("x", null), toBundle.transferStringList("arr"))
        val bundle = toBundle.tertiary as Bundle
        assertEquals(listOf<Any?>("v", 3, 9L, 5L, listOf("x", null)), listOf(bundle.getString("s"), bundle.getInt("i"),
            bundle.getLong("l"), bundle.getLong("none"), bundle.getStringArrayList("arr")))

        val builder = Data.Builder()
        // With a Bundle, a Data.Builder and 4, transfers run the other way, reading bare names and
        // writing them under the q_ prefix.
        val toData = DispatchHolder("q_", bundle, builder, 4)
        toData.transferString("s")
        toData.transferInt("i")
        toData.transferLong("l")
        assertEquals(listOf("x", null), toData.transferStringList("arr"))
        val out = builder.build()
        // The null list entry is written back into the Data array as an empty string.
        assertEquals(listOf<Any?>("v", 3, 9L, listOf("x", "")),
            listOf(out.getString("q_s"), out.getInt("q_i", -1), out.getLong("q_l", -1), out.getStringArray("q_arr")!!.toList()))
    }

    @Test
    fun toStringListsChainedValuesAndUploadOutcomes() {
        val helper = DispatchHolder("Name", 26)
        (helper.secondary as g5.i).c = g5.i(7, false).apply {
            b = intArrayOf(1, 2)
            c = g5.i(7, false)
        }
        // toString prints the name and then the chained values inside braces.
        assertEquals("Name{[1, 2], null}", helper.toString())

        val service = UploadQueueService()
        service.c.pendingApps.add("app")
        // Status 204 deletes the batch by its id 11 and marks the app as uploaded.
        DispatchHolder("app", QueuedBatch(11L), service, 13).i(null, 204, null, null, null)
        assertEquals(listOf(11L), service.c.deleted)
        assertEquals(listOf("app"), service.uploadedApps)
        // Status 304 with a body retries batch 12 instead of deleting it.
        DispatchHolder("app", QueuedBatch(12L), service, 13).i(null, 304, null, "busy".toByteArray(), null)
        assertEquals(listOf(12L), service.c.retried)
        // Each of the two uploads counts one request and one ended upload.
        assertEquals(listOf(1, 2, false), listOf(service.uploadRequests, service.uploadsEnded, service.H))
    }
}
