// Stand-in: no class behind this name can be had; only the members its callers use.
package persistence;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The crash files' folders under a root. */
public class FileStore {
    public Object filesDir;
    public Object reportsDir;
    public Object priorityReportsDir;
    public Object nativeReportsDir;

    public FileStore(File root) {
        this.filesDir = mkdirs(new File(root, "files"));
        this.reportsDir = mkdirs(new File(root, "reports"));
        this.priorityReportsDir = mkdirs(new File(root, "priority-reports"));
        this.nativeReportsDir = mkdirs(new File(root, "native-reports"));
    }

    private static File mkdirs(File dir) {
        dir.mkdirs();
        return dir;
    }

    /** The files as a list; null gives an empty list. */
    public static List<File> safeList(File[] files) {
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }
}
