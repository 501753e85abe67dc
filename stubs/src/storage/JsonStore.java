// Stand-in: no class behind this name can be had; parses settings JSON and names the file they are cached in.
package storage;

import org.json.JSONObject;

import settings.AppSettings;

public final class JsonStore {
    public Object file;

    public JsonStore(final Object file) {
        this.file = file;
    }

    /** Expiry: the JSON's expires_at, else now plus its cache_duration seconds (default 3600). */
    public AppSettings parse(final JSONObject json) {
        final long expiresAt = json.has("expires_at") ? json.optLong("expires_at")
                : System.currentTimeMillis() + json.optLong("cache_duration", 3600) * 1000L;
        final AppSettings settings = new AppSettings();
        settings.expiresAtMillis = expiresAt;
        return settings;
    }
}
