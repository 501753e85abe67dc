/*
 * Holds named flags with fixed defaults. Flag.get returns the default whatever app id it is given,
 * so per-app values come only from Config's overrides; without one, Config.isEnabled reads
 * classifyTriggerErrors as true.
 */
package channel;

/** Measurement flags with their default values. */
public final class Flags {
    /** Whether a failed trigger registration is classified (retry soon, backoff or drop). */
    public static final Flag classifyTriggerErrors = new Flag("classify_trigger_errors", Boolean.TRUE);
    /** The largest retry delay, in seconds, before a failed trigger waits for the next try. */
    public static final Flag maxTriggerRetryDelay = new Flag("max_trigger_retry_delay", 8);

    /**
     * Private, so Flags serves only as a holder of constants.
     */
    private Flags() {
    }

    /** A named flag; get gives its default value. */
    public static final class Flag {
        public final String name;
        public final Object defaultValue;

        public Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public Object get(Object appId) {
            return defaultValue;
        }
    }
}
