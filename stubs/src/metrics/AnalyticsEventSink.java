// Stand-in: no class behind this name can be had; only the members its callers use.
package metrics;

/** Keeps the last event dispatched to it. */
public class AnalyticsEventSink {
    public static class Context {
        public Object mediaId;
    }

    public final Context context = new Context();
    public Object lastEventTime;
    public int lastEventId;
    public EventFactory lastFactory;

    public Object getEventTime(Object mediaId) {
        return mediaId;
    }

    public void dispatch(Object eventTime, int eventId, EventFactory factory) {
        lastEventTime = eventTime;
        lastEventId = eventId;
        lastFactory = factory;
    }
}
