/*
 * Supplies one of three objects on demand, chosen by kind and built from the Context of holder's
 * delegate, which must be a ContextModule. Kind 0 gives a new PackFileResolver, kind 1 gives a new
 * PackInstallerBridge, and any other kind gives the app's "local_testing_dir" meta-data string.
 */
package oblanex.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import app.core.CompositeHandler;
import ipc.InstanceProvider;

public final class ComponentFactory implements InstanceProvider
{
    public final int kind;
    public final CompositeHandler holder;
    
    public ComponentFactory(final CompositeHandler holder, final int kind) {
        this.kind = kind;
        this.holder = holder;
    }
    
    @Override
    public final Object get() {
        final int kind = this.kind;
        final CompositeHandler holder = this.holder;
        switch (kind) {
            default: {
                final Context context = ((ContextModule)holder.delegate).context;
                try {
                    // Flag 128 is PackageManager.GET_META_DATA; without it, metaData is not filled
                    // in.
                    final BaseBundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                    if (metaData != null) {
                        return metaData.getString("local_testing_dir");
                    }
                    // Null when the app has no meta-data at all; a missing key also yields null
                    // from getString.
                    return null;
                }
                catch (PackageManager.NameNotFoundException ex) {
                    // An unknown package name likewise gives null instead of an exception.
                    return null;
                }
            }
            case 1: {
                return new PackInstallerBridge(((ContextModule)holder.delegate).context);
            }
            case 0: {
                return new PackFileResolver(((ContextModule)holder.delegate).context);
            }
        }
    }
}
