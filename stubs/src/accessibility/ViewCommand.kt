// Stand-in: the accessibility command MultiHolder's swipe role performs.
package accessibility

import android.view.View

interface ViewCommand {
    fun slideOutView(view: View): Boolean
}
