// Stand-in: base of an asset pack extraction record: the session id and the pack name (datastore is not on the class path; the name is the code's).
package androidx.datastore.preferences.protobuf;

public class i {
    public final int sessionId;
    public final String packName;

    public i(int sessionId, String packName) {
        this.sessionId = sessionId;
        this.packName = packName;
    }
}
