/*
 * Adapts the platform back-invoked callback. Kind 0 calls a PlatformBackCallback's onBackPressed,
 * and any other kind runs target as a Runnable.
 */
package app.navigation.back;

import android.window.OnBackInvokedCallback;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokedAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onBackInvoked() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((PlatformBackCallback) obj).onBackPressed();
                return;
            default:
                ((Runnable) obj).run();
                return;
        }
    }
}
