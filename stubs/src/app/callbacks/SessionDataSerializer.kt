// Stand-in: the session-data store's serializer, only its session generator a (ActionDispatcher kind 0).
package app.callbacks

import java.util.UUID

class SessionDataSerializer(@JvmField val a: Generator = Generator()) {
    data class SessionDetails(val sessionId: String, val firstSessionId: String, val sessionIndex: Int, val sessionStartTimestampUs: Long)

    class Generator {
        /** A new session that follows current; with no current session it is the first one (index 0). */
        fun a(current: SessionDetails?): SessionDetails {
            val id = UUID.randomUUID().toString().replace("-", "")
            return SessionDetails(id, current?.firstSessionId ?: id, (current?.sessionIndex ?: -1) + 1, System.currentTimeMillis() * 1000)
        }
    }
}
