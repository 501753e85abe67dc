// Stand-in: no class behind this name can be had; a slot holding the inner helper of an edit-text holder.
package edit;

public final class HelperSlot {
    public Object delegate;
}
