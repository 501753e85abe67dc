// Stand-in: no class behind this name can be had; the callback a presenter holder answers (float parameters, ignored).
package menu;

public interface PresenterCallback {
    void onFloatParameter(int key, float value);
}
