// Stand-in: no class behind this name can be had; kind 25 hands a retrieved typeface to a font request callback.
package runnables;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public IndexedRunnable(final int kind, final Object target, final Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (this.kind != 25) {
            throw new IllegalStateException("kind " + this.kind);
        }
        ((FontsContractCompat.FontRequestCallback) this.target).onTypefaceRetrieved((Typeface) this.value);
    }
}
