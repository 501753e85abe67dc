/*
 * Exercises CompositeHandler, a single class whose role is chosen by the int passed alongside its
 * delegate. The roles covered are naming tracks from resources, a consent record, a progress state
 * that never goes back, session cleanup, logging and event forwarding to a measurement service,
 * crash breadcrumbs, crash startup, and grid item layout. Each test builds the handler with one
 * delegate and the kind number that matches it, because the role only works when delegate and kind
 * agree.
 */
package app.core

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.media3.common.Format
import app.adapters.Dispatcher
import channel.ConsentSource
import channel.ConsentType
import channel.EventScheduler
import channel.MeasurementBridge
import channel.MeasurementService
import crash.BreadcrumbHandler
import crash.CrashCore
import crash.CrashExecutors
import crash.CrashWorker
import crash.PreferenceStore
import kotlinx.coroutines.flow.MutableStateFlow
import leanback.GridLayoutManager
import oblanex.internal.SessionStore
import oblanex.internal.SettingsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import progress.ActiveState
import progress.FinalState
import progress.InitialState
import progress.PendingState
import progress.ProgressState
import settings.AppSettings

@RunWith(RobolectricTestRunner::class)
class CompositeHandlerTest {
    @get:Rule val folder = TemporaryFolder()

    /**
     * Built from resources alone, the handler names media tracks from their Format.
     */
    private val names = CompositeHandler(RuntimeEnvironment.getApplication().resources)

    private fun format(build: Format.Builder.() -> Unit) = Format.Builder().apply(build).build()

    @Test
    fun trackNamesFollowTypeChannelsRolesAndLanguage() {
        // Role flag 2 becomes the leading "Alternate" label. The size is joined with a
        // multiplication sign, and 2 500 000 bit/s is shown as 2.50 Mbps.
        assertEquals("Alternate, 1280 × 720, 2.50 Mbps", names.buildTrackName(format {
            setSampleMimeType("video/avc"); setWidth(1280); setHeight(720); setAverageBitrate(2_500_000); setRoleFlags(2)
        }))
        // No MIME type: an audio codec, or a channel count, makes it an audio track.
        assertEquals("French, 5.1 surround sound", names.buildTrackName(format { setCodecs("mp4a.40.2"); setChannelCount(6); setLanguage("fr") }))
        // One channel reads Mono, six read 5.1 surround sound, and eight read 7.1 surround sound.
        assertEquals("Mono", names.buildTrackName(format { setChannelCount(1) }))
        assertEquals("7.1 surround sound", names.buildTrackName(format { setChannelCount(8) }))
        // The language and role label comes before the channel text.
        assertEquals("CC, Surround sound", names.buildTrackName(format { setChannelCount(3); setRoleFlags(0x400) }))
        assertEquals("640 × 480", names.buildTrackName(format { setWidth(640); setHeight(480) }))
        // When no field is usable the name is Unknown. An undetermined language code is added in
        // parentheses instead of being named.
        assertEquals("Unknown", names.buildTrackName(format { }))
        assertEquals("Unknown (und)", names.buildTrackName(format { setLanguage("und") }))
        assertEquals("Director", names.buildTrackName(format { setLabel("Director") }))
        // join skips empty parts, so no separator is doubled.
        assertEquals("a, b, c", names.join("a", "", "b", "c"))
    }

    @Test
    fun consentCodesAndSerialization() {
        // Kind 17 makes the handler a consent record for four consent types.
        val consent = CompositeHandler(17)
        consent.setConsentFromCode(ConsentType.AD_STORAGE, -20)
        consent.setConsentFromCode(ConsentType.ANALYTICS_STORAGE, 30)
        consent.setConsentFromCode(ConsentType.AD_USER_DATA, 99)
        consent.setStatus(ConsentType.AD_PERSONALIZATION, ConsentSource.TCF)
        // The string is a leading 1 followed by one source code per type, in the order AD_STORAGE,
        // ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION. So code -20 gave API, 30 gave
        // INITIALIZATION and 99 gave UNSET.
        assertEquals("1" + ConsentSource.API.code + ConsentSource.INITIALIZATION.code + ConsentSource.UNSET.code + ConsentSource.TCF.code, consent.toString())
        // A new record reports UNSET for all four types.
        assertEquals("1" + ConsentSource.UNSET.code.toString().repeat(4), CompositeHandler(17).toString())
    }

