// Stand-in: no class behind this name can be had; only the members its callers use.
package records;

import android.net.Uri;

/** A media source: active or not, prepared or not, and the URI it loads. */
public class MediaSourceRecord {
    public boolean active;
    public boolean prepared;
    public Uri uri;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void load(Uri uri) {
        this.uri = uri;
    }
}
