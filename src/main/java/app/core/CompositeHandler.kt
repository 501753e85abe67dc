/*
 * Adapts one object to many unrelated callback and provider interfaces. The constructor picks a
 * `kind` and an untyped `delegate`, and each method casts `delegate` to the one type it needs. The
 * methods cover crash-report breadcrumbs and uncaught exceptions, measurement event logging,
 * consent status encoding, a progress state flow, grid layout child placement and media track
 * names built from string resources. The only shared state is `delegate`, which `registerHandler`
 * can replace. A method works only on an instance whose delegate has the type it casts to; on any
 * other instance the cast throws ClassCastException.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Region
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View

import leanback.GridLayoutManager
import androidx.leanback.widget.b1_2
import androidx.leanback.widget.o_2

import app.adapters.Dispatcher

import app.compose.layout.LongValue

import app.callbacks.CallbackTarget
import app.callbacks.CallbackWrapper

import app.navigation.back.ThrowUtils

import oblanex.inject.CachingProvider
import oblanex.inject.LazyProvider

import oblanex.internal.ComponentSource
import oblanex.internal.LazyComponent
import oblanex.internal.SessionCleaner
import oblanex.internal.SessionStore
import oblanex.internal.SettingsProvider
import oblanex.internal.ValueHolder

import bitmaps.BitmapSizes

import breadcrumbs.BreadcrumbSource

import cache.BitmapCache
import cache.CacheKey
import cache.CacheValue

import channel.ConsentSource
import channel.ConsentType
import channel.EventLogger
import channel.EventScheduler
import channel.LogChannel
import channel.LogEventTask
import channel.MeasurementBridge
import channel.MeasurementService

import androidx.collection.LruCache

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import measurement.LogCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import crash.BreadcrumbHandler
import crash.CrashTask
import crash.LogTask
import crash.PreferenceStore
import crash.TaskUtils

import com.google.firebase.inject.Provider

import events.EventReceiver

import kotlinx.coroutines.flow.MutableStateFlow
import flow.internal.Symbols

import imaging.BitmapStore

import java.io.File
import java.util.EnumMap
import java.util.Locale
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean

import measure.LongValueSource
import measure.MeasureState

import androidx.media3.common.MimeTypes
import androidx.media3.common.Format

import org.json.JSONException
import org.json.JSONObject

import playback.PlaybackCallback

import progress.ActiveState
import progress.FinalState
import progress.InitialState
import progress.PendingState
import progress.ProgressState

import androidx.compose.runtime.mutableStateOf

import settings.AppSettings

import tasks.TaskAdapter

import threading.ThreadChecks

import tv.zallador.player.R

import androidx.media3.common.util.Util

/**
 * `kind` changes behaviour only in `provide`, `toString` and the secondary constructors. Every
 * other method relies solely on the runtime type of `delegate`.
 */
