// Stand-in: the session data the session-data store holds (ActionDispatcher kind 0 builds its replacement value).
package app.callbacks

/** The current session, when the app last went to the background, and per-process data. */
data class SessionData(
    @JvmField val sessionDetails: SessionDataSerializer.SessionDetails,
    @JvmField val backgroundTime: Long?,
    @JvmField val processDataMap: Map<String, Any?>?
)
