// Stand-in: a provider read with get(); read as a LazyProvider, provide() is get().
package ipc;

import oblanex.inject.LazyProvider;

public interface InstanceProvider extends LazyProvider {
    Object get();

    @Override
    default Object provide() {
        return get();
    }
}
