/*
 * Value type that adds a final index, size and name to the base value and base name passed to the
 * superclass.
 */
package oblanex.internal;

public final class PackEntry extends androidx.datastore.preferences.protobuf.i
{
    public final int index;
    public final long size;
    public final String name;
    
    public PackEntry(final int baseValue, final int index, final long size, final String baseName, final String name) {
        super(baseValue, baseName);
        this.index = index;
        this.size = size;
        this.name = name;
    }
}
