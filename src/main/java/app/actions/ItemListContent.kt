package app.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.api.model.Channel

class ItemListContent(
    private val items: List<Channel>,
    private val allItems: List<Channel>,
    private val selectedIndex: Int?,
    private val onClick: (Channel) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    // The item content of ListBuilderAction kind 0's list section, drawn through ComposableThunk
    // kind 0 (channelBadge).
    override operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        // selectedIndex is a position in allItems, not in items. The item is found by identity,
        // so a channel equal to an earlier one still matches its own position.
        val isSelected =
            allItems.indexOfFirst { it === item } == selectedIndex
        ComposableThunk(
            item,
            isSelected,
            BoundAction(onClick, item),
            changed, 0
        ).invoke(composer, changed)
    }
}
