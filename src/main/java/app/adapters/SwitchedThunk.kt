/*
 * Packs many zero-argument actions into one Function0 whose body is chosen by kind, and each
 * branch casts arg0 and arg1 to the types it needs. Factory kinds return the object they build,
 * such as a state entry, shared preferences or a lazy item provider. The other kinds return Unit
 * after a side effect on a node, coordinator or view. Several kinds hand their result back by
 * writing into a Ref.ObjectRef passed as an argument, so the caller must read that ref after
 * invoking. Any kind not matched from 0 to 14 builds a LazyItemProvider.
 */
package app.adapters

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import bounds.BoundsFactory
import collections.EmptyEntries
import datastore.StoreName
import drawing.DrawSource
import events.EventNode
import events.EventState
import geometry.Bounds
import graphics.LayerScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.ContentKeys
import lazy.LazyContent
import lazy.LazyItemProvider
import lazy.LazyState
import modifier.ModifierNode
import node.Coordinator
import node.DelegatingNode
import node.HeadNode
import node.NodeDrawContext
import node.NodeLookup
import node.SemanticsSource
import node.TreeNode
import platform.AccessibilityBridge
import platform.HostView
import platform.ScrollObservation
import ranges.IndexRange
import runtime.ValueHolder
import semantics.SemanticsConfig
import semantics.SemanticsEntry
import semantics.SemanticsReceiver
import shaping.LocalReaderNode
import shaping.ShapedNode
import state.StateSource
import state.StateSpec
import text.TextReaderNode
import tracking.NodeTracker
import units.SizeConversions
import vectors.GrowableArray

/**
 * Both arguments are fixed at construction, and their meaning depends entirely on kind. A wrong
 * type for the chosen kind fails with ClassCastException on invoke.
 */
