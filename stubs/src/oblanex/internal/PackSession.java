// Stand-in: no class behind this name can be had; only the members its callers use.
package oblanex.internal;

/** An asset pack session: its id and its pack. */
public class PackSession {
    public final int sessionId;
    public final Pack pack;

    public PackSession(int sessionId, String packName) {
        this.sessionId = sessionId;
        this.pack = new Pack(packName);
    }

    /** The pack a session is for. */
    public static final class Pack {
        public final String name;

        public Pack(String name) {
            this.name = name;
        }
    }
}
