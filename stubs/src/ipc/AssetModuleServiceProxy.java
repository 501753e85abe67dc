// Stand-in: binder proxy of the asset module service.
package ipc;

import android.os.IBinder;

public final class AssetModuleServiceProxy extends BaseProxy implements AssetModuleService {
    public AssetModuleServiceProxy(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
