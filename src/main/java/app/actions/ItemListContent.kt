package app.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.api.model.Channel

class ItemListContent(
    private val items: List<Channel>,
    private val allItems: List<Channel>,
    private val selectedIndex: Int?,
    private val onClick: (Channel) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // selectedIndex is a position in allItems, not in items. indexOf matches by equality and
        // uses the first match.
        val isSelected =
            allItems.indexOf(item) == selectedIndex
        channelBadge(
            channel = item,
            isSelected = isSelected,
            onClick = { onClick(item) }
        )
    }
}