public class SwitchedThunk(
    @JvmField val kind: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    override operator fun invoke(): Any? = when (this.kind) {
        0 -> StateEntry(arg0 as StateSource, EmptyEntries, arg1 as StateSpec)
        1 -> {
            // arg0 is an optional bounds provider, and its result wins when it is non-null.
            // Otherwise the coordinator's measured size is used at offset 0, but only while its
            // tail node is attached. A detached coordinator yields null.
            val bounds = (arg0 as Function0<*>?)?.invoke() as Bounds?
            if (bounds != null)
                bounds
            else {
                val coordinator = (arg1 as Coordinator).takeIf { it.tailNode().attached }
                coordinator?.let { BoundsFactory.of(0L, SizeConversions.toSize(it.measuredSize)) }
            }
        }
        // Delivers the EventState to the node's onEvent callback and discards whatever it returns.
        2 -> {
            (arg0 as EventNode).onEvent.invoke(arg1 as EventState)
            Unit
        }
        // The value is returned through the ref, so the caller reads element after invoking.
        3 -> {
            (arg0 as Ref.ObjectRef<Any?>).element = (arg1 as DrawSource).current()
            Unit
        }
        // Opens the private preferences file whose name is arg1.
        4 -> (arg0 as Context).getSharedPreferences(arg1 as String, Context.MODE_PRIVATE)
        // Passes the context and a file name built from the store name plus a suffix, so a store
        // named settings gives settings.preferences_pb.
        5 -> android.support.v4.media.session.a_2.u(arg0 as Context, "${(arg1 as StoreName).name}.preferences_pb")
        6 -> {
            (arg0 as NodeTracker).track(arg1 as ModifierNode)
            Unit
        }
        7 -> {
            // Recomputes the outline from the current canvas size and layout direction and stores
            // it on the node. The draw context itself is passed as the last argument.
            val shapedNode = arg0 as ShapedNode
            val shape = shapedNode.shape
            val drawContext = arg1 as NodeDrawContext
            shapedNode.outline = shape.outlineFor(
                drawContext.canvasScope.size(),
                drawContext.layoutDirection,
                drawContext
            )
            Unit
        }
        // Writes the current PRIMARY value seen by the local reader node into the ref.
        8 -> {
            (arg0 as Ref.ObjectRef<Any?>).element = NodeLookup.currentValueOf(arg1 as LocalReaderNode, ContentKeys.PRIMARY)
            Unit
        }
        // Does the same as kind 8, but through a text reader node.
        9 -> {
            (arg0 as Ref.ObjectRef<Any?>).element = NodeLookup.currentValueOf(arg1 as TextReaderNode, ContentKeys.PRIMARY)
            Unit
        }
        10 -> {
            val nodeChain = (arg0 as TreeNode).nodeChain
            val configRef = arg1 as Ref.ObjectRef<Any?>
            // Visits every node (and its delegates) whose kind set carries the semantics bit 8
            if (((nodeChain.tail as ModifierNode).aggregateKindSet and 8) != 0) {
                // The whole walk is skipped when the tail's aggregateKindSet lacks the bit.
                // Otherwise every node from head along child links is visited, and each matching
                // node starts its own inner traversal.
                var node: ModifierNode? = nodeChain.head as HeadNode
                while (node != null) {
                    if ((node.kindSet and 8) != 0) {
                        var current: ModifierNode? = node
                        var stack: GrowableArray<ModifierNode>? = null
                        while (current != null) {
                            // A source that merges descendants puts a fresh SemanticsConfig into
                            // configRef, so the caller ends with the newest one. Every source then
                            // applies itself to whatever the ref holds, which must already be a
                            // SemanticsConfig when no merge happened.
                            if (current is SemanticsSource) {
                                if (current.mergesDescendants()) {
                                    val config = SemanticsConfig()
                                    configRef.element = config
                                    config.mergeDescendants = true
                                }
                                if (current.clearsChildren()) {
                                    (configRef.element as SemanticsConfig).clearChildren = true
                                }
                                current.applyTo(configRef.element as SemanticsReceiver)
                            } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                                // Matching delegates are collected without recursion. The first
                                // becomes current directly. Later ones push current and themselves
                                // onto a stack that is created lazily with capacity 16.
                                var delegate: ModifierNode? = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 8) != 0) {
                                        if (++count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = GrowableArray(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.nextDelegate
                                }
                                // With exactly one matching delegate, the loop moves straight onto
                                // it. Otherwise the next node comes from NodeLookup.pop.
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = NodeLookup.pop(stack)
                        }
                    }
                    node = node.child
                }
            }
            Unit
        }
        11 -> {
            // The scope comes from Coordinator rather than this instance, so its shape and clip
            // are read right after the block fills them.
            val block = arg0 as Function1<LayerScope, *>
            val scope = Coordinator.SHARED_LAYER_SCOPE
            block.invoke(scope)
            val coordinator = arg1 as Coordinator
            val lastShape = coordinator.lastShape
            val shape = scope.shape
            // The shape is compared by identity and the clip by value.
            val shapeChanged = lastShape !== shape
            val clip = scope.clip
            val clipChanged = coordinator.lastClip != clip
            if (shapeChanged || clipChanged) {
                coordinator.lastShape = shape
                coordinator.lastClip = clip
                // The layer is invalidated only after a first application, and then only if the
                // clip changed, or clipping is on and the shape changed. For example, a new shape
                // with clip false just records the shape.
                if (coordinator.layerApplied && (clipChanged || clip && shapeChanged)) {
                    coordinator.treeNode.invalidateLayer()
                }
            }
            // Marking the layer as applied lets later changes trigger invalidation.
            coordinator.layerApplied = true
            // The outline is recomputed on every run, whether or not anything changed.
            scope.outline = scope.shape.outlineFor(scope.size, scope.layoutDirection, scope.density)
            Unit
        }
        12 -> HostView.handleKeyEvent(arg0 as HostView, arg1 as KeyEvent)
        // This call takes the event first and the view second, the reverse of the key-event call
        // above.
        13 -> HostView.handleMotionEvent(arg1 as MotionEvent, arg0 as HostView)
        14 -> {
            val ld = arg1 as AccessibilityBridge
            val wrappedLd = arg0 as ScrollObservation
            val liveDataViewXVal = wrappedLd.horizontalAxis
            val liveDataViewYVal = wrappedLd.verticalAxis
            val prevX = wrappedLd.lastHorizontal
            val prevY = wrappedLd.lastVertical
            // Each delta is the current provider value minus the last recorded one. A missing axis
            // or a missing previous value gives 0, so the first observation triggers no update.
            val dx = if (liveDataViewXVal != null && prevX != null) ((liveDataViewXVal.valueProvider as Function0<*>).invoke() as Number).toFloat() - prevX else 0f
            val dy = if (liveDataViewYVal != null && prevY != null) ((liveDataViewYVal.valueProvider as Function0<*>).invoke() as Number).toFloat() - prevY else 0f
            // On movement, the start and end handle bounds are refreshed and the view is
            // invalidated. An IllegalStateException from either bounds lookup is swallowed, so a
            // failure on one handle does not stop the rest.
            if (dx != 0f || dy != 0f) {
                val virtualViewId = ld.toVirtualViewId(wrappedLd.semanticsNodeId)
                (ld.currentNodes().get(ld.startHandleNodeId) as SemanticsEntry?)?.let { startSemanticsNode ->
                    try {
                        ld.startHandleInfo?.let { it.info.setBoundsInScreen(ld.screenBoundsOf(startSemanticsNode)) }
                    } catch (ignored: IllegalStateException) {
                    }
                }
                (ld.currentNodes().get(ld.endHandleNodeId) as SemanticsEntry?)?.let { endSemanticsNode ->
                    try {
                        ld.endHandleInfo?.let { it.info.setBoundsInScreen(ld.screenBoundsOf(endSemanticsNode)) }
                    } catch (ignored: IllegalStateException) {
                    }
                }
                ld.view.invalidate()
                (ld.currentNodes().get(virtualViewId) as SemanticsEntry?)?.let { sn ->
                    val text = sn.node?.layoutNode
                    // Only a node with a layoutNode gets its axes recorded under its virtual view
                    // id and a subtree-change event sent.
                    if (text != null) {
                        if (liveDataViewXVal != null) {
                            ld.horizontalAxes.set(virtualViewId, liveDataViewXVal)
                        }
                        if (liveDataViewYVal != null) {
                            ld.verticalAxes.set(virtualViewId, liveDataViewYVal)
                        }
                        ld.sendSubtreeChanged(text)
                    }
                }
            }
            // The last values are stored after any update, so the next invocation measures its
            // delta from here. Each provider is invoked again, and its result must be a Float or
            // null.
            liveDataViewXVal?.let { wrappedLd.lastHorizontal = (it.valueProvider as Function0<*>).invoke() as Float? }
            liveDataViewYVal?.let { wrappedLd.lastVertical = (it.valueProvider as Function0<*>).invoke() as Float? }
            Unit
        }
        else -> {
            // Builds a LazyItemProvider from the held content, the lazy state and a RangeKeyIndex
            // over the currently observed range, which must be an IndexRange.
            val value = (arg0 as ValueHolder).value as LazyContent
            val lazyState = arg1 as LazyState
            val value1 = (lazyState.rangeTracker.rangeState as ObservedRange).value as IndexRange
            val rangeKeyIndex = RangeKeyIndex(value1, value)
            LazyItemProvider(lazyState, value, rangeKeyIndex)
        }
    }
}
