// Stand-in: no class behind this name can be had; the shared editable factory an edit-text holder installs, made at most once under LOCK.
package input;

import android.text.Editable;

public final class EditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile EditableFactory instance;
    public static Class<?> watcherClass;
}
