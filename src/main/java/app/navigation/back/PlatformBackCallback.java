/*
 * Connects a BackCallback to the platform OnBackInvokedDispatcher. setEnabled registers the
 * callback at the given priority and unregisters it when disabled.
 */
package app.navigation.back;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class PlatformBackCallback extends BackCallback {
    public final OnBackInvokedDispatcher dispatcher2;
    public final int priority;
    public final OnBackInvokedCallback callback;
    public boolean registered;

    public PlatformBackCallback(OnBackInvokedDispatcher dispatcher2, int priority) {
        this.dispatcher2 = dispatcher2;
        this.priority = priority;
        // On API level 33 exactly, the callback is a kind 0 BackInvokedAdapter that calls
        // onBackPressed. Other levels use LegacyBackCallback.
        this.callback = Build.VERSION.SDK_INT == 33 ? new BackInvokedAdapter(this, 0) : new LegacyBackCallback(this);
    }

    @Override
    public final void setEnabled(boolean isEnabled) {
        // The registered flag keeps calls paired: enabling twice registers only once, and
        // disabling an unregistered callback does nothing.
        if (isEnabled && !this.registered) {
            this.dispatcher2.registerOnBackInvokedCallback(this.priority, this.callback);
            this.registered = true;
        } else if (!isEnabled && this.registered) {
            this.dispatcher2.unregisterOnBackInvokedCallback(this.callback);
            this.registered = false;
        }
    }
}
