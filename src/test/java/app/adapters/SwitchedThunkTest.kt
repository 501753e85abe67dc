/*
 * Tests three SwitchedThunk roles chosen by kind. Kind 1 returns bounds from a supplier or from an
 * attached coordinator's measured size. Kind 11 applies a layer block through the shared layer
 * scope and invalidates the tree's layer on certain changes. Kind 10 walks a node chain and
 * gathers semantics into configs. The tests build TreeNode, Coordinator and modifier node graphs
 * by hand and read the results from counters and configs.
 */
package app.adapters

import geometry.Bounds
import graphics.Shape
import kotlin.jvm.internal.Ref
import modifier.ModifierNode
import node.Coordinator
import node.DelegatingNode
import node.SemanticsSource
import node.TreeNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import semantics.SemanticsConfig
import semantics.SemanticsReceiver

class SwitchedThunkTest {
    @Test
    fun boundsFromSupplierElseAttachedCoordinatorSize() {
        val given = Bounds(1L, 2L)
        assertSame(given, SwitchedThunk(1, { given }, null).invoke())
        // measuredSize packs the width 3 into the high 32 bits and the height 4 into the low 32
        // bits.
        val coordinator = Coordinator(TreeNode()).apply { measuredSize = (3L shl 32) or 4L }
        // With no supplier and the coordinator's tail not attached, there are no bounds.
        assertNull(SwitchedThunk(1, null, coordinator).invoke())
        coordinator.tail.attached = true
        val bounds = SwitchedThunk(1, null, coordinator).invoke() as Bounds
        assertEquals(0L, bounds.offset)
        // The size packs the two dimensions as float bit patterns, one in each 32-bit half.
        assertEquals(3f, Float.fromBits((bounds.size shr 32).toInt()))
        assertEquals(4f, Float.fromBits(bounds.size.toInt()))
    }

    @Test
    fun layerInvalidatesOnlyAfterFirstApplyAndOnClipOrClippedShapeChange() {
        val tree = TreeNode()
        val coordinator = Coordinator(tree)
        val shapeA = Shape { _, _, _ -> "A" }
        val shapeB = Shape { _, _, _ -> "B" }
        fun apply(shape: Shape, clip: Boolean) =
            SwitchedThunk(11, { scope: graphics.LayerScope -> scope.shape = shape; scope.clip = clip }, coordinator).invoke()
        apply(shapeA, true)
        // The first apply sets the outline from shape A but does not invalidate.
        assertEquals(0, tree.layerInvalidations)
        assertEquals("A", Coordinator.SHARED_LAYER_SCOPE.outline)
        apply(shapeB, false) // clip toggled
        assertEquals(1, tree.layerInvalidations)
        apply(shapeA, false) // shape changed, clip off
        // A shape change without clipping leaves the count at 1.
        assertEquals(1, tree.layerInvalidations)
        apply(shapeB, true) // clip toggled again
        assertEquals(2, tree.layerInvalidations)
    }

    /**
     * A semantics source flagged with kind bit 8; applyTo records its label as a property so the
     * test can see which config received it.
     */
    private class Source(private val merges: Boolean, private val label: String) : ModifierNode(), SemanticsSource {
        init { kindSet = 8 }
        override fun mergesDescendants() = merges
        override fun clearsChildren() = false
        override fun applyTo(receiver: SemanticsReceiver) {
            receiver.properties[label] = true
        }
    }

    @Test
    fun semanticsWalkVisitsSourcesAndDelegatesAndMergingStartsNewConfig() {
        val tree = TreeNode()
        val plain = Source(false, "plain")
        val delegating = DelegatingNode().apply { kindSet = 8 }
        val d1 = Source(false, "d1")
        val d2 = Source(false, "d2")
        delegating.delegate = d1
        d1.nextDelegate = d2
        val merging = Source(true, "merged")
        tree.nodeChain.head.child = plain
        plain.child = delegating
        delegating.child = merging
        // The chain runs head, plain, delegating and merging, with merging as the tail; delegating
        // reaches d1 and then d2 through its delegate links.
        tree.nodeChain.tail = merging
        // The walk only enters the chain when the tail's aggregate kind set contains bit 8.
        merging.aggregateKindSet = 8
        val start = SemanticsConfig()
        val ref = Ref.ObjectRef<Any?>().apply { element = start }
        // The walk writes into ref's config, and on reaching a merging source it replaces ref's
        // element with a new config.
        SwitchedThunk(10, tree, ref).invoke()
        // plain and both delegates of the delegating node all land in the starting config.
        assertEquals(setOf("plain", "d1", "d2"), start.properties.keys)
        val merged = ref.element as SemanticsConfig
        assertTrue(merged.mergeDescendants)
        // The merging source writes into the new config, which is flagged to merge descendants.
        assertEquals(setOf("merged"), merged.properties.keys)
        // No node with bit 8 in the tail's aggregate: nothing is visited.
        merging.aggregateKindSet = 0
        val untouched = SemanticsConfig()
        SwitchedThunk(10, tree, Ref.ObjectRef<Any?>().apply { element = untouched }).invoke()
        assertTrue(untouched.properties.isEmpty())
    }
}
