// Stand-in: no class behind this name can be had; the text watcher an edit-text holder registers: enabled flag, init callback, and a refresh of the text once loading succeeded.
package input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class InputWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    public EmojiCompat.InitCallback initCallback;

    public InputWatcher(final EditText editText) {
        this.editText = editText;
    }

    /** Refreshes the text when the load state is 1 (succeeded). */
    public static void update(final EditText editText, final int loadState) {
        if (loadState == 1 && editText != null) {
            editText.invalidate();
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }
}
