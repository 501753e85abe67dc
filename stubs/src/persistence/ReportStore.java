// Stand-in: no class behind this name can be had; only the members its callers use.
package persistence;

import java.io.File;
import java.util.List;

/** Crash reports kept in a file store. */
public class ReportStore {
    public final FileStore fileStore;

    public ReportStore(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    /** Deletes each file, and a folder with its contents. */
    public static void deleteAll(List<File> files) {
        for (File file : files) {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) {
                    deleteAll(java.util.Arrays.asList(children));
                }
            }
            file.delete();
        }
    }
}
