/*
 * Covers two roles of signin.Dispatcher, chosen by constructor. The first is an index builder that
 * collects ints into a keyed flag set and refuses any use after build. The second is a loader
 * observer whose change event finishes a SignInHubActivity with the result held in the activity.
 */
package signin

import android.content.Intent
import androidx.loader.content.Loader
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracks.TrackRegistry

@RunWith(RobolectricTestRunner::class)
class DispatcherAndroidTest {
    @Test
    fun indexBuilderCollectsUntilBuild() {
        val builder = Dispatcher()
        builder.addIndex(3)
        builder.addIndex(7)
        val flags = builder.build().flags
        // Keys come out in the order they were added, 3 then 7.
        assertEquals(listOf(3, 7), (0 until flags.size()).map { flags.keyAt(it) })
        // Build closes the builder, so both adding and building again throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { builder.addIndex(1) }
        assertThrows(IllegalStateException::class.java) { builder.build() }
    }

    @Test
    fun observedChangeFinishesSignInWithItsResult() {
        val activity = Robolectric.buildActivity(SignInHubActivity::class.java).get()
        val data = Intent("done")
        // The activity's private fields are set by reflection; the observer passes them to
        // setResult, as the shadow's resultCode and resultIntent show.
        SignInHubActivity::class.java.getDeclaredField("zbe").apply { isAccessible = true }.setInt(activity, 5)
        SignInHubActivity::class.java.getDeclaredField("zbf").apply { isAccessible = true }.set(activity, data)
        val observer = Dispatcher(null as Loader<*>?, TrackRegistry(activity))
        // A null change still sets the flag and finishes the activity.
        observer.onChanged(null)
        assertTrue(observer.flag)
        assertEquals(5, shadowOf(activity).resultCode)
        assertSame(data, shadowOf(activity).resultIntent)
        assertTrue(activity.isFinishing)
    }
}
