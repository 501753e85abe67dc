// Stand-in: no class behind this name can be had; a key listener that forwards to the wrapped one.
package input;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class WrappedKeyListener implements KeyListener {
    public final KeyListener delegate;

    public WrappedKeyListener(final KeyListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(final View view, final Editable text, final int keyCode, final KeyEvent event) {
        return this.delegate.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyUp(final View view, final Editable text, final int keyCode, final KeyEvent event) {
        return this.delegate.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(final View view, final Editable text, final KeyEvent event) {
        return this.delegate.onKeyOther(view, text, event);
    }

    @Override
    public void clearMetaKeyState(final View view, final Editable content, final int states) {
        this.delegate.clearMetaKeyState(view, content, states);
    }
}
