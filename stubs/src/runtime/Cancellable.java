// Stand-in: no class behind this name can be had; something that can be cancelled.
package runtime;

public interface Cancellable {
    void cancel();
}
