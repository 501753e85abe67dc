/*
 * Runs one of several callbacks through a single function object, chosen by the integer kind, with
 * captured holding the state that callback needs. The callbacks cover recovering from corrupted
 * session data, saving a chosen channel and opening the live TV screen, stopping a Compose
 * recomposer, recording state reads and snapshot ids, formatting collection and map entries as
 * text, unlocking a mutex, loading the work specs named channel_refresh_work, and trimming
 * set-valued preferences to today's entry. Kinds 0 through 16 have their own branches, and any
 * other kind falls through to the last branch.
 */
package app.callbacks

import android.content.Intent
import android.util.Log
import java.io.IOException
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CancellationException
import androidx.compose.runtime.Recomposer
import k0.RecomposerShutdownState
import app.api.model.Channel
import tv.zallador.player.droidTV.ui.MainActivity
import tv.zallador.player.droidTV.ui.liveTv.LiveTvActivity

/**
 * captured is cast to a different type in each branch, so a kind paired with the wrong captured
 * object fails with ClassCastException at that cast. kind is fixed when the object is built and
 * decides which branch runs on every call.
 */
class ActionDispatcher(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Branches that only cause side effects return Unit, kind 12 returns null, and the other
     * branches return a computed value.
     */
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 handles corrupted session data: it logs the exception and returns a
                // replacement SessionData. Its first field comes from owner.a.a(null), and its
                // other two fields are null.
                val owner = captured as SessionDataSerializer
                it as b4.CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", it)
                return SessionData(owner.a.a(null), null, null)
            }
            1 -> {
                // Kind 1 ignores the argument and returns whatever the captured zero-argument
                // function produces.
                val factory = captured as () -> Any?
                return factory.invoke()
            }
            2 -> {
                val mainActivity = captured as MainActivity
                val channels = mainActivity.channels
                val channel = it as Channel
                val activeInstance = MainActivity.activeInstance
                val name = channel.title
                Log.d("MainActivity","Channel selected: $name")
                try {
                    // indexOf gives -1 for a channel that is not in the list, and that -1 is saved
                    // and passed on unchanged. The value is 0 only when the list itself is null.
                    // For example, selecting B from [A, B, C] gives 1.
                    val indexOf = (channels.value as List<Channel>?)?.indexOf(channel) ?: 0
                    val prefs = mainActivity.sharedPrefs
                    // apply writes the preference in the background; the same index is also placed
                    // in the intent extras below.
                    val edit = prefs.edit()
                    edit.putInt("selected_channel_index",indexOf)
                    edit.apply()
                    Log.d("MainActivity","Saved selected channel index to SharedPreferences: $indexOf")
                    mainActivity.selectedChannelIndex.value = indexOf
                    val intent = Intent(mainActivity,LiveTvActivity::class.java)
                    intent.putExtra("device_id",mainActivity.getSavedDeviceId())
                    intent.putExtra("session_key",mainActivity.getSessionKey())
                    intent.putExtra("username",mainActivity.getUsername())
                    intent.putExtra("expiration",mainActivity.expiration.value as String?)
                    intent.putExtra("selected_channel_index",indexOf)
                    intent.putExtra("auto_play",true)
                    // The list is read again here. When it is null, the live_channels_json extra
                    // is left out.
                    val channelList = channels.value as List<Channel>?
                    if (channelList != null) {
                        val json = app.api.model.DeviceApi.json
                        val serializer = Channel.Companion.serializer() as kotlinx.serialization.KSerializer<Channel>
                        // The whole list is encoded with DeviceApi.json, using a list serializer
                        // built from the Channel serializer.
                        val channelsJson = json.encodeToString(kotlinx.serialization.builtins.ListSerializer(serializer),channelList)
                        intent.putExtra("live_channels_json",channelsJson)
                        Log.d("MainActivity","Passing ${channelList.size} channels to LiveTvActivity")
                    }
                    Log.d("MainActivity","Navigating to LiveTvActivity with channel: $name at index: $indexOf")
                    mainActivity.startActivity(intent)
                    // finish runs only after startActivity returns. An exception anywhere in this
                    // block is logged, and the branch still returns Unit; if it happens before
                    // startActivity, no navigation takes place.
                    mainActivity.finish()
                } catch (e: Exception) {
                    Log.e("MainActivity","Failed to navigate to LiveTvActivity",e)
                }
                return Unit
            }
            3 -> {
                // Kind 3 rebuilds the request, passes the copy to resolver.a, and returns the a
                // field of the result.
                val resolver = captured as j2.e
                val request = it as j2.q_2
                val detail = request.b
                val first = request.c
                val second = request.d
                val payload = request.e
                // Same request without its first component
                val copy = j2.q_2(null,detail,first,second,payload)
                return resolver.a(copy).a
            }
            4 -> {
                val target = captured as androidx.compose.runtime.ControlledComposition
                // Kind 4 needs a non-null argument, because !! throws NullPointerException on
                // null.
                target.recordReadOf(it!!)
                return Unit
            }
            5 -> {
                val recomposer = captured as RecomposerShutdownState
                // Kind 5 runs when the recomposer's effect job completes. It wraps the completion
                // cause in a CancellationException.
                val cause = it as Throwable
                val cancellation = CancellationException("Recomposer effect job completed")
                cancellation.initCause(cause)
                // The check of recomposer.d and the state changes happen while holding
                // recomposer.c, so other code that locks the same object sees them together.
                synchronized(recomposer.c) {
                    val job = recomposer.d
                    // With a running job, the state becomes ShuttingDown, the job is cancelled, r
                    // is cleared, and a completion callback receives the original cause. With no
                    // job, the cancellation is stored in e and the state goes straight to
                    // ShutDown.
                    if (job != null) {
                        val state = recomposer.u_2
                        state.value = Recomposer.State.ShuttingDown
                        job.cancel(cancellation)
                        recomposer.r = null
                        job.invokeOnCompletion(jf.c_2(2,recomposer,cause))
                    } else {
                        recomposer.e = cancellation
                        val state = recomposer.u_2
                        state.value = Recomposer.State.ShutDown
                    }
                }
                return Unit
            }
            6 -> {
                val receiver = captured as androidx.collection.MutableScatterSet<Any?>
                // Kind 6 calls f(4) on any w0.u value before adding it to the set, even when the
                // set already holds it; the set add ignores duplicates.
                if (it is w0.u) {
                    it.f(4)
                }
                receiver.add(it)
                return Unit
            }
            7 -> {
                // Kind 7 formats one element for printing a collection. A collection that contains
                // itself prints "(this Collection)" instead of recursing. A null element prints
                // "null".
                return if (it === captured) "(this Collection)" else it.toString()
            }
            8 -> {
                val map = captured as kotlin.collections.AbstractMap<*,*>
                val entry = it as Map.Entry<*,*>
                val builder = StringBuilder()
                val key = entry.key
                // Kind 8 formats one map entry as key=value. For example, key "a" with value 1
                // gives "a=1", and the map as its own value gives "a=(this Map)".
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            9 -> {
                val holder = captured as r7.n_2
                val newValue = it as d8.d_2
                // Kind 9 stores the argument in holder.g.
                holder.g = newValue
                return Unit
            }
            10 -> {
                val mutex = captured as kotlinx.coroutines.sync.Mutex
                val cause = it as Throwable?
                mutex.unlock(null)
                return Unit
            }
            11 -> {
                val dao = captured as s8.u
                val db = it as b8.a_2
                // Kind 11 selects every work spec whose id is listed in workname under the name
                // bound below. Columns are read by their position in this SELECT.
                val statement = db.D("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                try {
                    // The name is bound to the first and only parameter.
                    statement.l(1,"channel_refresh_work")
                    val arrayMap = androidx.collection.ArrayMap<String, ArrayList<String>>(0)
                    val arrayMap2 = androidx.collection.ArrayMap<String, ArrayList<androidx.work.Data>>(0)
                    // The first pass gives each distinct id (column 0) an empty list in both maps,
                    // and containsKey skips ids already added.
                    while (statement.z()) {
                        val key = statement.t(0)
                        if (!arrayMap.containsKey(key)) {
                            arrayMap.put(key,ArrayList())
                        }
                        val key2 = statement.t(0)
                        if (!arrayMap2.containsKey(key2)) {
                            arrayMap2.put(key2,ArrayList())
                        }
                    }
                    // reset rewinds the statement, so the second pass reads the same rows again.
                    statement.reset()
                    // dao.b and dao.a get the two maps before the second pass. Their lists are
                    // then read as each spec's tags and progress.
                    dao.b(db,arrayMap)
                    dao.a(db,arrayMap2)
                    val arrayList = ArrayList<androidx.work.impl.model.WorkSpec.WorkInfoPojo>()
                    while (statement.z()) {
                        val workSpecId = statement.t(0)
                        // Column numbers follow the SELECT order. For example, 1 is state, 14 is
                        // initial_delay, and 22 is stop_reason.
                        val state = androidx.work.impl.model.WorkTypeConverters.intToState(statement.getLong(1).toInt())
                        val output = statement.getBlob(2)
                        val defaultOutput = androidx.work.Data.EMPTY
                        val outputData = androidx.work.Data.fromByteArray(output)
                        val runAttemptCount = statement.getLong(3).toInt()
                        val generation = statement.getLong(4).toInt()
                        val initialDelay = statement.getLong(14)
                        val intervalDuration = statement.getLong(15)
                        val flexDuration = statement.getLong(16)
                        val backoffPolicy = androidx.work.impl.model.WorkTypeConverters.intToBackoffPolicy(statement.getLong(17).toInt())
                        val backoffDelayDuration = statement.getLong(18)
                        val lastEnqueueTime = statement.getLong(19)
                        val periodCount = statement.getLong(20).toInt()
                        val nextScheduleTimeOverride = statement.getLong(21)
                        val stopReason = statement.getLong(22).toInt()
                        val networkType = androidx.work.impl.model.WorkTypeConverters.intToNetworkType(statement.getLong(5).toInt())
                        val requiredNetworkRequestCompat = oc.b_2.s0(statement.getBlob(6))
                        // Flag columns become booleans by comparing with zero: 1 gives true and 0
                        // gives false.
                        val requiresCharging = statement.getLong(7).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(8).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(9).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(10).toInt() != 0
                        val contentUpdateDelayMillis = statement.getLong(11)
                        val contentMaxDelayMillis = statement.getLong(12)
                        val contentUriTriggers = androidx.work.impl.model.WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(13))
                        val constraints = k8.e(requiredNetworkRequestCompat,networkType,requiresCharging,requiresDeviceIdle,requiresBatteryNotLow,requiresStorageNotLow,contentUpdateDelayMillis,contentMaxDelayMillis,contentUriTriggers)
                        // getValue throws for a missing key. Every id read here was added to both
                        // maps in the first pass.
                        val tags = arrayMap.getValue(statement.t(0)) as List<String>
                        val progress = arrayMap2.getValue(statement.t(0)) as List<androidx.work.Data>
                        val workSpec = androidx.work.impl.model.WorkSpec.WorkInfoPojo(workSpecId,state,outputData,initialDelay,intervalDuration,flexDuration,constraints,runAttemptCount,backoffPolicy,backoffDelayDuration,lastEnqueueTime,periodCount,generation,nextScheduleTimeOverride,stopReason,tags,progress)
                        arrayList.add(workSpec)
                    }
                    return arrayList
                } finally {
                    // The statement is closed whether the list is returned or an exception is
                    // thrown.
                    statement.close()
                }
            }
            12 -> {
                val storage = captured as td.h_2
                val preferences = it as f4.b_2
                val countKey = td.h_2.c
                val map = preferences.a()
                val backingMap = preferences.a
                val iterator = map.entries.iterator()
                var count = 0L
                // Each set-valued key keeps only today's entry; keys without it are removed
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    // Entries whose value is not a set are left untouched.
                    if (next.value !is Set<*>) {} else {
                        val key = next.key as f4.d_2
                        val value = next.value as Set<*>
                        // The key for today comes from storage.b applied to the current time, and
                        // it is recomputed for each entry.
                        val today = storage.b(System.currentTimeMillis())
                        if (!value.contains(today)) {
                            preferences.b()
                            backingMap.remove(key)
                        } else {
                            val elements = arrayOf<Any?>(today)
                            val todaySet = HashSet<Any?>(1)
                            val element = elements[0]
                            Objects.requireNonNull(element)
                            if (!todaySet.add(element)) {
                                q3.g_2.h(element, "duplicate element: ")
                                return null
                            }
                            preferences.c(key,Collections.unmodifiableSet(todaySet))
                            // count counts the set-valued keys that kept today's entry.
                            count++
                        }
                    }
                }
                // For example, with two set keys of which only one holds today's entry, count is 1
                // and is stored under countKey. If neither key holds it, countKey is removed.
                if (count == 0L) {
                    preferences.b()
                    backingMap.remove(countKey)
                } else {
                    preferences.c(countKey,count)
                }
                return null
            }
            13 -> {
                val registry = captured as v0.e
                val check = registry.c
                // Kind 13 treats any value as saveable when no check is registered, and otherwise
                // asks the check. The argument must not be null.
                return if (check != null) check.canBeSaved(it!!) else true
            }
            14 -> {
                val factory = captured as Function1<w0.j_2, androidx.compose.runtime.snapshots.Snapshot>
                val snapshot = factory.invoke(it as w0.j_2)
                val lock = w0.l_2.c
                // After the factory creates the snapshot, w0.l_2.d is replaced with d.g of the
                // snapshot's id while holding w0.l_2.c.
                synchronized(lock) {
                    val ids = snapshot.id
                    w0.l_2.d = w0.l_2.d.g(ids)
                }
                return snapshot
            }
            15 -> {
                val observer = captured as w0.r_2
                // Kind 15 works while holding observer.g. Both observer.i and its b must be
                // non-null, or !! throws.
                synchronized(observer.g) {
                    val current = observer.i!!
                    val scope = current.b!!
                    val token = current.d
                    var values = current.c
                    // The value map is created on first use, then stored in current.c and in
                    // current.f under the current scope, so later calls reuse it.
                    if (values == null) {
                        values = androidx.collection.MutableObjectIntMap()
                        current.c = values
                        current.f.set(scope,values)
                    }
                    // The argument is recorded together with the current token, scope and value
                    // map.
                    current.b(it,token,scope,values)
                }
                return Unit
            }
            16 -> {
                val descriptor = captured as kotlinx.serialization.descriptors.SerialDescriptor
                val index = it as Int
                // Kind 16 formats the element of the descriptor at the given index.
                val elementName = descriptor.getElementName(index)
                val element = descriptor.getElementDescriptor(index)
                // Produces text such as "name: <element.serialName>" for the element at index.
                return elementName + ": " + element.serialName
            }
            else -> {
                val cache = captured as z8.d_2
                val error = it as IOException?
                cache.x = true
                return Unit
            }
        }
    }

    /**
     * Builds a kind-10 dispatcher around the mutex; the continuation argument is not stored.
     */
    constructor(captured: kotlinx.coroutines.sync.Mutex, unit: kotlinx.coroutines.CancellableContinuation<Unit>) : this(captured, 10)
}
