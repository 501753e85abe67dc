// Stand-in: no class behind this name can be had; what hosts a screen manager.
package screen;

public class ScreenHost {
}
