// Stand-in: sets the state to true when EmojiCompat has loaded.
package textstate

import androidx.compose.runtime.MutableState
import androidx.emoji2.text.EmojiCompat

class EmojiLoadCallback(private val state: MutableState<Boolean>, val holder: Any?) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        state.value = true
    }
}
