// Stand-in: a callback interface of GMS under its short name (no served class has it); its members are no-ops in CompositeHandler.
package com.google.android.gms.common.internal;

public interface e {
    int getFlags();

    void h(int value);

    void onReset();
}
