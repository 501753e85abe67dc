// Stand-in: no class behind this name can be had; kind 4 tells a font request callback that the request failed with the given status.
package androidx.leanback.widget;

import androidx.core.provider.FontsContractCompat;

public final class e0_2 implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public e0_2(final Object target, final int value, final int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind != 4) {
            throw new IllegalStateException("kind " + this.kind);
        }
        ((FontsContractCompat.FontRequestCallback) this.target).onTypefaceRequestFailed(this.value);
    }
}
