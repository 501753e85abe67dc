/*
 * Bridges the platform's back callback to the input: the input is fixed at construction, and every
 * onBackInvoked call goes straight to its onBackPressed.
 */
package app.navigation.back;

import android.window.OnBackInvokedCallback;

/**
 * The platform callback a PlatformBackCallback registers on levels other than 33: a completed back
 * goes to that input's onBackPressed.
 */
public final class LegacyBackCallback implements OnBackInvokedCallback {
    public final PlatformBackCallback input;

    public LegacyBackCallback(PlatformBackCallback input) {
        this.input = input;
    }

    @Override
    public final void onBackInvoked() {
        this.input.onBackPressed();
    }
}
