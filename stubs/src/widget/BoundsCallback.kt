// Stand-in: the child-bounds callback MultiHolder's layout role implements.
package widget

import android.view.View

interface BoundsCallback {
    fun getChildAt(i: Int): View?
    fun getTopInset(view: View): Int
    fun getBottomInset(view: View): Int
    fun getAvailableHeight(): Int
    fun getLastIndex(): Int
}
