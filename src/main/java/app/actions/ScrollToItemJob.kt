/*
 * Scrolls a lazy list to a valid channel index and then requests focus. A null or out-of-range
 * index only requests focus, and an empty list does nothing.
 */
package app.actions

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import app.api.model.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.scrollToItemJob(
    items: List<Channel>,
    targetIndex: Int?,
    focusRequester: FocusRequester,
    listState: LazyListState
) {
    if (items.isEmpty()) return

    if (targetIndex == null) {
        focusRequester.requestFocus()
        return
    }

    if (targetIndex < 0 || targetIndex >= items.size) {
        focusRequester.requestFocus()
        return
    }

    listState.scrollToItem(targetIndex)

    // Focus is requested 100 ms after the scroll completes.
    delay(100)
    focusRequester.requestFocus()
}
