/*
 * Lets tests read and click Compose activity screens under Robolectric. It finds the Compose roots
 * in an activity's window, lays them out and flattens their unmerged semantics trees, and texts
 * and click read from that flat list. Activities started through launch go into one shared list,
 * so every test that launches must call close, directly or through stopServing. serveActiveAccount
 * prepares the server URL property, the startup providers, the network and the stored device id
 * before any activity starts, and stopServing undoes all of it. Reads go through frame, and
 * waitUntil repeats frame while the app's work on other threads finishes.
 */
package tv.zallador.player.droidTV

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import tvservice.StandInServer
import java.util.concurrent.TimeUnit

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
/** Reads and clicks what an activity's Compose content shows, as a person would see it. */
object Screen {
    /**
     * Searches depth first and does not look inside a RootForTest once it finds one, so only the
     * outermost Compose root on each branch is returned.
     */
    private fun roots(view: View): List<RootForTest> = when {
        view is RootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every semantics node the activity shows, laid out as it is now. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        // Walks in pre-order, so a node always comes before its descendants and a later first()
        // match picks the outermost node.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        // Compose lays out what changed when the view draws; Robolectric draws nothing by itself.
        return roots(activity.window.decorView).onEach { it.measureAndLayoutForTest() }
            .flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Screen is an object, so this list is shared by every test in the process until close empties
     * it.
     */
    private val launched = mutableListOf<ActivityController<*>>()

    /** Starts an activity as the system does and keeps it to be closed by [close]. */
    fun <T : Activity> launch(controller: ActivityController<T>): T {
        launched += controller
        // setup drives the activity through create, start, postCreate, resume and visible, so its
        // Compose content exists when this returns.
        return controller.setup().get()
    }

    /**
     * Destroys what [launch] started and runs what they left on the main looper. Robolectric
     * drops pending main-looper work between tests, and Compose's shared UI dispatcher would wait
     * for that work for ever.
     */
    fun close() {
        // Controllers are torn down in the order they were launched.
        launched.forEach { it.pause().stop().destroy() }
        launched.clear()
        // Runs tasks due within one second of looper time, such as callbacks that the destroyed
        // activities posted with a delay.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * The stand-in TV service on this machine, the app pointed at it and started as Android does,
     * online, with [deviceId] linked to an account the test made active.
     */
    fun serveActiveAccount(deviceId: String): StandInServer {
        val server = StandInServer.start(0)
        System.setProperty("tvservice.url", server.url())
        startProviders()
        online()
        // The id is stored before any activity starts, so the app uses it instead of creating its
        // own.
        RuntimeEnvironment.getApplication().getSharedPreferences("5iktv_simple", Context.MODE_PRIVATE)
            .edit().putString("device_id", deviceId).commit()
        // The account is linked to user viewer and given the same expiration that the tests pass
        // to MainActivity as an extra.
        server.linkDevice(deviceId, "viewer")
        server.activateAccount("viewer", "2099-12-31")
        return server
    }

    /** Closes what the test started and stops [server]. */
    fun stopServing(server: StandInServer) {
        close()
        server.stop()
        // Clearing both properties keeps one test's server URL or channel path from reaching the
        // next test in the same process.
        System.clearProperty("tvservice.url")
        System.clearProperty("tvservice.channels")
    }

    /** Starts the manifest's providers, as Android does when the app starts (WorkManager's start). */
    fun startProviders() {
        // The authority is the application id followed by androidx-startup, the provider that
        // androidx.startup merges into the manifest.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "tv.zallador.player.androidx-startup")
    }

    /** A Wi-Fi network with internet access, as a TV has (Robolectric's default lacks the capability). */
    fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are attached to whichever network is active at this moment.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Calls frame first, so pending state changes and one frame of layout apply before the texts
     * are read; a node with several Text values gives each of them in order.
     */
    fun texts(activity: Activity): List<String> {
        frame()
        return nodes(activity).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }
    }

    /**
     * Matches a clickable node whose own Text, or a direct child's Text, equals text exactly;
     * grandchildren are not checked.
     */
    fun click(activity: Activity, text: String) = click(activity) { node ->
        (listOf(node) + node.children).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }

    /** Clicks the first clickable node that [which] picks. */
    fun click(activity: Activity, which: (SemanticsNode) -> Boolean) {
        // Takes the first match in pre-order, and first throws NoSuchElementException when no
        // clickable node matches.
        val node = nodes(activity).first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && which(node) }
        // Calls the onClick lambda directly, with no touch dispatch, then idles the looper so the
        // work it posted runs.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Runs what is due on the main looper, one frame on (lazy lists lay out their items in a frame). */
    fun frame() {
        // Compose's global snapshot observer is started once per process, on the first test's
        // main thread state; later tests in a class hand the app's state changes on themselves.
        Snapshot.sendApplyNotifications()
        // 16 ms is about one frame at 60 Hz, so a pending frame callback comes due.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    }

    /** Idles the main looper until [condition] holds, for at most [millis]; the app's calls run on IO threads. */
    fun waitUntil(millis: Long = 10000, condition: () -> Boolean): Boolean {
        // The deadline is in wall time because the awaited work runs on real threads. Each round
        // moves looper time on by 16 ms and sleeps 20 ms, so the default 10000 ms allows at most
        // about 500 rounds.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            frame()
            if (condition()) return true
            Thread.sleep(20)
        }
        // Checks once more after the deadline, so a condition that became true during the last
        // sleep still counts.
        return condition()
    }
}
