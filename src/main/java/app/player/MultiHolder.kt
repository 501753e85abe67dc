/*
 * Wraps one delegate object and an integer type code, and implements many unrelated interfaces by
 * casting that delegate to whatever the called method needs. The delegate can be a subtitle cue
 * list, a RecyclerView LayoutManager, a ContentInfo builder, a WorkManager, a keyframe or spring
 * animation spec, among others. The constructors choose the delegate, either directly, by type
 * code, or by building it. After that, only the methods that match the delegate's class can run
 * without a cast failure. The cue methods share one ArrayList kept sorted by start time; insertCue
 * maintains that order and findCueIndex searches it. The companion's path parser uses a holder
 * whose delegate is a FloatArray as a growable scratch buffer for numeric arguments.
 */
package app.player

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.ContentInfo
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.profileinstaller.ProfileInstallReceiver

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat
import accessibility.ViewCommand

import androidx.compose.animation.core.AnimationVector
import animation.Animations
import animation.DurationBasedSpec
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import animation.KeyframeDefaults
import animation.KeyframeEntity
import animation.KeyframeInfo
import animation.KeyframesSpec
import animation.VectorizedKeyframesSpec
import animation.VectorizedSpec

import app.media.loader.LoadException
import app.media.loader.MediaSourceEventDispatcher
import app.media.loader.SessionConfig

import base.DelegatingSpec
import com.google.common.base.Splitter

import androidx.media3.common.util.Assertions

import com.google.common.collect.ImmutableList
import com.google.common.collect.Iterables

import collection.MutableIntList
import collection.MutableIntObjectMap

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.behavior.SwipeDismissBehavior

import compat.ContentInfoApi31

import content.ContentBuilder
import content.ContentInfoCompat

import androidx.emoji2.viewsintegration.EmojiTextViewHelper

import androidx.emoji2.text.EmojiCompat

import errors.Failures

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import fragment.MenuProviderEntry

import gmsclient.RemoteService
import gmsclient.ServiceClient

import holder.DelegateHolder

import java.util.Arrays
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

import listener.ResultListener

import androidx.media3.common.C

import androidx.appcompat.view.menu.MenuBuilder

import profile.DiagnosticsCallback

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import services.ClientWrapper

import split.SplitStrategy

import store.ValueBox

import support.LruMap
import support.ValueWrapper

import tasks.TaskCallback

import androidx.media3.extractor.text.CuesWithTiming

import textstate.ConstantState
import textstate.EmojiLoadCallback

import tv.zallador.player.droidTV.ui.MainActivity

import androidx.compose.ui.graphics.vector.PathNode.ArcTo
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathNode.CurveTo
import vector.FloatParser
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.LineTo
import androidx.compose.ui.graphics.vector.PathNode.MoveTo
import androidx.compose.ui.graphics.vector.PathNode.QuadTo
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveQuadTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeQuadTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveQuadTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo

import widget.BoundsCallback
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import widget.TwoWayConverter

import androidx.work.WorkManager

