/*
 * Tests p_2's search through nested SourceGroup children for a target GroupAnchor, which records
 * the path's SourceLocation keys in its list a, and its recording through k. The private subclass
 * stubs the abstract members with empty or constant bodies and exposes the recorded keys, so each
 * test reads only what h and k left behind.
 */
package androidx.lifecycle

import androidx.compose.runtime.Composer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import runtime.GroupAnchor
import runtime.SourceGroup
import sourceinfo.SourceLocation

class P2Test {
    private class Path : p_2(3) {
        override fun g(p0: LifecycleObserver) {}
        override fun j() = Lifecycle.State.INITIALIZED
        override fun l(p0: LifecycleObserver) {}
        @Suppress("UNCHECKED_CAST")
        val keys get() = (a as List<SourceLocation>).map { it.key }
    }

    @Test
    fun searchRecordsThePathInnermostFirst() {
        val target = GroupAnchor()
        val anchored = Path()
        // The target is in the third child, and the second child is a group that does not hold it,
        // so only the groups enclosing the target should appear in the path.
        val root = SourceGroup(listOf(GroupAnchor(), SourceGroup(listOf(GroupAnchor())), SourceGroup(listOf(target))))
        assertTrue(anchored.h(7, root, target))
        // One entry for each group on the way to the target, innermost first, and neither carries
        // the key 7 passed to h.
        assertEquals(listOf(0, 0), anchored.keys)

        // A group without children counts as found and gets the key.
        val leaf = Path()
        assertTrue(leaf.h(7, SourceGroup(listOf(GroupAnchor(), SourceGroup(listOf(SourceGroup(null))))), target))
        // The childless group is recorded first with the passed key 7, followed by its parent and
        // the root with key 0, so the list runs from innermost to outermost.
        assertEquals(listOf(7, 0, 0), leaf.keys)
        assertEquals(SourceLocation(7, null, null), (leaf.a as List<*>)[0])
    }

    @Test
    fun searchFailsWhenNotFoundOrOnAnUnexpectedChild() {
        val path = Path()
        // A group with an empty child list does not count as found.
        assertFalse(path.h(7, SourceGroup(listOf(GroupAnchor(), SourceGroup(emptyList()))), GroupAnchor()))
        // A child that is neither an anchor nor a group ends the search with false.
        assertFalse(path.h(7, SourceGroup(listOf("text", SourceGroup(null))), GroupAnchor()))
        // Failed searches leave no keys in the path.
        assertEquals(emptyList<Int>(), path.keys)
    }

    @Test
    fun onlyEmptyValuesAreRecorded() {
        val path = Path()
        path.k(4, "value", SourceGroup(null), null)
        // Only the Composer.Empty value is recorded, with its key 5; the plain string value at key
        // 4 is ignored.
        path.k(5, Composer.Empty, SourceGroup(null), null)
        assertEquals(listOf(5), path.keys)
    }
}
