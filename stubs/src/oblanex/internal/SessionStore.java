// Stand-in: session directories under a root; a session's version is the highest numbered directory in it.
package oblanex.internal;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SessionStore {
    public interface VersionSource {
        long currentVersion();
    }

    public final File root;
    public final VersionSource versionSource;

    public SessionStore(File root, VersionSource versionSource) {
        this.root = root;
        this.versionSource = versionSource;
    }

    public List<File> listSessions() {
        List<File> sessions = new ArrayList<>();
        File[] files = root.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    sessions.add(file);
                }
            }
        }
        return sessions;
    }

    /** -1 when the session holds no numbered directory. */
    public static long versionOf(File session) {
        long version = -1;
        File[] files = session.listFiles();
        if (files != null) {
            for (File file : files) {
                try {
                    version = Math.max(version, Long.parseLong(file.getName()));
                } catch (NumberFormatException e) {
                    // not a version directory
                }
            }
        }
        return version;
    }

    public static boolean deleteSession(File session) {
        File[] files = session.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteSession(file);
            }
        }
        return session.delete();
    }
}
