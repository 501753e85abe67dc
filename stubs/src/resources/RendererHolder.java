// Stand-in: no class behind this name can be had; only the members its callers use.
package resources;

import java.util.concurrent.atomic.AtomicReference;

/** Prepares a renderer set and keeps the result in resultRef. */
public class RendererHolder {
    public final AtomicReference<Object> resultRef = new AtomicReference<>();
    public int count;

    public Object prepare(Object source, int count, int flags) {
        return source;
    }
}
