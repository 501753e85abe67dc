/*
 * Carries a context and an asynchronous flag. The no-argument constructor leaves the context null
 * and the flag false, so those fields are assigned afterwards.
 */
package app.media;

import android.content.Context;

/**
 * Context-bound options for the renderers TypedHolder.buildRenderers makes: the codec options of
 * the video and audio renderers (built from a context) and the image renderer's options (context
 * set afterwards).
 */
public final class ContextConfig {
    public Context context;
    public boolean asynchronous;

    public ContextConfig() {
    }

    public ContextConfig(final Context context, final boolean asynchronous) {
        this.context = context;
        this.asynchronous = asynchronous;
    }
}
