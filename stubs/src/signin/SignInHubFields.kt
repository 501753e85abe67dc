// Stand-in: SignInHubActivity's result code (N) and result data (O), which play-services-auth keeps private.
package signin

import android.content.Intent
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity

val SignInHubActivity.N: Int get() = field("zbe") as Int

val SignInHubActivity.O: Intent? get() = field("zbf") as Intent?

private fun SignInHubActivity.field(name: String): Any? =
    SignInHubActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
