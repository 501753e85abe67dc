package tv.zallador.player.droidTV

import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.zallador.player.droidTV.ui.startUp.StartupActivity

@RunWith(RobolectricTestRunner::class)
class StartupActivityTest {
    @Test
    fun withoutNetworkShowsNoInternetAndRetry() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        assertTrue(Screen.waitUntil { Screen.texts(activity).any { it.startsWith("No internet connection") } })
        assertTrue("Retry" in Screen.texts(activity))
    }
}
