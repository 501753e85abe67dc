/*
 * Holds untyped references for one settings fetch, plus a static helper that logs the settings
 * JSON at debug level. The fields are public and mutable, so the code that assigns them decides
 * their types.
 */
package app.core;

import android.util.Log;

import org.json.JSONObject;

/**
 * What a settings fetch is stored through (TypedHolder kind 14): the parser and cache store, the
 * request, the context whose preferences keep the instance id, the current settings and the task
 * completed with them.
 */
public final class SettingsLoader {
    public Object settingsParser;
    public Object settingsStore;
    public Object request;
    public Object context;
    public Object settings;
    public Object settingsTask;

    /**
     * Logs the settings at debug level, prefixed by message, when the crash reporter's tag logs it.
     */
    public static void logSettings(final JSONObject json, final String message) {
        // This check means the JSON is converted to a string only when debug logging is on for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message + json.toString());
        }
    }
}
