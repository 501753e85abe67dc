// Stand-in: no class behind this name can be had; a loaded item that can be copied with a list applied.
package parse;

import java.util.List;

public interface ParsedItem {
    Object copy(List list);
}
