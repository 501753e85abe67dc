/*
 * Offers three fixed-level channels that write to the platform log under "FA"; each also keeps its
 * last line so it can be read back.
 */
package channel;

import android.util.Log;

/** The measurement log: an error, a warning and a verbose channel. */
public class Logger {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel verbose = new Channel(Log.VERBOSE);
    /** Set once the logger is ready for use. */
    public boolean initialized = true;

    /** Wraps a value logged as an argument. */
    public static Object wrap(Object value) {
        // Returns the value unchanged; concatenation then renders it, with null as "null".
        return value;
    }

    /** One log level; the last message written is kept. */
    public static final class Channel {
        public final int priority;
        public String lastMessage;

        Channel(int priority) {
            this.priority = priority;
        }

        public void logWithArg(Object arg, String message) {
            // e.g. message "Retry" and arg 3 write "Retry: 3"; there is no scope prefix here.
            write(message + ": " + arg);
        }

        public void logWithArgs(String message, Object arg1, Object arg2) {
            write(message + ": " + arg1 + ", " + arg2);
        }

        public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
            write(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
        }

        private void write(String text) {
            // lastMessage keeps the full formatted line, the same text that is printed.
            lastMessage = text;
            Log.println(priority, "FA", text);
        }
    }
}
