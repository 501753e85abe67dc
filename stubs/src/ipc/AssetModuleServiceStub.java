// Stand-in: service side of the asset module interface; read only for its class initialisation marker.
package ipc;

public final class AssetModuleServiceStub {
    public static final int marker = 0;

    private AssetModuleServiceStub() {
    }
}