    @Test
    fun progressOnlyRisesAndEndsAtFinal() {
        // Kind 3 wraps a progress state flow that starts at InitialState.instance.
        val progress = CompositeHandler(3)
        assertEquals(InitialState.instance, progress.getState())
        progress.updateState(ActiveState(2))
        progress.updateState(ActiveState(1))
        progress.updateState(PendingState())
        // A lower ActiveState or a PendingState does not replace level 2, so progress never moves
        // back.
        assertEquals(2, progress.getState().level)
        progress.updateState(FinalState())
        progress.updateState(ActiveState(5))
        // Once FinalState is reached, any later update is ignored.
        assertTrue(progress.getState() is FinalState)
        // A state of no known kind is unreachable.
        (progress.delegate as MutableStateFlow<Any?>).value = object : ProgressState(1) {}
        assertThrows(RuntimeException::class.java) { progress.updateState(ActiveState(5)) }
    }

    @Test
    fun sessionsOfOtherVersionsNotListedAreDeleted() {
        // Each session is a folder holding a subfolder named after its version. The helper returns
        // the session folder itself.
        fun session(name: String, version: Int) = folder.newFolder(name, version.toString()).parentFile!!
        val listed = session("a", 1)
        val sameVersion = session("b", 2)
        val stale = session("c", 1)
        // The store reports version 2. Kind 15 keeps sessions that are listed or already at that
        // version and deletes the rest, here c.
        CompositeHandler(SessionStore(folder.root) { 2L }, 15).onSuccess(listOf("a"))
        assertTrue(listed.exists() && sameVersion.exists())
        assertFalse(stale.exists())
    }

    @Test
    fun loggerCallbackPicksChannelByLevelAndFlags() {
        val logger = CompositeHandler(MeasurementBridge(MeasurementService("app")), 19)
        // Levels 1 to 3 log at VERBOSE, DEBUG and INFO with the arguments joined by commas. The
        // first flag adds a [service] prefix and the second a [client] prefix. Level 5 logs at
        // ERROR and prints no arguments.
        logger.zza(1, "one", listOf("x"), false, false)
        logger.zza(2, "two", listOf("x", "y"), true, false)
        logger.zza(3, "three", listOf("x", "y", "z"), false, false)
        logger.zza(5, "five", listOf(1, 2, 3, 4), false, true)
        assertEquals(
            listOf(Log.VERBOSE to "one: x", Log.DEBUG to "[service] two: x, y", Log.INFO to "three: x, y, z", Log.ERROR to "[client] five"),
            ShadowLog.getLogsForTag("FA").map { it.type to it.msg })
    }

    @Test
    fun eventsWithoutPackageAreDroppedOthersLoggedThroughTheRunner() {
        val service = MeasurementService("app")
        // The runner lambda runs each task at once, so the forwarded event is visible as soon as
        // logEvent returns.
        val logger = CompositeHandler(EventScheduler(service) { it.run() }, 24)
        // An empty package name cannot be attributed. The event is dropped and a client-prefixed
        // error is logged under the FA tag.
        logger.logEvent("", "dropped", Bundle())
        logger.logEvent("tv.app", "opened", Bundle())
        assertEquals(listOf("tv.app/opened"), service.loggedEvents)
        assertEquals("[client] AppId not known when logging event: dropped", ShadowLog.getLogsForTag("FA").first().msg)
    }