class CompositeHandler private constructor(
    @JvmField val kind: Int,
    @JvmField var delegate: Any?
) : EventReceiver, BreadcrumbSource, SuccessContinuation<Any?, Any?>,
    com.google.android.gms.common.internal.e, LazyProvider, OnSuccessListener<Any?>, Provider<Any?>,
    BitmapCache, LogCallback, EventLogger, LongValueSource, PlaybackCallback {
    /**
     * Returns the delegate's `LongValue.value` unchanged.
     */
    override fun currentValue(): Long {
        return (delegate as LongValue).value
    }

    /**
     * Computes the byte size with `BitmapSizes.sizeOf` and passes it to `BitmapStore.put` along
     * with the key, bitmap and metadata.
     */
    override fun store(key: CacheKey, bitmap: Bitmap, meta: Map<*, *>) {
        (delegate as BitmapStore).put(key, bitmap, meta, BitmapSizes.sizeOf(bitmap))
    }

    /**
     * Returns null for every key, so reads through this adapter always miss even after `store`.
     */
    override fun lookup(key: CacheKey): CacheValue? {
        return null
    }

    /**
     * Replaces the delegate with the handler that `onEvent` later reads back. Passing null makes
     * `onEvent` a no-op. Level 3 is `Log.DEBUG`, so the message is written only when debug logging
     * is enabled for the tag.
     */
    override fun registerHandler(handler: BreadcrumbHandler?) {
        delegate = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Always reports no flags.
     */
    override fun getFlags(): Int {
        return 0
    }

    /**
     * Kind 11 builds a lazily created component from a `ComponentSource`. Kind 13 takes a
     * `SessionStore` from a caching provider and wraps it in a `SessionCleaner`. Kind 14 returns a
     * held value. Every other kind forwards to the delegate cast to `LazyProvider`.
     */
    override fun provide(): Any? {
        return when (kind) {
            11 -> {
                val source = delegate as ComponentSource
                // This constructor takes the delegate first and the kind second. Kind 21 matches
                // no branch above, so the wrapper's own `provide` casts the source to
                // `LazyProvider` and forwards to it.
                val handler = CompositeHandler(source, 21)
                val provider = CachingProvider(handler)
                LazyComponent(provider)
            }
            13 -> {
                val inner = (delegate as CachingProvider).provide()
                SessionCleaner(inner as SessionStore)
            }
            14 -> (delegate as ValueHolder).value
            else -> (delegate as LazyProvider).provide()
        }
    }

    /**
     * Builds a new `CallbackWrapper` around the provider's current target on each call, so two
     * calls return distinct wrappers.
     */
    override fun get(): Any? {
        val source = delegate as Provider<*>
        return CallbackWrapper(source.get() as CallbackTarget)
    }

    /**
     * Runs as a task continuation once app settings have loaded. Both paths return an already
     * completed task with a null result, so the chain keeps going either way. A null settings
     * value skips sending cached reports entirely.
     */
    override fun then(result: Any?): Task<Any?> {
        val settings = result as AppSettings?
        val dispatcher = delegate as Dispatcher
        if (settings == null) {
            Log.w(
                "FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports",
                null)
            return Tasks.forResult(null)
        }

        val ps = dispatcher.secondary as PreferenceStore
        // The store is prepared before reports are sent. `startupComplete` is resolved only after
        // `sendReports` has returned, so anything waiting on it runs after sending has been
        // started.
        PreferenceStore.prepare(ps)
        ps.reportManager.sendReports(null, ps.executors.common)
        ps.startupComplete.trySetResult(null)
        return Tasks.forResult(null)
    }

    /**
     * The result is the list of session ids to keep. A session file survives if its name is in
     * that list or if its version equals the current one. Example: with files a, b and c, the list
     * [a], b at the current version and c at an older one, only c is deleted.
     */
    override fun onSuccess(result: Any?) {
        val store = delegate as SessionStore
        val sessionIds = result as List<*>

        val currentVersion = store.versionSource.currentVersion()

        for (session in store.listSessions()) {
            val absoluteSessionPath = session as File
            if (!sessionIds.contains(absoluteSessionPath.name)) {
                if (SessionStore.versionOf(absoluteSessionPath) != currentVersion) {
                    SessionStore.deleteSession(absoluteSessionPath)
                }
            }
        }
    }

    /**
     * Has no effect.
     */
    override fun h(p0: Int) {
    }

    /**
     * Has no effect.
     */
    override fun onReset() {
    }

    /**
     * `TextUtils.isEmpty` treats both null and "" as empty. An event without a package name is
     * reported to the service log, when a service exists, and then dropped. Any other event is
     * posted to the scheduler's runner and logged asynchronously by `LogEventTask`.
     */
    override fun logEvent(
        packageName: String,
        eventName: String,
        valueToLog: Bundle
    ) {
        val empty = TextUtils.isEmpty(packageName)
        val scheduler = delegate as EventScheduler
        if (empty) {
            val service = scheduler.service
            if (service != null) {
                val log = service.log
                // The log is checked for initialization before each use here and in `zza`.
                MeasurementService.checkInitialized(log)
                log.levelTwoSecondary.logOne(eventName, "AppId not known when logging event")
            }
            return
        }

        scheduler.runner().post(LogEventTask(this, packageName, eventName, valueToLog))
    }

    /**
     * Chooses a log channel from `i` and the two flags, then formats by argument count. i=1 gives
     * `levelOne` and i=4 gives `levelFour`. For i=2 or i=5, `b` selects the primary channel,
     * otherwise `b2` selects the secondary one, otherwise the plain one. Any other `i`, including
     * 3, gives `defaultLevel`. Example: i=2, b=false, b2=true gives `levelTwoSecondary`.
     */
    override fun zza(
        i: Int,
        s: String,
        list: List<*>,
        b: Boolean,
        b2: Boolean
    ) {
        val bridge = delegate as MeasurementBridge
        // Shifts `i` down by one, so branch 0 corresponds to i=1.
        val level = i - 1
        val sb: LogChannel
        if (level != 0) {
            if (level != 1) {
                if (level != 3) {
                    if (level != 4) {
                        val log = (bridge.service as MeasurementService).log
                        MeasurementService.checkInitialized(log)
                        sb = log.defaultLevel
                    } else if (b) {
                        val log = (bridge.service as MeasurementService).log
                        MeasurementService.checkInitialized(log)
                        sb = log.levelFivePrimary
                    } else if (!b2) {
                        val log = (bridge.service as MeasurementService).log
                        MeasurementService.checkInitialized(log)
                        sb = log.levelFive
                    } else {
                        val log = (bridge.service as MeasurementService).log
                        MeasurementService.checkInitialized(log)
                        sb = log.levelFiveSecondary
                    }
                } else {
                    val log = (bridge.service as MeasurementService).log
                    MeasurementService.checkInitialized(log)
                    sb = log.levelFour
                }
            } else if (b) {
                val log = (bridge.service as MeasurementService).log
                MeasurementService.checkInitialized(log)
                sb = log.levelTwoPrimary
            } else if (!b2) {
                val log = (bridge.service as MeasurementService).log
                MeasurementService.checkInitialized(log)
                sb = log.levelTwo
            } else {
                val log = (bridge.service as MeasurementService).log
                MeasurementService.checkInitialized(log)
                sb = log.levelTwoSecondary
            }
        } else {
            val log = (bridge.service as MeasurementService).log
            MeasurementService.checkInitialized(log)
            sb = log.levelOne
        }

        // With one argument the argument comes before the message. With two or three the message
        // comes first. With none or more than three, only the message is logged and the arguments
        // are dropped.
        when (list.size) {
            1 -> sb.logOne(list[0], s)
            2 -> sb.logTwo(s, list[0], list[1])
            3 -> sb.logThree(s, list[0], list[1], list[2])
            else -> sb.logMessage(s)
        }
    }

    /**
     * The delegate is read as nullable, so before `registerHandler` supplies a handler, or after
     * it supplies null, events are ignored. The breadcrumb records the milliseconds elapsed since
     * `core.startTime` and is written by a `LogTask` on the common executor.
     */
    override fun onEvent(name: String, params: Bundle) {
        val analyticsEventLogger = delegate as BreadcrumbHandler?
        if (analyticsEventLogger != null) {
            try {
                // The escaped dollars make a literal `$A$:` prefix, followed by the JSON object
                // from `buildEventJson`. A `JSONException` from that call drops the event and logs
                // a warning.
                val analyticsConnectorEventJson = "\$A\$:" + buildEventJson(name, params)
                val core = analyticsEventLogger.core
                val elapsed = System.currentTimeMillis() - core.startTime
                core.executors.common.submit(LogTask(core, elapsed, analyticsConnectorEventJson, 0))
            } catch (jsonException: JSONException) {
                Log.w(
                    "FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Casts the flow's current value to `ProgressState`. The flow starts at
     * `InitialState.instance` when `createDelegate` built it.
     */
    fun getState(): ProgressState {
        return (delegate as MutableStateFlow<*>).value as ProgressState
    }

    /**
     * For kind 17 the string is "1" followed by one code per consent type in enum order. A missing
     * or null entry contributes `UNSET.code`. Example: with two types and only the second set, the
     * result is "1", then `UNSET.code`, then the second entry's code. Other kinds use the default
     * `toString`.
     */
    override fun toString(): String {
        when (kind) {
            17 -> {
                val statuses = delegate as EnumMap<ConsentType, ConsentSource?>
                val sb = StringBuilder("1")
                for (consentType in ConsentType.values()) {
                    var status = statuses[consentType]
                    if (status == null) {
                        status = ConsentSource.UNSET
                    }
                    sb.append(status.code)
                }
                return sb.toString()
            }
        }
        return super.toString()
    }

    /**
     * Overwrites any status already stored for the key.
     */
    fun setStatus(key: ConsentType, status: ConsentSource) {
        (delegate as EnumMap<ConsentType, ConsentSource>).put(key, status)
    }

    /**
     * Maps numeric codes to sources. Codes 0 and -20 both give API, 30 gives INITIALIZATION, -10
     * gives MANIFEST and -30 gives TCF. Any other code, such as 5, stores UNSET.
     */
    fun setConsentFromCode(type: ConsentType, code: Int) {
        val source = when (code) {
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            -10 -> ConsentSource.MANIFEST
            -20 -> ConsentSource.API
            -30 -> ConsentSource.TCF
            else -> ConsentSource.UNSET
        }
        (delegate as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    companion object {

        /**
         * Holds the shared kind-0 instance that `getInstance` creates around sign-in storage.
         */
        @JvmField
        var sInstance: CompositeHandler? = null

        /**
         * Keeps only the application context, so the shared instance never holds the caller's
         * context. The first call creates the instance under the class lock, and every later call
         * returns that same instance whatever context it is given.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): CompositeHandler {
            val appContext = context.applicationContext
            synchronized(CompositeHandler::class.java) {
                var instance = sInstance
                if (instance == null) {
                    instance = CompositeHandler(appContext)
                    sInstance = instance
                }
                return instance
            }
        }

        /**
         * Copies every bundle key, using its `Bundle.get` value, into a nested "parameters" object
         * next to "name". Example: name "view" with the bundle {"item":"x"} gives an object whose
         * name is "view" and whose parameters hold item "x". `JSONObject.put` throws
         * `JSONException` for values it rejects, such as NaN.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(name: String, value: Bundle): String {
            val eventJson = JSONObject()
            val paramsJson = JSONObject()
            for (paramName in value.keySet()) {
                paramsJson.put(paramName, value.get(paramName))
            }
            eventJson.put("name", name)
            eventJson.put("parameters", paramsJson)
            return eventJson.toString()
        }

        /**
         * Kind 6 gets a Compose boolean state set to false, kind 10 an empty `Region`, kind 17 an
         * empty consent map and kind 22 a `MeasureState`. Every other kind gets a state flow
         * starting at `InitialState.instance`, which is what `updateState` and `getState` expect.
         */
        private fun createDelegate(kind: Int): Any? {
            when (kind) {
                6 -> {
                    return mutableStateOf(false)
                }
                10 -> return Region()
                17 -> {
                    return EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
                }

                22 -> return MeasureState()
                else -> {
                    return MutableStateFlow<Any?>(InitialState.instance)
                }
            }
        }

        /**
         * Loads the stored account and, when a default account name exists, reads the options
         * stored under a key derived from that name. The options string is passed to
         * `GoogleSignInOptions.zab` and its result is discarded. The storage is returned whether
         * or not any of these reads succeed.
         */
        private fun createSignInDelegate(context: Context): SignInStorage {
            val c = SignInStorage.getInstance(context)
            c.loadAccount()
            val account = c.read("defaultGoogleSignInAccount")

            if (!TextUtils.isEmpty(account)) {
                val dataKey = SignInStorage.buildKey("googleSignInOptions", account)
                val options = c.read(dataKey)
                if (options != null) {
                    try {
                        GoogleSignInOptions.zab(options)
                    } catch (e: JSONException) {
                        // Unreadable stored options are ignored.
                    }
                }
            }
            return c
        }
    }

    /**
     * The delegate is chosen by `createDelegate` from the kind.
     */
    constructor(kind: Int) : this(kind, createDelegate(kind))

    /**
     * The argument order is the reverse of the primary constructor's, which keeps this overload
     * distinct from the `(Int, Boolean)` one.
     */
    constructor(delegate: Any?, kind: Int) : this(kind, delegate)

    /**
     * Kind 0 wraps sign-in storage, which is the delegate type `clearPreferences` requires.
     */
    constructor(
        context: Context
    ) : this(0, createSignInDelegate(context))

    /**
     * Copies the given map into a new `EnumMap`, so later changes to either map do not affect the
     * other.
     */
    constructor(
        ph: EnumMap<ConsentType, ConsentSource>
    ) : this(17, EnumMap<ConsentType, ConsentSource>(ConsentType::class.java).apply {
        putAll(ph)
    })

    constructor(
        kind: Int,
        w: Boolean
    ) : this(kind, null)

    /**
     * Kind 23 holds the flag in an `AtomicBoolean`.
     */
    constructor(
        w: Boolean
    ) : this(23, AtomicBoolean(w))

    /**
     * Kind 29 holds `Resources`, which every track-naming method and `join` require.
     */
    constructor(
        res: Resources
    ) : this(29, res)

    /**
     * Holds both this instance's monitor and the storage lock while clearing every stored
     * preference. Unlocking in `finally` releases the storage lock even if the edit throws.
     */
    @Synchronized
    fun clearPreferences() {
        val store = delegate as SignInStorage
        val lock = store.lock
        lock.lock()
        try {
            store.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Subtracts `layout.w` from the offset to get the index passed to `layout.s`. It then returns
     * `layout.t.endOf` when bit 262144 of `layout.C` is set, and `layout.t.startOf` otherwise.
     */
    fun getChildStart(offset: Int): Int {
        val layout = delegate as GridLayoutManager
        val v = layout.s(-layout.w + offset)
        return if ((layout.C and 262144) != 0) layout.t.endOf(v) else layout.t.startOf(
            v
        )
    }

    /**
     * Returns the width of the filled rectangle when `layout.s` is 0, and its height otherwise.
     */
    fun getChildSize(offset: Int): Int {
        val layout = delegate as GridLayoutManager
        val child = layout.s(offset - layout.w)
        // `GridLayoutManager.f0` is one shared static rectangle. It is read immediately after `B`
        // fills it, before any other call can overwrite it.
        val childRect = GridLayoutManager.f0
        layout.B(child, childRect)
        return if (layout.s == 0) childRect.width() else childRect.height()
    }

    /**
     * When the low two bits of `layout.C` equal 1, the child goes to `D0` together with
     * `layout.a_3.R(v)`. Otherwise it goes to `x0`.
     */
    fun recycleChild(childAdapterPosition: Int) {
        val layout = delegate as GridLayoutManager
        val index = childAdapterPosition - layout.w
        val v = layout.s(index)
        when (layout.C and 3) {
            1 -> layout.D0(layout.B, layout.a_3.R(v), v)
            else -> layout.x0(v, layout.B)
        }
    }

    /**
     * Adds the offset `w` to the count returned by `v.b()`, mirroring the subtraction of `w` in
     * the methods that take adapter positions.
     */
    fun getItemCount(): Int {
        val layout = delegate as GridLayoutManager
        return layout.v.b() + layout.w
    }

    /**
     * Loops on compare-and-set, so if another thread changes the value between the read and the
     * write, the rule is applied again to the fresh value. From a pending or initial state, any
     * new state is accepted. An active state is replaced only by a higher level: with active level
     * 2, a new level 1 is ignored and level 3 wins. A final state stays unchanged. Any other value
     * calls `ThrowUtils.throwAlwaysError` and returns.
     */
    fun updateState(newState: ProgressState) {
        val stateFlow = delegate as MutableStateFlow<Any?>
        var oldValue: Any?
        var resolvedValue: Any?
        // Retries until the compare-and-set succeeds.
        do {
            oldValue = stateFlow.value
            val oldState = oldValue as ProgressState?
            resolvedValue = oldState
            if (resolvedValue !is PendingState && resolvedValue != InitialState.instance) {
                if (resolvedValue !is ActiveState) {
                    if (resolvedValue !is FinalState) {
                        ThrowUtils.throwAlwaysError()
                        return
                    }
                } else if (newState.level > resolvedValue.level) {
                    resolvedValue = newState
                }
            } else {
                resolvedValue = newState
            }

            // Null old or new values are replaced by `Symbols.nullValue` before the
            // compare-and-set.
            val fallback = Symbols.nullValue
            if (oldValue == null) {
                oldValue = fallback
            }
            if (resolvedValue == null) {
                resolvedValue = fallback
            }
        } while (!stateFlow.compareAndSet(oldValue, resolvedValue))
    }

    /**
     * An edge of `Int.MIN_VALUE` or `Int.MAX_VALUE` makes the start come from the primary axis
     * instead. When `layout.V.c` is false the item extends forward from the start, otherwise
     * backward. Example: start 100 and length 40 give [100, 140] or [60, 100].
     */
    fun addItem(item: Any, index: Int, length: Int, rowIndex: Int, edge: Int) {
        val layout = delegate as GridLayoutManager
        val alignment = layout.X
        val view = item as View
        var start = edge
        if (start == Int.MIN_VALUE || start == Int.MAX_VALUE) {
            if (!layout.V.c) {
                start = (alignment.primaryAxis as b1_2).j
            } else {
                val axis = alignment.primaryAxis as b1_2
                start = axis.i - axis.k
            }
        }
        val end: Int
        val begin: Int
        if (!layout.V.c) {
            end = length + start
            begin = start
        } else {
            begin = start - length
            end = start
        }
        // The secondary start is `b1(rowIndex)` plus the secondary axis `j`, minus `layout.J`.
        val secondaryStart = layout.b1(rowIndex) + (alignment.secondaryAxis as b1_2).j - layout.J
        val savedStates = layout.c0
        // Saved view state is removed from the cache under the decimal index string as it is
        // restored, so each saved state is applied at most once.
        if ((savedStates.c as LruCache<*, *>?) != null) {
            val states = (savedStates.c as LruCache<String, *>).remove(index.toString()) as SparseArray<Parcelable>?
            if (states != null) {
                view.restoreHierarchyState(states)
            }
        }
        layout.g1(view, rowIndex, begin, end, secondaryStart)
        if (!layout.v.g) {
            layout.C1()
        }
        // This selector adjustment runs only when the low two bits of `layout.C` differ from 1.
        // `selector.a` is set from `owner.E` and `selector.j()` is called when the pending count
        // is zero, or positive with `owner.e1()` true, or negative with no children or a child at
        // `r.G(0)`.
        if ((layout.C and 3) != 1) {
            val selector = layout.G
            if (selector != null) {
                val owner = selector.u
                if (selector.s) {
                    val remaining = selector.t
                    if (remaining != 0) {
                        selector.t = owner.m1(remaining, true)
                    }
                }
                val pending = selector.t
                if (pending == 0 || pending > 0 && owner.e1() ||
                    selector.t < 0 && (owner.H() == 0 || owner.r.G(0) != null)
                ) {
                    selector.a = owner.E
                    selector.j()
                }
            }
        }
    }

    /**
     * Takes the view for `adapterPos - layout.w` from `layout.B.d`. The view is stored in `out[0]`
     * and its measured extent returned in every case. `Y0` is used when `layout.s` is 0 and `X0`
     * otherwise.
     */
    fun layoutAndAttachItem(adapterPos: Int, append: Boolean, out: Array<Any?>, disappearing: Boolean): Int {
        val layout = delegate as GridLayoutManager
        val child = layout.B.d(adapterPos - layout.w)
        val lp = child.layoutParams as o_2

        layout.r.J(child)

        // When `a.i()` is true, the child is not added and none of the visibility, selector or
        // focus steps run.
        if (!(child.layoutParams as o_2).a.i()) {
            if (disappearing) {
                if (append) {
                    layout.b(child, -1, true)
                } else {
                    layout.b(child, 0, true)
                }
            } else if (append) {
                layout.b(child, -1, false)
            } else {
                layout.b(child, 0, false)
            }
            val visibility = layout.I
            if (visibility != -1) {
                child.visibility = visibility
            }
            val selector = layout.G
            if (selector != null) {
                val owner = selector.u
                if (!selector.s) {
                    val pending = selector.t
                    if (pending != 0) {
                        val focusPosition = owner.E
                        // Starts one step of `owner.T` beyond `owner.E`, moving in the direction
                        // of the sign of `selector.t`. Each visible candidate that qualifies moves
                        // `owner.E` and brings `t` one closer to zero. The walk stops at zero or
                        // when no view exists at the position. Example: E=4, T=1, t=2 with views 5
                        // and 6 visible ends at E=6, t=0.
                        var position = if (pending > 0) {
                            focusPosition + owner.T
                        } else {
                            focusPosition - owner.T
                        }
                        var target: View? = null
                        while (selector.t != 0) {
                            val candidate = selector.b.z.s(position) ?: break
                            if (candidate.visibility == View.VISIBLE && (!owner.R() || candidate.hasFocusable())) {
                                owner.E = position
                                if (selector.t > 0) {
                                    selector.t = selector.t - 1
                                } else {
                                    selector.t = selector.t + 1
                                }
                                target = candidate
                            }
                            val remaining = selector.t
                            val step = owner.T
                            if (remaining > 0) {
                                position += step
                                continue
                            }
                            position -= step
                        }
                        if (target != null && owner.R()) {
                            // Bit 0x20 is set on `owner.C` only while `requestFocus` runs and is
                            // cleared right after.
                            owner.C = owner.C or 0x20
                            target.requestFocus()
                            owner.C = owner.C and 0x20.inv()
                        }
                    }
                }
            }
            val flags = layout.C
            // When the low two bits differ from 1, `T0` runs only for position E with no selector.
            // Otherwise, and only if bit 4 is clear: with bit 16 clear, `T0` runs for position E.
            // With bit 16 set, the first focusable child at or after E becomes E, and clearing bit
            // 16 means only that first child triggers it.
            if ((flags and 3) != 1) {
                if (adapterPos == layout.E && layout.G == null) {
                    layout.T0()
                }
            } else if ((flags and 4) == 0) {
                val pendingFocus = flags and 16
                if (pendingFocus == 0 && adapterPos == layout.E) {
                    layout.T0()
                } else if (pendingFocus != 0 && adapterPos >= layout.E && child.hasFocusable()) {
                    layout.E = adapterPos
                    layout.C = layout.C and 16.inv()
                    layout.T0()
                }
            }
            layout.i1(child)
        }
        out[0] = child
        return if (layout.s == 0) GridLayoutManager.Y0(child) else GridLayoutManager.X0(
            child
        )
    }

    /**
     * Takes the track type from the sample MIME type. When that is unknown (-1), the type is
     * inferred in order: any video codec in `codecs` gives 2, the value set for video, and then
     * any audio codec gives 1. Failing those, a known width or height gives 2 and a known channel
     * count or sample rate gives 1. If nothing matches, the type stays -1.
     */
    fun buildTrackName(format: Format): String {
        val resources = delegate as Resources
        var trackName: String
        val mimeType = format.sampleMimeType
        val bitrate = format.bitrate
        val channelCount = format.channelCount
        val height = format.height
        val width = format.width
        val codecs = format.codecs
        val sampleRate = format.sampleRate
        var trackType: Int = MimeTypes.getTrackType(mimeType)
        if (trackType == -1) {
            var codec: String? = null
            if (codecs != null) {
                for (candidateCodec in Util.splitCodecs(codecs)) {
                    val getCodec = MimeTypes.getMediaMimeType(candidateCodec)
                    if (getCodec != null && MimeTypes.isVideo(getCodec)) {
                        codec = getCodec
                        break
                    }
                }
            }
            if (codec != null) {
                trackType = 2
            } else {
                 if (codecs != null) {
                    for (candidateCodec in Util.splitCodecs(codecs)) {
                        val getCodec = MimeTypes.getMediaMimeType(candidateCodec)
                        if (getCodec != null && MimeTypes.isAudio(getCodec)) {
                            codec = getCodec
                            break
                        }
                    }
                }
                 trackType = if (codec != null) {
                    1
                } else {
                     if (width != -1 || height != -1) {
                         2
                     } else {
                         if (channelCount != -1 || sampleRate != -1) {
                             1
                         } else {
                             -1
                         }
                     }
                }
            }
        }
        // Video names join the role labels, the resolution and the bitrate in millions. Example: a
        // bitrate of 2500000 passes 2.5 to `exo_track_bitrate`.
        trackName = if (trackType == 2) {
            join(
                buildRoleLabel(format),
                if (width != -1 && height != -1) resources.getString(
                    R.string.exo_track_resolution,
                    width,
                    height
                ) else "",
                if (bitrate != -1) resources.getString(
                    R.string.exo_track_bitrate,
                    bitrate.toFloat() / 1000000
                ) else ""
            )

        } else if (trackType == 1) {
            // Audio names join the track label, a channel description and the bitrate. One channel
            // is mono, 2 is stereo, 6 or 7 is 5.1 and 8 is 7.1. Any other count of at least 1,
            // such as 3, is generic surround, and -1 or 0 adds nothing.
            join(
                buildTrackLabel(format),
                if (channelCount != -1 && channelCount >= 1) {
                    when (channelCount) {
                        1 -> {
                            resources.getString(R.string.exo_track_mono)
                        }
                        2 -> {
                            resources.getString(R.string.exo_track_stereo)
                        }
                        6,
                        7 -> {
                            resources.getString(R.string.exo_track_surround_5_point_1)
                        }
                        8 -> {
                            resources.getString(R.string.exo_track_surround_7_point_1)
                        }
                        else -> {
                            resources.getString(R.string.exo_track_surround)
                        }
                    }
                } else {
                    ""
                },
                if (bitrate != -1) resources.getString(R.string.exo_track_bitrate, bitrate.toFloat() / 1000000) else ""
            )
        } else {
            buildTrackLabel(format)
        }
        // When every part came out empty, the name falls back to the language code, or to a plain
        // unknown label when there is none.
        if (trackName.isEmpty()) {
            val label = format.language
            // The trim removes every character up to and including a space, so a language of only
            // spaces counts as blank.
            trackName = if (label == null || label.trim { it <= ' ' }.isEmpty()
            ) {
                resources.getString(R.string.exo_track_unknown)
            } else {
                resources.getString(R.string.exo_track_unknown_name, label)
            }
        }
        return trackName
    }

    /**
     * Joins role labels in a fixed order: bit 2 is alternate, 4 supplementary and 8 commentary,
     * and either bit of 0x440 is closed captions. Example: roleFlags 10 gives the alternate and
     * commentary labels joined.
     */
    fun buildRoleLabel(format: Format): String {
        val resources = delegate as Resources
        return join(
            if (format.roleFlags and 2 != 0) resources.getString(R.string.exo_track_role_alternate) else "",
            if (format.roleFlags and 4 != 0) resources.getString(R.string.exo_track_role_supplementary) else "",
            if (format.roleFlags and 8 != 0) resources.getString(R.string.exo_track_role_commentary) else "",
            if (format.roleFlags and 0x440 != 0) resources.getString(R.string.exo_track_role_closed_captions) else ""
        )
    }

    /**
     * The language part is the locale's display name in the display locale, with its first code
     * point upper-cased. It is empty for an empty language or "und". It is joined with the role
     * labels, and `format.label` is used only when both are empty, giving "" if that label is
     * empty or null.
     */
    fun buildTrackLabel(format: Format): String {
        val language = format.language
        val label = format.label

        val formatLabel: String =
            if (TextUtils.isEmpty(language) || "und" == language) {
                ""
            } else {
                val languageLocale = Locale.forLanguageTag(language)
                Util.SDK_INT
                val displayLocale = Locale.getDefault(Locale.Category.DISPLAY)
                var str = languageLocale.getDisplayName(
                    displayLocale
                )
                if (TextUtils.isEmpty(str)) {
                    ""
                } else {
                    try {
                        // Offsetting by one code point upper-cases a surrogate pair as a single
                        // character. An `IndexOutOfBoundsException` leaves the name unchanged.
                        val cpStart: Int = str.offsetByCodePoints(0, 1)
                        str = str.substring(0, cpStart)
                            .uppercase(displayLocale) + str.substring(cpStart)
                    } catch (e: IndexOutOfBoundsException) {
                        // The name is kept unchanged.
                    }
                    str
                }
            }
        val joined = join(formatLabel, buildRoleLabel(format))
        return if (TextUtils.isEmpty(joined)) {
            if (TextUtils.isEmpty(label)) "" else label!!
        } else {
            joined
        }
    }

    /**
     * Skips empty items and folds the rest pairwise through `exo_item_list`, so three items a, b
     * and c become `format(format(a, b), c)`. It returns "" when every item is empty.
     */
    fun join(vararg items: String): String {
        var itemList = ""
        for (item in items) {
            if (item.isEmpty()) {
                continue
            }
            itemList = if (TextUtils.isEmpty(itemList)) {
                item
            } else {
                (delegate as Resources).getString(R.string.exo_item_list, itemList, item)
            }
        }
        return itemList
    }

    /**
     * Locking on the store handles concurrent crashes one at a time. The timestamp is taken before
     * queuing, so it records when handling began rather than when the task runs. The call then
     * blocks in `TaskUtils.await` until the crash task finishes. A timeout is logged as a settings
     * fetch failure, and any other error is logged with its stack trace.
     */
    fun handleUncaughtException(
        settingsDataSupplier: SettingsProvider,
        thread: Thread,
        ex: Throwable
    ) {
        val controller = delegate as PreferenceStore
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            ThreadChecks.checkThread()
            val timestampMillis = System.currentTimeMillis()
            val worker = controller.executors.common
            val crashTask = CrashTask(controller, timestampMillis, ex, thread, settingsDataSupplier)
            val task = synchronized(worker.lock) {
                // Chains the crash task after all previously queued work. Replacing `tail` under
                // `worker.lock` keeps two submitters from both chaining off the same old tail and
                // losing one task.
                worker.tail = worker.tail.continueWithTask(worker.executor, TaskAdapter(crashTask, 5))
                worker.tail
            }
            try {
                TaskUtils.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }
}
