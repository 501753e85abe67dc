// Stand-in: no class behind this name can be had; the glyph loader: its init callbacks under a lock and its load state (3: not started; nothing loads here).
package text;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class TextLoader {
    private static final TextLoader INSTANCE = new TextLoader();

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final List<Object> initCallbacks = new ArrayList<>();
    public volatile int loadState = 3;

    public static TextLoader get() {
        return INSTANCE;
    }

    public int getLoadState() {
        return this.loadState;
    }
}
