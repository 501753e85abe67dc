// Stand-in: no class behind this name can be had; only the members its callers use.
package crash;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts cached crash report files: names starting with the prefix. */
public class ReportFileFilter implements FilenameFilter {
    public final String prefix;

    public ReportFileFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(prefix);
    }
}
