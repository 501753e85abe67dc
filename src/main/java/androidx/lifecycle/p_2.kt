/*
 * Records a path through a tree of source groups, and otherwise wraps one object held in the field
 * a. One of three constructors sets that field, and later methods cast it to the type they need:
 * i, and so h, need the list made when the int constructor gets 3, while m needs a ScionRoot. h
 * searches depth-first for a target anchor and, on the way back up, calls i once per enclosing
 * group, so locations are appended innermost first.
 */
package androidx.lifecycle

import android.content.Context
import binding.ComponentSource
import com.google.android.gms.common.internal.Preconditions
import holders.KindHolder
import problems.ErrorHelper
import androidx.compose.runtime.Composer
import runtime.GroupAnchor
import runtime.SourceGroup
import scion.ComponentScope
import scion.ScionLogger
import scion.ScionRoot
import scion.WorkerQueue
import settings.SettingsSource
import sourceinfo.SourceLocation
import timing.TimeSource

abstract class p_2 : ComponentScope {

    @JvmField
    val a: Any

    constructor(i: Int) {
        // Only 3 yields a list that i can append to; any other value, such as 0, stores a
        // KindHolder(3) instead.
        a = when (i) {
            3 -> ArrayList<Any?>()
            else -> KindHolder(3)
        }
    }

    constructor(a: ComponentSource) {
        this.a = a
    }

    constructor(a: ScionRoot) {
        Preconditions.checkNotNull(a)
        this.a = a
    }

    /**
     * Each ComponentScope getter in this class throws instead of returning a value.
     */
    override fun a(): ScionLogger {
        throw NullPointerException()
    }

    override fun b(): WorkerQueue {
        throw NullPointerException()
    }

    override fun c(): TimeSource {
        throw NullPointerException()
    }

    override fun e(): Context {
        throw NullPointerException()
    }

    override fun f(): SettingsSource {
        throw NullPointerException()
    }

    open fun h(key: Int, group: SourceGroup, target: Any?): Boolean {
        val children = group.children
        // A group with no children counts as a match whatever the target is, and records the
        // caller's key.
        if (children == null) {
            i(key, group, null)
            return true
        }
        val size = children.size
        for (index in 0 until size) {
            val child = children[index]
            if (child is GroupAnchor) {
                if (child == target) {
                    // Entries recorded after a match use key 0, not the caller's key.
                    i(0, group, child)
                    return true
                }
            } else {
                if (child !is SourceGroup) {
                    // Any child that is neither an anchor nor a group ends the whole search with
                    // false.
                    ErrorHelper.unexpected(child, "Unexpected child source info ")
                    return false
                }
                if (h(key, child, target)) {
                    i(0, group, child)
                    return true
                }
            }
        }
        return false
    }

    open fun i(key: Int, group: SourceGroup, anchor: Any?) {
        val location = SourceLocation(key, null, null)
        @Suppress("UNCHECKED_CAST")
        (a as ArrayList<Any?>).add(location)
    }

    open fun k(key: Int, value: Any?, group: SourceGroup, anchor: Any?) {
        // Only Composer.Empty leads to a recorded location; any other value is ignored.
        if (value != Composer.Empty) {
            return
        }
        i(key, group, null)
    }

    open fun m() {
        // The cast means m works only on instances built with the ScionRoot constructor.
        val worker = (a as ScionRoot).worker
        ScionRoot.ensureInitialized(worker)
        worker.assertOnWorker()
    }

    abstract fun g(p0: LifecycleObserver)

    abstract fun j(): Lifecycle.State

    abstract fun l(p0: LifecycleObserver)
}