// Consolidated holder class merging the delegation pattern across multiple domains
class MultiHolder private constructor(val type: Int, var delegate: Any?) : CuesResolver, ViewCommand,
    Observer<LifecycleOwner?>, SplitStrategy, DiagnosticsCallback, RemoteCall<Any?, Any?>,
    ContentBuilder, BoundsCallback, Animations, VectorizedSpec, DurationBasedSpec, DelegateHolder {

    /**
     * Picks a default delegate from the type code. 6 gets LruMap(5, 1.0f, false), 7 a SparseArray,
     * 25 an accessibility node provider over this holder, and 28 an empty ArrayList, which is the
     * shape the cue methods cast to. Every other code gets ValueBox(13).
     */
    constructor(type: Int) : this(type, null as Any?) {
        this.delegate = when (type) {
            6 -> LruMap(5, 1.0f, false)
            7 -> SparseArray<Any>()
            25 -> AccessibilityNodeProviderCompat(this)
            28 -> ArrayList<Any>()
            else -> ValueBox(13)
        }
    }

    /**
     * Same as the primary constructor with the arguments swapped, so the delegate comes first and
     * the type second.
     */
    constructor(o1: Any?, i1: Int) : this(i1, o1)

    /**
     * Type 26 holder that keeps the callback as its delegate and, during construction, passes a
     * ResultListener built on this holder to the wrapped client's zzf.
     */
    constructor(source: ClientWrapper, callback: TaskCallback?) : this(26, callback) {
        val listener = ResultListener(this, 1)
        source.client.zzf(listener)
    }

    /**
     * Type 9 holder over the WorkManager instance for the activity; workManager and
     * cancelChannelRefreshWork cast to this delegate.
     */
    constructor(activity: MainActivity) : this(9, WorkManager.getInstance(activity))

    val workManager: WorkManager
        get() = delegate as WorkManager

    /**
     * The flag is ignored and the delegate starts as null, so every delegate-casting method fails
     * until delegate is assigned.
     */
    constructor(type: Int, flag: Boolean) : this(type, null as Any?)

    constructor(view: TextView) : this(2, EmojiTextViewHelper(view))

    /**
     * Type 18 holder over a platform ContentInfo builder, which build, setExtras, setFlags and
     * setUri all mutate or read.
     */
    constructor(data: ClipData, i1: Int) : this(18, ContentInfoApi31.newBuilder(data, i1))

    /**
     * Type 24 spring spec. With a threshold, the damping ratio and threshold are wrapped in a
     * ValueWrapper. Without one, a nested type 23 holder supplies a FloatSpringSpec with threshold
     * 0.01f. Either way the result is wrapped in a DelegatingSpec, which the interpolate and
     * computeMiddle overrides forward to.
     */
    constructor(dampingRatio: Float, visibilityThreshold: AnimationVector?) : this(24, null as Any?) {
        val animations: Any = if (visibilityThreshold != null) {
            ValueWrapper(dampingRatio, visibilityThreshold)
        } else {
            MultiHolder(dampingRatio)
        }
        this.delegate = DelegatingSpec(animations, 18)
    }

    /**
     * Type 23 holder whose FloatSpringSpec is what get() returns for every index.
     */
    constructor(dampingRatio: Float) : this(23, FloatSpringSpec(dampingRatio, visibilityThreshold = 0.01f))

    /**
     * The four overrides from here forward their arguments unchanged to the DelegatingSpec, so
     * they only work on holders built by the two-argument spring constructor.
     */
    override fun interpolateSecond(p0: AnimationVector, p1: AnimationVector, p2: AnimationVector): AnimationVector =
        (delegate as DelegatingSpec).interpolateSecond(p0, p1, p2)

    override fun interpolateFirst(p0: Long, p1: AnimationVector, p2: AnimationVector, p3: AnimationVector): AnimationVector =
        (delegate as DelegatingSpec).interpolateFirst(p0, p1, p2, p3)

    override fun interpolateThird(p0: Long, p1: AnimationVector, p2: AnimationVector, p3: AnimationVector): AnimationVector =
        (delegate as DelegatingSpec).interpolateThird(p0, p1, p2, p3)

    override fun computeMiddle(p0: AnimationVector, p1: AnimationVector, p2: AnimationVector): Long =
        (delegate as DelegatingSpec).computeMiddle(p0, p1, p2)

    override fun isReady(): Boolean = false

    /**
     * Bottom edge including item decorations plus the child's bottom margin; for example, a
     * decorated bottom of 300 and a margin of 8 give 308. Needs a LayoutManager delegate and
     * RecyclerView LayoutParams on the view.
     */
    override fun getBottomInset(view: View): Int {
        val viewOffset = view.layoutParams as LayoutParams
        return (delegate as LayoutManager).getDecoratedBottom(view) + viewOffset.bottomMargin
    }

    /**
     * Mirror of getBottomInset: the decorated top minus the top margin, so a decorated top of 40
     * with a margin of 8 gives 32.
     */
    override fun getTopInset(view: View): Int {
        val viewOffset = view.layoutParams as LayoutParams
        return (delegate as LayoutManager).getDecoratedTop(view) - viewOffset.topMargin
    }

    override fun getChildAt(i: Int): View? = (delegate as LayoutManager).getChildAt(i)

    /**
     * Lowest usable coordinate: layout height less bottom padding, for example 1080 - 16 = 1064.
     */
    override fun getAvailableHeight(): Int {
        val layoutManager = delegate as LayoutManager
        return layoutManager.height - layoutManager.getPaddingBottom()
    }

    /**
     * Returns the layout manager's top padding, not the index of any child.
     */
    override fun getLastIndex(): Int = (delegate as LayoutManager).getPaddingTop()

    /**
     * Ignores the index and returns the FloatSpringSpec delegate, which only a type 23 holder has.
     */
    override fun get(i: Int): FloatAnimationSpec = delegate as FloatSpringSpec

    /**
     * Casts both arguments and the telemetry delegate, passes the value from service.zaa together
     * with that data to zac.zac, calls service.zad with 1 and that value, and finally completes
     * the task with null. A failing cast or call throws before setResult, so the task is left
     * uncompleted.
     */
    override fun accept(o1: Any, o2: Any) {
        val client = o1 as ServiceClient
        val source = o2 as TaskCompletionSource<*>
        val service = client.service as RemoteService
        val data = delegate as com.google.android.gms.common.internal.TelemetryData
        val parcel = service.zaa()
        zac.zac(parcel, data)
        service.zad(1, parcel)
        source.setResult(null)
    }

    /**
     * Builds the platform ContentInfo and wraps it for ContentInfoCompat; the setters below change
     * the same builder, so they only affect results built after them.
     */
    override fun build(): ContentInfoCompat = ContentInfoCompat(ValueWrapper((delegate as ContentInfo.Builder).build()))

    override fun setExtras(bundle: Bundle?) {
        ContentInfoApi31.setExtras(delegate as ContentInfo.Builder, bundle)
    }

    override fun setFlags(flags: Int) {
        ContentInfoApi31.setFlags(delegate as ContentInfo.Builder, flags)
    }

    override fun setUri(uri: Uri?) {
        ContentInfoApi31.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    /**
     * Maps an install result code to its name and logs it. Codes 6, 7 and 8 go to the error log
     * with o as the throwable, so o must then be null or a Throwable; all other codes go to the
     * debug log. Codes not listed, such as 9, log an empty message. Every code is then stored as
     * the receiver's result code.
     */
    override fun logInstallResult(i: Int, o: Any?) {
        val message = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, o as Throwable?)
        }
        (delegate as ProfileInstallReceiver).setResultCode(i)
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Slides a dismissable view fully off one side and makes it transparent. The view moves left
     * by its width when the swipe direction is 0 in a right-to-left layout or 1 in a left-to-right
     * one, and right otherwise; for example, width 200, left-to-right and direction 0 give +200.
     * Returns false and leaves the view untouched when the behaviour refuses the dismissal.
     */
    override fun slideOutView(view: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>
        val canDismiss = behavior.canSwipeDismissView(view)
        var rtl = 0
        if (canDismiss) {
            if (view.layoutDirection == 1) {
                rtl = 1
            }
            val direction = behavior.swipeDirection
            val offset = if (direction == 0 && rtl != 0 || direction == 1 && rtl == 0) -view.width else view.width
            view.offsetLeftAndRight(offset)
            view.alpha = 0.0f
            return true
        }
        return false
    }

    fun acquire(dispatcher: MediaSourceEventDispatcher?) {
    }

    fun addExtraData(virtualViewId: Int, info: AccessibilityNodeInfoCompat?, key: String?, arguments: Bundle?) {
    }

    /**
     * Cancels every WorkManager job tagged channel_refresh; only works on the type 9 holder built
     * from MainActivity.
     */
    fun cancelChannelRefreshWork() {
        Log.d("ChannelWorkManager", "Cancelling all channel refresh work")
        val workManager = delegate as WorkManager
        workManager.cancelAllWorkByTag("channel_refresh")
    }

    fun getFragmentAt(i: Int): AccessibilityNodeInfoCompat? = null

    fun onIdle() {
    }

    fun getFragmentOrNull(i: Int): AccessibilityNodeInfoCompat? = null

    fun getPendingState(): SessionConfig? = null

    fun getRequest(): LoadException = delegate as LoadException

    /**
     * Returns a constant true state when EmojiCompat reports load state 1. Otherwise it returns a
     * mutable state starting at false and registers an EmojiLoadCallback that is given that state
     * and this holder. EmojiCompat.get() throws if EmojiCompat was never initialised.
     */
    fun emojiLoadState(): State<Boolean> {
        val emojiCompat = EmojiCompat.get()
        if (emojiCompat.getLoadState() == 1) {
            return ConstantState(true)
        }
        val state = mutableStateOf(false)
        emojiCompat.registerInitCallback(EmojiLoadCallback(state, this))
        return state
    }

    /**
     * Linear scan of the start-sorted cue list for the first cue that starts strictly after time,
     * returning the list size if none does. With starts 0, 100 and 200: time 150 gives 2, time 100
     * gives 2, and time -5 gives 0. The cue just before the result is therefore the latest one
     * starting at or before time.
     */
    fun findCueIndex(time: Long): Int {
        val cues = delegate as ArrayList<*>
        for (i in 0 until cues.size) {
            if (time < (cues[i] as CuesWithTiming).startTimeUs) {
                return i
            }
        }
        return cues.size
    }

    /**
     * Returns the nil UUID regardless of the delegate, as getVersion does with its constant 1.
     */
    fun getUuid(): UUID = C.UUID_NIL

    fun getVersion(): Int = 1

    /**
     * Type 10 holders forward the menu to the ActionMenuView's G callback when it is set. Every
     * other type treats the delegate as a Toolbar. If its overflow popup is showing, nothing
     * happens; otherwise each registered menu provider entry has its manager prepare the options
     * menu, and the menu argument is not used on that path.
     */
    fun dismissMenu(menu: MenuBuilder) {
        when (type) {
            10 -> {
                val callback = (delegate as ActionMenuView).G
                callback?.dismissMenu(menu)
                return
            }
            else -> {
                val toolbar = delegate as Toolbar
                val presenter = toolbar.a.F
                if (presenter != null) {
                    val popup = presenter.overflowPopup
                    if (popup != null && popup.isShowing()) {
                        return
                    }
                }
                for (entry in toolbar.T.providers as CopyOnWriteArrayList<MenuProviderEntry>) {
                    entry.manager.prepareOptionsMenu()
                }
                return
            }
        }
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = false

    fun release(dispatcher: MediaSourceEventDispatcher?) {
    }

    /**
     * Attaches the fragment's view to its dialog once a non-null lifecycle owner arrives and the
     * fragment shows a dialog. A view that already has a parent raises an illegal-state failure,
     * and a null dialog leaves the view unattached. requireView throws if the fragment has no view
     * yet.
     */
    override fun onChanged(value: LifecycleOwner?) {
        val fragment = delegate as DialogFragment
        if (value != null && fragment.showsDialog) {
            val view = fragment.requireView()
            if (view.parent == null) {
                if (fragment.dialog != null) {
                    if (FragmentManager.isLoggingEnabled(3)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.dialog)
                    }
                    fragment.dialog!!.setContentView(view)
                    return
                }
            } else {
                Failures.illegalState("DialogFragment can not be attached to a container view")
            }
        }
    }

    /**
     * Iterator over the pieces of sequence produced with splitter, starting at offset 0.
     */
    override fun splitSequence(splitter: Splitter, sequence: CharSequence): Iterator<*> =
        SplitIterator(this, splitter, sequence, 0)

    override fun clear() {
        (delegate as ArrayList<*>).clear()
    }

    /**
     * Drops cues that lie wholly in the past. The cue just before findCueIndex(time) is kept when
     * its end is the -9223372036854775807L sentinel or has not yet passed time; otherwise it is
     * removed too. For example, with cues [0,50), [100,180) and [200,…) and time 150, index is 2
     * and the previous end 180 >= 150, so only the first cue is removed.
     */
    override fun clearCuesBefore(time: Long) {
        val cues = delegate as ArrayList<*>
        val index = findCueIndex(time)
        // No cue starts at or before time, so none can be stale.
        if (index == 0) {
            return
        }
        val end = (cues[index - 1] as CuesWithTiming).endTimeUs
        cues.subList(0, if (end == -9223372036854775807L || end >= time) index - 1 else index).clear()
    }

    /**
     * Returns the cues of the latest cue starting at or before time. The result is empty if no cue
     * has started or if that cue has already ended. With [0,50) and [100,180): time 60 picks the
     * first cue, whose end 50 <= 60, so the result is empty; time 120 returns the second cue's
     * cues.
     */
    override fun getCueAt(time: Long): ImmutableList<*> {
        var index = findCueIndex(time)
        if (index == 0) {
            return ImmutableList.of<Any>()
        }
        val cues = delegate as ArrayList<*>
        index--
        val entry = cues[index] as CuesWithTiming
        val end = entry.endTimeUs
        if (end != -9223372036854775807L && time >= end) {
            return ImmutableList.of<Any>()
        }
        return entry.cues
    }

    /**
     * Finds the first time after time at which the shown cues change. That is the first start if
     * time is before it; otherwise it is the next start, unless the cue before that start ends
     * after time but earlier than the start. Returns Long.MIN_VALUE when no later change exists.
     * For example, with [0,50) and [100,…), time 20 gives 50 and time 60 gives 100.
     */
    override fun getNextCueTime(time: Long): Long {
        val cues = delegate as ArrayList<*>
        if (cues.isEmpty()) {
            return Long.MIN_VALUE
        }
        if (time < (cues[0] as CuesWithTiming).startTimeUs) {
            return (cues[0] as CuesWithTiming).startTimeUs
        }
        for (i in 1 until cues.size) {
            val start = (cues[i] as CuesWithTiming).startTimeUs
            if (time < start) {
                val end = (cues[i - 1] as CuesWithTiming).endTimeUs
                if (end != -9223372036854775807L && end > time && end < start) {
                    return end
                }
                return start
            }
        }
        val end = (Iterables.getLast(cues) as CuesWithTiming).endTimeUs
        if (end != -9223372036854775807L && time < end) {
            return end
        }
        return Long.MIN_VALUE
    }

    /**
     * Finds the latest time at or before time at which the shown cues changed. An exact start
     * match wins; otherwise it is the previous cue's end if that end has passed, else that cue's
     * start. On an empty list or before the first cue it returns the -9223372036854775807L
     * sentinel. With [0,50) and [100,…): time 70 gives 50, time 30 gives 0, and time 100 gives
     * 100.
     */
    override fun getPreviousCueTime(time: Long): Long {
        val cues = delegate as ArrayList<*>
        if (!cues.isEmpty() && time >= (cues[0] as CuesWithTiming).startTimeUs) {
            for (i in 1 until cues.size) {
                val start = (cues[i] as CuesWithTiming).startTimeUs
                if (time == start) {
                    return start
                }
                if (time < start) {
                    val previous = cues[i - 1] as CuesWithTiming
                    val end = previous.endTimeUs
                    if (end != -9223372036854775807L && end <= time) {
                        return end
                    }
                    return previous.startTimeUs
                }
            }
            val last = Iterables.getLast(cues) as CuesWithTiming
            val end = last.endTimeUs
            if (end != -9223372036854775807L && time >= end) {
                return end
            }
            return last.startTimeUs
        }
        return -9223372036854775807L
    }

    /**
     * Inserts the cue after every cue whose start is not later than its own, so the list stays
     * sorted and equal starts keep their arrival order. Returns whether the new cue is what
     * getCueAt would show at timeMillis. It must have started and not ended, and no cue placed
     * after it may start at or before timeMillis. For example, with starts 0 and 100, timeMillis
     * 150 and a new cue starting at 50 with no end, the cue at 100 clears active, the new cue
     * lands at index 1, and false is returned.
     */
    override fun insertCue(incomingCue: CuesWithTiming, timeMillis: Long): Boolean {
        val cues = delegate as ArrayList<Any?>
        val start = incomingCue.startTimeUs
        // A cue whose start is the sentinel is rejected with checkArgument's
        // IllegalArgumentException.
        Assertions.checkArgument(start != -9223372036854775807L)
        var active: Boolean
        if (start <= timeMillis) {
            val end = incomingCue.endTimeUs
            active = end == -9223372036854775807L || timeMillis < end
        } else {
            active = false
        }
        // Walking backwards, every cue passed over starts later than the new one, so if it has
        // also started by timeMillis it hides the new cue.
        for (i in cues.size - 1 downTo 0) {
            if (start >= (cues[i] as CuesWithTiming).startTimeUs) {
                cues.add(i + 1, incomingCue)
                return active
            }
            if ((cues[i] as CuesWithTiming).startTimeUs <= timeMillis) {
                active = false
            }
        }
        // Every existing cue starts later, or the list is empty, so the new cue goes first.
        cues.add(0, incomingCue)
        return active
    }

    /**
     * Builds a vectorized keyframe spec. Each keyframe time goes into a list, and its value,
     * converted to an AnimationVector and paired with its easing, goes into a map keyed by that
     * time. Times 0 and durationMillis are added if no keyframe has them. The list is then sorted
     * because the map's slot order is not time order; for example, keyframes at 300 and 100 with
     * duration 500 give [0, 100, 300, 500].
     */
    override fun buildIndexMap(converter: TwoWayConverter): VectorizedKeyframesSpec? {
        val spec = delegate as KeyframesSpec
        val keyframes = spec.keyframes
        val timestamps = MutableIntList(keyframes.size + 2)
        val entries = MutableIntObjectMap(keyframes.size)
        val keys = keyframes.keys
        val values = keyframes.values
        val metadata = keyframes.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Each metadata byte below 0x80 marks an occupied slot
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    // Scans 8 slots per metadata word except the last one. For i < lastIndex, i -
                    // lastIndex is negative, so its inverse is non-negative and the shift gives 0,
                    // which leaves 8. At i == lastIndex the inverse is -1, the shift gives 1, and
                    // 7 slots are scanned.
                    val slotsInGroup = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until slotsInGroup) {
                        if ((slot and 0xffL) < 128L) {
                            // Slot index is the word index times 8 plus the byte position, and the
                            // same index addresses keys and values.
                            val index = (i shl 3) + j
                            val timestamp = keys[index]
                            val entity = values[index] as KeyframeEntity
                            timestamps.add(timestamp)
                            entries.set(
                                timestamp,
                                KeyframeInfo(
                                    (converter.convertToVector as (Any?) -> Any?).invoke(entity.value) as AnimationVector,
                                    entity.easing
                                )
                            )
                        }
                        // Moves the next slot's state byte into the low 8 bits for the check
                        // above.
                        slot = slot shr 8
                    }
                    // A short group means the final word was just scanned, so the outer loop
                    // stops.
                    if (slotsInGroup != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
        // Inserts 0 at the front by hand: it grows the capacity, shifts the existing entries up by
        // one, writes 0 and bumps the size.
        if (!keyframes.containsKey(0)) {
            val size = timestamps.size
            if (size < 0) {
                Failures.indexOutOfBounds("Index must be between 0 and size")
                return null
            }
            timestamps.ensureCapacity(size + 1)
            val content = timestamps.content
            val currentSize = timestamps.size
            if (currentSize != 0) {
                content.copyInto(content, 1, 0, currentSize)
            }
            content[0] = 0
            timestamps.size++
        }
        // The end time is appended here, and the sort below moves it into place.
        if (!keyframes.containsKey(spec.durationMillis)) {
            timestamps.add(spec.durationMillis)
        }
        val count = timestamps.size
        if (count != 0) {
            Arrays.sort(timestamps.content, 0, count)
        }
        return VectorizedKeyframesSpec(timestamps, entries, spec.durationMillis, KeyframeDefaults.DEFAULT)
    }

    companion object {
        @JvmStatic
        fun parsePathNodes(buffer: MultiHolder, pathData: String): ArrayList<Any?> {
            val nodes = ArrayList<Any?>()
            var end = pathData.length
            var start = 0
            // Trims leading and trailing characters at or below a space from the range to parse.
            while (start < end && pathData[start] <= ' ') {
                start++
            }
            while (end > start && pathData[end - 1] <= ' ') {
                end--
            }
            var count = 0
            while (start < end) {
                var next = start
                var command = '\u0000'
                // Skip to the next command letter; 'e' belongs to a number's exponent
                while (true) {
                    next = start + 1
                    command = pathData[start]
                    // OR with 0x20 lowercases ASCII letters, so the product test accepts a through
                    // z in either case.
                    val lower = command.code or 0x20
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // Reaching the end with no further command letter clears the command, which
                    // ends parsing.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    start = next
                }
                if (command != '\u0000') {
                    val lower = command.code or 0x20
                    // Close commands take no numbers, so argument reading is skipped for them.
                    if (lower != 122) {
                        while (next < end && pathData[next] <= ' ') {
                            next++
                        }
                        val isArc = lower == 97
                        count = 0
                        var value: Float
                        do {
                            // Arc flags are read from a single character each
                            val packed = if (isArc && 3 <= count && count < 5) {
                                FloatParser.nextFloat(next, minOf(next + 1, end), pathData)
                            } else {
                                FloatParser.nextFloat(next, end, pathData)
                            }
                            // The high 32 bits hold the index after the number and the low 32 bits
                            // hold the float's bits; NaN means no number was found and ends this
                            // command's arguments.
                            next = (packed ushr 32).toInt()
                            value = Float.fromBits((packed and 0xffffffffL).toInt())
                            if (!value.isNaN()) {
                                val values = buffer.delegate as FloatArray
                                val newCount = count + 1
                                values[count] = value
                                // Growing after the write keeps a free slot for the next value: a
                                // 4-slot buffer filled to 4 becomes 8 slots with those four values
                                // copied.
                                if (newCount >= values.size) {
                                    val grown = FloatArray(newCount * 2)
                                    buffer.delegate = grown
                                    System.arraycopy(values, 0, grown, 0, values.size)
                                }
                                count = newCount
                            }
                            // Whitespace and commas both separate numbers.
                            while (next < end && (pathData[next] <= ' ' || pathData[next] == ',')) {
                                next++
                            }
                        } while (next < end && !value.isNaN())
                    }
                    // Reads the delegate again because growing may have replaced the array.
                    val args = buffer.delegate as FloatArray
                    when (command) {
                        'A' -> {
                            // Seven values per arc; the two flags count as true for any non-zero
                            // value.
                            for (j in 0..count - 7 step 7) {
                                nodes.add(
                                    ArcTo(
                                        args[j], args[j + 1], args[j + 2],
                                        args[j + 3].compareTo(0.0f) != 0, args[j + 4].compareTo(0.0f) != 0,
                                        args[j + 5], args[j + 6]
                                    )
                                )
                            }
                        }
                        'C' -> {
                            for (j in 0..count - 6 step 6) {
                                nodes.add(CurveTo(args[j], args[j + 1], args[j + 2], args[j + 3], args[j + 4], args[j + 5]))
                            }
                        }
                        'H' -> {
                            for (j in 0..count - 1) {
                                nodes.add(HorizontalTo(args[j]))
                            }
                        }
                        'L' -> {
                            for (j in 0..count - 2 step 2) {
                                nodes.add(LineTo(args[j], args[j + 1]))
                            }
                        }
                        'M' -> {
                            // Pairs after the first become line segments of the same kind,
                            // absolute here and relative under 'm'.
                            val last = count - 2
                            if (last >= 0) {
                                nodes.add(MoveTo(args[0], args[1]))
                                for (j in 2..last step 2) {
                                    nodes.add(LineTo(args[j], args[j + 1]))
                                }
                            }
                        }
                        'Q' -> {
                            for (j in 0..count - 4 step 4) {
                                nodes.add(QuadTo(args[j], args[j + 1], args[j + 2], args[j + 3]))
                            }
                        }
                        'S' -> {
                            for (j in 0..count - 4 step 4) {
                                nodes.add(ReflectiveCurveTo(args[j], args[j + 1], args[j + 2], args[j + 3]))
                            }
                        }
                        'T' -> {
                            for (j in 0..count - 2 step 2) {
                                nodes.add(ReflectiveQuadTo(args[j], args[j + 1]))
                            }
                        }
                        'V' -> {
                            for (j in 0..count - 1) {
                                nodes.add(VerticalTo(args[j]))
                            }
                        }
                        'Z', 'z' -> {
                            nodes.add(PathNode.Close)
                        }
                        'a' -> {
                            for (j in 0..count - 7 step 7) {
                                nodes.add(
                                    RelativeArcTo(
                                        args[j], args[j + 1], args[j + 2],
                                        args[j + 3].compareTo(0.0f) != 0, args[j + 4].compareTo(0.0f) != 0,
                                        args[j + 5], args[j + 6]
                                    )
                                )
                            }
                        }
                        'c' -> {
                            for (j in 0..count - 6 step 6) {
                                nodes.add(RelativeCurveTo(args[j], args[j + 1], args[j + 2], args[j + 3], args[j + 4], args[j + 5]))
                            }
                        }
                        'h' -> {
                            for (j in 0..count - 1) {
                                nodes.add(RelativeHorizontalTo(args[j]))
                            }
                        }
                        'l' -> {
                            for (j in 0..count - 2 step 2) {
                                nodes.add(RelativeLineTo(args[j], args[j + 1]))
                            }
                        }
                        'm' -> {
                            val last = count - 2
                            if (last >= 0) {
                                nodes.add(RelativeMoveTo(args[0], args[1]))
                                for (j in 2..last step 2) {
                                    nodes.add(RelativeLineTo(args[j], args[j + 1]))
                                }
                            }
                        }
                        'q' -> {
                            for (j in 0..count - 4 step 4) {
                                nodes.add(RelativeQuadTo(args[j], args[j + 1], args[j + 2], args[j + 3]))
                            }
                        }
                        's' -> {
                            for (j in 0..count - 4 step 4) {
                                nodes.add(RelativeReflectiveCurveTo(args[j], args[j + 1], args[j + 2], args[j + 3]))
                            }
                        }
                        't' -> {
                            for (j in 0..count - 2 step 2) {
                                nodes.add(RelativeReflectiveQuadTo(args[j], args[j + 1]))
                            }
                        }
                        'v' -> {
                            for (j in 0..count - 1) {
                                nodes.add(RelativeVerticalTo(args[j]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                    // Parsing resumes just after this command's last consumed argument.
                    start = next
                } else {
                    start = next
                }
            }
            return nodes
        }
    }
}
