/*
 * Completes a back press for an input registered with a ComponentHolder. onBackPressed first
 * dispatches a start if none is active. If the holder's tracker then shows this input owning a
 * direction -1 gesture, it clears the tracker, sends the back to the fallback action or the
 * registered listener, and sets the tracker to idle.
 */
package app.navigation.back;

import app.adapters.ComponentHolder;

import android.util.Log;

import app.callbacks.Dispatcher;

import backstack.ListenerEntry;
import backstack.ResultCallback;

import checks.StateChecks;

import fragmenthost.PlayerHost;

import app.livetv.ui.ListenerRegistry;

import tv.zallador.player.droidTV.ui.liveTv.LiveTvActivity;

/**
 * Input that forwards completed back gestures to the dispatcher it has been added to.
 */
public abstract class BackCallback {

    /**
     * Must be set before onBackPressed is called. If it is null, the call goes to
     * StateChecks.fail.
     */
    public ComponentHolder dispatcher;

    public boolean enabled;

    public final void onBackPressed() {
        ComponentHolder componentHolder = this.dispatcher;
        if (componentHolder != null) {
            boolean active = this.enabled;
            // Dispatching a start first lets a plain key press follow the same start-then-complete
            // path as a gesture.
            if (!active) {
                componentHolder.dispatchStart(this, null);
            }
            BackGestureTracker trackingCallback = (BackGestureTracker) componentHolder.tracker;
            Dispatcher target = (Dispatcher) componentHolder.fallback;
            // Only complete when this input owns the gesture in progress.
            if (equals(trackingCallback.activeInput) && -1 == trackingCallback.activeDirection) {
                ListenerEntry listenerEntry = trackingCallback.activeEntry;
                if (listenerEntry == null) {
                    // If no entry was captured at start, one is looked up for direction -1.
                    listenerEntry = trackingCallback.findEntry(-1);
                }
                // The tracker is cleared before any handler runs.
                trackingCallback.activeEntry = null;
                trackingCallback.activeDirection = 0;
                trackingCallback.activeInput = null;
                if (listenerEntry == null) {
                    ((ResultCallback) target.target).action.run();
                } else {
                    ListenerRegistry registry = (ListenerRegistry) listenerEntry.registry;
                    // sourceKind 0 means the source is a LiveTvActivity. Any other value is
                    // treated as a PlayerHost.
                    switch (registry.sourceKind) {
                        case 0:
                            Log.d("LiveTvActivity", "Back button pressed - navigating to MainActivity");
                            LiveTvActivity activity = (LiveTvActivity) registry.source;
                            activity.navigateBackToMain(activity.getCurrentChannelIndex());
                            break;
                        default:
                            PlayerHost playerHost = (PlayerHost) registry.source;
                            playerHost.runPendingActions(true);
                            // The host pops its own back stack only while its back callback is
                            // enabled. Otherwise the press goes up to the host's back dispatcher.
                            if (playerHost.backCallback.enabled) {
                                playerHost.popBackStackNow();
                            } else {
                                playerHost.host.backDispatcher().dispatchBack();
                            }
                            break;
                    }
                }
                trackingCallback.state.setValue(IdleState.IDLE);
            }
            // This resets even when another input owns the gesture, so the next press dispatches a
            // new start.
            this.enabled = false;
            return;
        }
        StateChecks.fail("This input is not added to any dispatcher.");
    }

    /**
     * Does nothing here. PlatformBackCallback overrides it.
     */
    public void setEnabled(boolean isEnabled) {

    }
}
