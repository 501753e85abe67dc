// Stand-in: no class behind this name can be had; reads composition groups: the open group (negative when none) and each group's key.
package runtime;

public final class GroupReader {
    public int currentGroup = -1;
    public int[] groups = new int[0];

    public Object keyAt(final int[] groups, final int index) {
        return groups[index];
    }
}
