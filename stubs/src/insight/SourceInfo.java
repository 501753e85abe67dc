// Stand-in: no class behind this name can be had; the source information of a composition group: its key, index and group key.
package insight;

import runtime.GroupReader;

public final class SourceInfo {
    public final Integer key;
    public final int group;
    public final Object groupKey;

    private SourceInfo(final Integer key, final int group, final Object groupKey) {
        this.key = key;
        this.group = group;
        this.groupKey = groupKey;
    }

    public static SourceInfo build(final GroupReader reader, final Integer key, final int group, final Object groupKey) {
        return new SourceInfo(key, group, groupKey);
    }
}
