// Stand-in: no class behind this name can be had; a screen manager's lifecycle dispatcher (app.media.TypedHolder kind 24 is one).
package screen;

public interface LifecycleDispatcher {
    void dispatchActivityCreated(boolean recursive);
    void dispatchAttached(boolean recursive);
    void dispatchCreated(boolean recursive);
    void dispatchDestroyed(boolean recursive);
    void dispatchDetached(boolean recursive);
    void dispatchPaused(boolean recursive);
    void dispatchPreAttached(boolean recursive);
    void dispatchPreCreated(boolean recursive);
    void dispatchResumed(boolean recursive);
    void dispatchSaveInstanceState(boolean recursive);
    void dispatchStarted(boolean recursive);
    void dispatchStopped(boolean recursive);
    void dispatchViewCreated(boolean recursive);
    void dispatchViewDestroyed(boolean recursive);
}
