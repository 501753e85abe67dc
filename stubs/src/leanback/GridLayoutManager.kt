// Stand-in: leanback's grid layout manager under the short member names the grid helper reads
// (androidx.leanback.widget.GridLayoutManager is package-private with private members). Built on the
// public RecyclerView.LayoutManager API; the helper types below are its parts.
package leanback

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.b1_2
import androidx.leanback.widget.o_2
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

open class GridLayoutManager : RecyclerView.LayoutManager() {
    /** Shift between adapter positions and layout positions during pre-layout. */
    @JvmField var w = 0
    /** Flags: bits 0-1 the layout stage (1 = layout), 4 fast relayout, 16 focus search in layout, 0x20 in requestFocus, 262144 reversed primary flow. */
    @JvmField var C = 0
    /** Orientation: 0 horizontal, 1 vertical. */
    @JvmField var s = 0
    @JvmField var t = Edges(this)
    @JvmField var B = RecyclerRef()
    @JvmField val a_3 = ChildIndex(this)
    @JvmField var v = LayoutState()
    @JvmField var X = Alignment()
    @JvmField var V = GridFlow()
    /** Scroll offset on the secondary axis. */
    @JvmField var J = 0
    @JvmField var c0 = ChildStates()
    /** Pending move scroller, null when none. */
    @JvmField var G: PendingMoves? = null
    @JvmField var r = GridView(this)
    /** Focused adapter position. */
    @JvmField var E = -1
    /** Number of rows. */
    @JvmField var T = 1
    /** Visibility given to added children, -1 to leave it. */
    @JvmField var I = -1
    /** Size of one row on the secondary axis. */
    @JvmField var rowSize = 0
    /** Called with the focused position when the selected child changes. */
    @JvmField var onChildSelected: ((Int) -> Unit)? = null

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        o_2(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    open fun s(position: Int): View? = findViewByPosition(position)

    open fun B(child: View?, out: Rect) = getDecoratedBoundsWithMargins(child!!, out)

    open fun D0(recycler: RecyclerRef, index: Int, child: View?) = detachAndScrapView(child!!, recycler.recycler!!)

    open fun x0(child: View?, recycler: RecyclerRef) = removeAndRecycleView(child!!, recycler.recycler!!)

    open fun b(child: View, index: Int, disappearing: Boolean) =
        if (disappearing) addDisappearingView(child, index) else addView(child, index)

    /** Start of a row on the secondary axis. */
    open fun b1(row: Int): Int = row * rowSize

    /** Lays the child out from start to end on the primary axis, from secondaryStart on the other. */
    open fun g1(child: View, row: Int, start: Int, end: Int, secondaryStart: Int) {
        if (s == 0) {
            layoutDecoratedWithMargins(child, start, secondaryStart, end, secondaryStart + X0(child))
        } else {
            layoutDecoratedWithMargins(child, secondaryStart, start, secondaryStart + Y0(child), end)
        }
    }

    /** Scroll limits follow the laid-out children (none kept here). */
    open fun C1() {
    }

    /** Moves the selection by up to the given rows; returns the moves left (none are taken here). */
    open fun m1(moves: Int, preventScroll: Boolean): Int = moves

    /** Whether the last adapter item has a view. */
    open fun e1(): Boolean = itemCount == 0 || findViewByPosition(itemCount - 1) != null

    open fun H(): Int = itemCount

    open fun R(): Boolean = hasFocus()

    /** Tells the listener which position is selected. */
    open fun T0() {
        onChildSelected?.invoke(E)
    }

    open fun i1(child: View) = measureChildWithMargins(child, 0, 0)

    companion object {
        @JvmField val f0 = Rect()

        /** Measured height with margins. */
        @JvmStatic
        fun X0(child: View): Int {
            val lp = child.layoutParams as ViewGroup.MarginLayoutParams
            return child.measuredHeight + lp.topMargin + lp.bottomMargin
        }

        /** Measured width with margins. */
        @JvmStatic
        fun Y0(child: View): Int {
            val lp = child.layoutParams as ViewGroup.MarginLayoutParams
            return child.measuredWidth + lp.leftMargin + lp.rightMargin
        }
    }
}

/** Decorated start and end edges of a child on the primary axis. */
class Edges(private val layout: GridLayoutManager) {
    private fun helper() = OrientationHelper.createOrientationHelper(layout, layout.s)

    fun startOf(child: View?): Int = helper().getDecoratedStart(child)

    fun endOf(child: View?): Int = helper().getDecoratedEnd(child)
}

/** The recycler of the current layout pass; d gives the view for an adapter position. */
class RecyclerRef {
    @JvmField var recycler: RecyclerView.Recycler? = null

    fun d(position: Int): View = recycler!!.getViewForPosition(position)
}

/** Index of a child among the layout's children, -1 when absent. */
class ChildIndex(private val layout: GridLayoutManager) {
    fun R(child: View?): Int = (0 until layout.childCount).firstOrNull { layout.getChildAt(it) === child } ?: -1
}

/** State of the layout pass: b the item count, g whether this is pre-layout. */
class LayoutState {
    @JvmField var itemCount = 0
    @JvmField var g = false

    fun b(): Int = itemCount
}

/** Window alignment of both axes. */
class Alignment {
    @JvmField var primaryAxis = b1_2()
    @JvmField var secondaryAxis = b1_2()
}

/** The grid's flow: c when the primary flow is reversed. */
class GridFlow {
    @JvmField var c = false
}

/** Saved view states of children, by adapter index (c null when none are kept). */
class ChildStates {
    @JvmField var c: Any? = null
}

/** The grid's view: J the child's view holder, G the view at an adapter position. */
class GridView(private val layout: GridLayoutManager) {
    fun J(child: View): Any = child

    fun G(position: Int): View? = layout.findViewByPosition(position)
}

/** Moves queued while the layout runs: u the layout, s staggered, t moves left, a the target position, j() stops. */
class PendingMoves(@JvmField val u: GridLayoutManager) {
    @JvmField var s = false
    @JvmField var t = 0
    @JvmField var a = -1
    @JvmField val b = Host(u)

    fun j() {
        if (u.G === this) u.G = null
    }

    class Host(@JvmField val z: GridLayoutManager)
}
