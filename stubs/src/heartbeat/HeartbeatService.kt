// Stand-in: no class behind this name can be had; only the members its callers use.
package heartbeat

import android.content.Context
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import com.google.firebase.inject.Provider
import com.google.firebase.platforminfo.UserAgentPublisher
import java.util.concurrent.Executor

/** The heart-beat controller (Firebase's constructor is package-private): what it is built from. */
class HeartbeatService(
    @JvmField val context: Context?,
    @JvmField val persistenceKey: String,
    @JvmField val consumers: Set<HeartBeatConsumer>,
    @JvmField val userAgent: Provider<UserAgentPublisher>,
    @JvmField val executor: Executor?
)
