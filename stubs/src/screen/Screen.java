// Stand-in: no class behind this name can be had; a screen and the manager that owns it.
package screen;

public class Screen {
    public ScreenManager ownerManager;

    public ScreenManager getOwnerManager() {
        return this.ownerManager;
    }
}
