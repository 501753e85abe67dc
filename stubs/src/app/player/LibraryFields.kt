// Stand-in: library fields MultiHolder's menu and swipe roles read that the libraries keep private
// (ActionMenuView.G, Toolbar.a/.T, SwipeDismissBehavior.swipeDirection); none is set.
package app.player

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.behavior.SwipeDismissBehavior
import fragment.MenuProviderEntry
import java.util.concurrent.CopyOnWriteArrayList

fun interface MenuCallbackFields {
    fun dismissMenu(menu: MenuBuilder)
}

val ActionMenuView.G: MenuCallbackFields? get() = null

class MenuViewFields(val F: PresenterFields?)

class PresenterFields(val overflowPopup: PopupFields?)

class PopupFields(private val showing: Boolean) {
    fun isShowing(): Boolean = showing
}

val Toolbar.a: MenuViewFields get() = MenuViewFields(null)

class MenuHostFields(val providers: CopyOnWriteArrayList<MenuProviderEntry>)

val Toolbar.T: MenuHostFields get() = MenuHostFields(CopyOnWriteArrayList())

/**
 * Always SWIPE_DIRECTION_ANY, even after setSwipeDirection, unlike SwipeDismissBehavior, which
 * keeps the direction last set.
 */
val SwipeDismissBehavior<*>.swipeDirection: Int get() = SwipeDismissBehavior.SWIPE_DIRECTION_ANY
