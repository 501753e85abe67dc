// Stand-in: no class behind this name can be had; manages screens: its parent screen, its controller with the host, and its lifecycle dispatcher.
package screen;

public class ScreenManager {
    public Screen parentScreen;
    public Controller controller;
    public LifecycleDispatcher lifecycleDispatcher;

    public static class Controller {
        public ScreenHost host;
    }
}