    @Test
    fun breadcrumbsAreLoggedOnlyAfterAHandlerIsRegistered() {
        // The crash worker runs tasks inline, which keeps breadcrumb writes synchronous for the
        // assertions.
        val core = CrashCore(System.currentTimeMillis(), CrashExecutors(CrashWorker { it.run() }))
        val receiver = CompositeHandler(null, 9)
        // Before registerHandler there is nothing to receive the event, so it leaves no log line.
        receiver.onEvent("ignored", Bundle())
        receiver.registerHandler(BreadcrumbHandler(core))
        receiver.onEvent("x", Bundle().apply { putInt("a", 1) })
        assertEquals(1, core.logLines.size)
        // The breadcrumb line ends with a $A$ marker followed by the event name and its Bundle
        // parameters as JSON.
        assertTrue(core.logLines[0].endsWith(" \$A\$:{\"name\":\"x\",\"parameters\":{\"a\":1}}"))
    }

    @Test
    fun startupSendsCachedReportsOnlyWithSettingsAndCrashesAreQueued() {
        val store = PreferenceStore(CrashExecutors(CrashWorker { it.run() }))
        // Kind 8 wraps a Dispatcher whose secondary is the store, and it continues startup once
        // settings arrive.
        val continuation = CompositeHandler(Dispatcher(0).apply { secondary = store }, 8)
        // Kind 27 records an uncaught exception as a pending report in the store's report manager.
        CompositeHandler(store, 27).handleUncaughtException(object : SettingsProvider {}, Thread.currentThread(), IllegalStateException("boom"))
        assertEquals(1, store.reportManager.pending.size)

        // With null settings the task result is null and startup stays incomplete, so the cached
        // report is not sent.
        assertEquals(null, continuation.then(null).result)
        assertFalse(store.startupComplete.task.isComplete)
        // With settings present, the pending report moves to sent and startup completes.
        continuation.then(AppSettings())
        assertTrue(store.reportManager.pending.isEmpty() && store.reportManager.sent.size == 1)
        assertTrue(store.startupComplete.task.isComplete)
    }

    @Test
    fun gridItemsAreLaidOutFromTheEdgeInFlowDirection() {
        val laid = ArrayList<List<Int>>()
        // The override records the four values passed to g1 for each child.
        val layout = object : GridLayoutManager() {
            override fun g1(child: View, row: Int, start: Int, end: Int, secondaryStart: Int) {
                laid.add(listOf(row, start, end, secondaryStart))
            }
        }
        layout.rowSize = 50
        layout.J = 5
        layout.X.primaryAxis.apply { i = 1000; j = 10; k = 20 }
        layout.X.secondaryAxis.j = 3
        val grid = CompositeHandler(layout, 30)
        val view = View(RuntimeEnvironment.getApplication())
        // Row 1 is placed one rowSize, 50, further along the secondary axis than row 0. Here the
        // item spans its given offset, 100, to 100 + 40.
        grid.addItem(view, 0, 40, 1, 100)
        // Int.MIN_VALUE means no offset was given, so the item starts from the edge, at 10 here.
        grid.addItem(view, 1, 40, 0, Int.MIN_VALUE)
        layout.V.c = true
        // With the flow reversed, the offset marks the item's end, so offset 100 gives a span of
        // 60 to 100.
        grid.addItem(view, 2, 40, 0, 100)
        // Int.MAX_VALUE means no offset in the reversed flow, so the item ends at the far edge,
        // 980, and starts at 940.
        grid.addItem(view, 3, 40, 0, Int.MAX_VALUE)
        assertEquals(listOf(listOf(1, 100, 140, 48), listOf(0, 10, 50, -2), listOf(0, 60, 100, -2), listOf(0, 940, 980, -2)), laid)
        layout.v.itemCount = 7
        layout.w = 2
        // The count is the adapter's 7 items plus the 2 set on the layout, giving 9.
        assertEquals(9, grid.getItemCount())
    }
}
