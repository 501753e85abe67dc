/*
 * Tests SwitchedComparator, whose constructor argument selects one of many orderings. They cover
 * pairs by span, byte arrays, unset-first integers, priority items, scored entries, video
 * candidates and lists of them, and tree nodes. The sorted helper sorts with a fresh comparator of
 * the given kind, so each case states only the kind, the inputs and the expected order.
 */
package app.adapters

import entries.ScoredEntry
import node.TreeNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import priorities.PriorityItem
import tracks.VideoCandidate

class SwitchedComparatorTest {
    private fun <T> sorted(kind: Int, vararg items: T): List<T> = items.sortedWith(SwitchedComparator(kind))

    @Test
    fun simpleOrderings() {
        // 5: by span, (2, 5) before (1, 10).
        assertEquals(listOf(2 to 5, 1 to 10), sorted(5, 1 to 10, 2 to 5))
        // 12: shorter first, then first differing byte as signed.
        val bytes = sorted(12, byteArrayOf(1, 1), byteArrayOf(0x80.toByte(), 9), byteArrayOf(5))
        // [5] is the shortest array. Of the two-byte arrays, 0x80 is -128 as a signed byte and
        // below 1, so it comes before [1, 1].
        assertEquals(listOf(listOf<Byte>(5), listOf<Byte>(-128, 9), listOf<Byte>(1, 1)), bytes.map { it.toList() })
        assertEquals(0, SwitchedComparator(12).compare(byteArrayOf(3, 4), byteArrayOf(3, 4)))
        // 14: -1 (unset) first, then ascending.
        assertEquals(listOf(-1, -1, 2, 7), sorted(14, 7, -1, 2, -1))
        // Outside 0..23: priority descending.
        assertEquals(listOf(9, 3, 1), sorted(99, PriorityItem(3), PriorityItem(9), PriorityItem(1)).map { it.priority })
    }

    @Test
    fun scoredEntriesBreakTiesByLabelThenKey() {
        val a = ScoredEntry(1, 5, "b", "x")
        val b = ScoredEntry(2, 5, "a", "y")
        val c = ScoredEntry(1, 5, "b", "w")
        val d = ScoredEntry(1, 7, "a", "z")
        // 6: priority descending, then label and key ascending.
        assertEquals(listOf(b, d, c, a), sorted(6, a, b, c, d))
        // 7: weight, label and key all descending.
        assertEquals(listOf(d, a, c, b), sorted(7, a, b, c, d))
    }

    @Test
    fun videoCandidatesOrderByLimitsThenResolutionAndBitrate() {
        val small = VideoCandidate(true, true, 100, 500)
        val big = VideoCandidate(true, true, 200, 100)
        // 20: within all limits, resolution ascends; outside them the order is reversed.
        assertTrue(SwitchedComparator(20).compare(small, big) < 0)
        val over = VideoCandidate(false, true, 100, 500)
        // over fails a limit, so it sorts after big even though its resolution is lower.
        assertTrue(SwitchedComparator(20).compare(over, big) > 0)
        // 16: equal best quality, so the longer list wins, then the best of kind 20.
        assertTrue(SwitchedComparator(16).compare(listOf(small), listOf(small, big)) < 0)
        // The lengths are equal, and big beats small under kind 20, so the list holding big
        // compares greater.
        assertTrue(SwitchedComparator(16).compare(listOf(small), listOf(big)) < 0)
    }

    @Test
    fun treeNodesOrderByZIndexThenPlaceOrder() {
        fun node(z: Float, order: Int) = TreeNode().apply {
            layoutState.measurePass.zIndex = z
            placeOrderIndex = order
        }
        val back = node(0f, 5)
        val first = node(1f, 1)
        val second = node(1f, 2)
        // back has the lowest z-index and comes first. first and second tie on z-index and follow
        // their place order, 1 then 2.
        assertEquals(listOf(back, first, second), sorted(23, second, back, first))
    }
}
