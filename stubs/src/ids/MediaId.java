// Stand-in: no class behind this name can be had; only the members its callers use.
package ids;

import java.util.Objects;

/** A period id: its uid and whether it is an ad. */
public class MediaId {
    public final Object uid;
    public final boolean ad;

    public MediaId(Object uid, boolean ad) {
        this.uid = uid;
        this.ad = ad;
    }

    public boolean isAd() {
        return ad;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaId && Objects.equals(uid, ((MediaId) other).uid) && ad == ((MediaId) other).ad;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, ad);
    }
}
