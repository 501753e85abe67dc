/*
 * Provider whose behaviour is set by the constructor used. Wrapping a CachingProvider yields a new
 * PackCleaner over its PackStore on every get(). The no-argument form forwards get() to a delegate
 * supplied later through the public field.
 */
package oblanex.internal;

import ipc.CachingProvider;
import ipc.InstanceProvider;
import util.Checks;

public final class LazyProvider implements InstanceProvider
{
    public final int kind;
    public CachingProvider delegate;
    
    public LazyProvider(final CachingProvider delegate) {
        this.kind = 0;
        this.delegate = delegate;
    }
    
    public LazyProvider() {
        this.kind = 1;
    }
    
    @Override
    public final Object get() {
        switch (this.kind) {
            default: {
                // The delegate is assigned after construction.
                final CachingProvider delegate = this.delegate;
                Object instance;
                if (delegate != null) {
                    instance = delegate.get();
                }
                else {
                    // Reached when get() runs before the delegate is set; if this call returns,
                    // the caller gets null.
                    Checks.fail();
                    instance = null;
                }
                return instance;
            }
            case 0: {
                return new PackCleaner((PackStore)this.delegate.get());
            }
        }
    }
}
