// Stand-in: no class behind this name can be had; gives a list of items for a key.
package layout;

import java.util.List;

public interface ItemSource {
    List getMergedList(Integer key);
}
