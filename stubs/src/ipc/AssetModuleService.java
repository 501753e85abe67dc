// Stand-in: the asset module service's binder interface (calls go through AssetModuleServiceProxy).
package ipc;

import android.os.IInterface;

public interface AssetModuleService extends IInterface {
}
