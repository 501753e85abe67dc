/*
 * Builds its config, logger, preferences and id provider in the constructor, so none of them is
 * null afterwards. The static checks guard callers holding components that may be missing or not
 * ready: each throws IllegalStateException, "Component not created" for null and "Component not
 * initialized" otherwise. logEvent records events as "package/name" and writes them to the
 * platform log.
 */
package channel;

/** The measurement service: its config, log, preferences and app id. */
public class MeasurementService {
    public final Config config;
    public final Logger logger;
    public final Preferences preferences;
    private final IdProvider ids;

    public MeasurementService(String appId) {
        this.config = new Config();
        this.logger = new Logger();
        this.preferences = new Preferences();
        this.ids = new IdProvider(appId);
    }

    public IdProvider idProvider() {
        return ids;
    }

    /** Fails unless the logger exists and is initialized. */
    public static void ensureInitialized(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
        // Checked after null, so the message tells a missing logger from one not yet ready.
        if (!logger.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    /** Fails unless the preferences exist and are active. */
    public static void ensureActive(Preferences preferences) {
        if (preferences == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!preferences.active) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    /** The log by level and scope, for the measurement logger's callback. */
    public final MeasurementLog log = new MeasurementLog();
    /** The events logged, as "package/name". */
    public final java.util.List<String> loggedEvents = new java.util.ArrayList<>();

    /** Logs an event for a package. */
    public void logEvent(String packageName, String eventName, android.os.Bundle params) {
        // Locked because logEvent may run on executor threads, such as those EventRunner posts to.
        synchronized (loggedEvents) {
            loggedEvents.add(packageName + "/" + eventName);
        }
        android.util.Log.d("FA", "Logging event: " + packageName + " " + eventName + " " + params);
    }

    /** Fails unless the log is initialized. */
    public static void checkInitialized(MeasurementLog log) {
        // A null log fails on this field read with NullPointerException instead.
        if (!log.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    /** Gives the app id. */
    public static final class IdProvider {
        private final String appId;

        IdProvider(String appId) {
            this.appId = appId;
        }

        /**
         * Returns the app id given to the service's constructor.
         */
        public String getAppId() {
            return appId;
        }
    }
}
