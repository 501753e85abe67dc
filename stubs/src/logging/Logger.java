// Stand-in: a tagged logger over android.util.Log.
package logging;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.i(tag, message);
    }

    public void logException(Throwable error, String message) {
        Log.e(tag, message, error);
    }

    public void logFormat(String format, Object[] args) {
        Log.e(tag, String.format(Locale.US, format, args));
    }
}
