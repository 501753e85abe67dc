/*
 * Runs one of many small, unrelated jobs picked by an integer id, and each branch casts the two
 * untyped operands fixed at construction to the types it needs. The jobs cover network-type
 * detection, wake lock release, metrics forwarding, audio route and capability updates, batched
 * player-state reconciliation, listener notification and view visibility. Some branches pass work
 * on by building another PlayerTask: case 6 starts case 7 on a new thread, and case 18 posts case
 * 19 to a handler. Case 28 runs a task supplied as its argument. An id paired with operands of the
 * wrong type fails with ClassCastException inside run.
 */
package app.player.task;

import analytics.AnalyticsHelper;

import app.adapters.ComponentHolder;
import app.adapters.Dispatcher;

import app.core.CompositeHandler;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.LongSparseArray;
import android.view.View;

import audiomanager.AudioManagerStore;

import services.ResultCallback;
import services.ServiceCallbackTask;
import services.ServiceHolder;

import playback.AudioStateListener;
import playback.ConnectivityReceiver;
import playback.LooperHandler;
import playback.NetworkStateListener;
import playback.PhoneStateCallback;
import playback.PlaybackStage;
import playback.PlayerConstants;
import playback.StageAction;
import playback.WakeLockRequest;

import preferences.PreferenceStore;

import sequence.SequenceUpdate;

import app.media.PeriodHolder;
import app.media.PlayerControls;
import app.media.KeyedSelection;
import app.media.PlayerListenerSet;
import app.media.PlayerStateSnapshot;
import app.media.PlaylistTimeline;
import androidx.media3.common.C;
import androidx.media3.exoplayer.DecoderCounters;
import app.media.TimelineOperator;
import app.media.TypedHolder;

import checks.Conditions;

import metrics.AnalyticsEventSink;
import metrics.EventFactory;
import metrics.MetricsReporterHolder;

import responses.ResponseHandler;

import audio.AudioCapabilities;
import audio.AudioCapabilitiesFactory;
import audio.AudioRouter;
import audio.AudioRoutingHolder;
import audio.AudioRoutingListener;

import bitmaps.BitmapSink;

import scheduling.SchedulerTask;

import connectors.ServiceConnector;

import priority.TaskPriority;

import jobs.JobRequest;
import jobs.JobScheduler;

import parsing.ParsedResponse;

import fonts.FontRequest;

import tracks.TrackInfo;
import tracks.TrackRegistry;
import tracks.TrackStore;
import tracks.TrackManager;

import records.MediaSourceRecord;

import views.ViewUtils;

import androidx.work.impl.StartStopToken;
import registry.ListenerRegistry;
import registry.RegistryListener;

import holders.Timeline;
import holders.ViewHolder;

import resources.LockHolder;
import resources.RendererHolder;
import resources.ResourceReleaser;
import resources.ResourceSession;

import ids.MediaId;

import events.RegistryEvent;

import timeline.PeriodInfo;
import timeline.TimelineSnapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PlayerTask implements Runnable {
    /**
     * Selects the branch in run; any value without its own case, including negatives, falls
     * through to the default renderer branch.
     */
    public final int taskId;
    /**
     * First operand of the selected job; its expected type depends on taskId, and a wrong type
     * only surfaces as ClassCastException when run executes.
     */
    public final Object target;
    /**
     * Second operand, typed per branch like target; for case 28 it is itself a PlayerTask that
     * gets run while a lock is held.
     */
    public final Object argument;

    /**
     * Always builds a case-26 task, which later removes the view holder from the list and applies
     * its visibility; the Timeline parameter is not stored.
     */
    public PlayerTask(ArrayList arrayList, ViewHolder viewHolder, Timeline timeline) {
        this.taskId = 26;
        this.target = arrayList;
        this.argument = viewHolder;
    }

    /**
     * The caller must pair target and argument with the types that the branch for taskId casts
     * them to.
     */
    public PlayerTask(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.taskId;
        // Only case 9 reads this; it stays true unless that branch finds no position change to
        // report.
        boolean changed = true;
        switch (id) {
            case 0:
                AnalyticsHelper.applyEntries((PlayerOwner) this.target, (LongSparseArray) this.argument);
                return;
            case 1:
                Context context = (Context) this.target;
                AudioStateListener audioStateListener = (AudioStateListener) this.argument;
                // The audio service is cached in a shared static before the listener is told, so
                // the listener can read it from the store once notified.
                AudioManagerStore.audioManager = (AudioManager) context.getSystemService("audio");
                audioStateListener.onAudioManagerReady();
                return;
            case 2:
                ServiceHolder serviceHolder = (ServiceHolder) this.target;
                ResultCallback resultCallback = (ResultCallback) this.argument;
                // The callback is not run here; a ServiceCallbackTask is queued on the holder's
                // executor, so the result arrives on that executor's thread.
                serviceHolder.executor.execute(new ServiceCallbackTask(resultCallback, serviceHolder));
                return;
            case 3:
                PlaybackStage playbackStage = (PlaybackStage) this.target;
                // The operator maps the old stage value to a new one, which is stored right away
                // whether or not the follow-up action is delivered.
                Object value = ((TimelineOperator) this.argument).apply(playbackStage.value);
                playbackStage.value = value;
                StageAction stageAction = new StageAction(playbackStage, value, 1);
                LooperHandler looperHandler = (LooperHandler) playbackStage.handler;
                // When the looper's thread has ended, the StageAction is never posted and only the
                // stored value reflects the change.
                if (looperHandler.handler.getLooper().getThread().isAlive()) {
                    looperHandler.post(stageAction);
                    return;
                }
                return;
            case 4:
                NetworkStateListener networkStateListener = (NetworkStateListener) this.target;
                Context context2 = (Context) this.argument;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Each run registers a new receiver bound to this listener, so later connectivity
                // broadcasts reach it.
                context2.registerReceiver(new ConnectivityReceiver(networkStateListener, 0), intentFilter);
                return;
            case 5:
                ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) this.target;
                Context context3 = (Context) this.argument;
                NetworkStateListener networkStateListener2 = (NetworkStateListener) connectivityReceiver.listener;
                ConnectivityManager connectivityManager = (ConnectivityManager) context3.getSystemService("connectivity");
                // Stays 0 when no ConnectivityManager is available or the lookup throws
                // SecurityException.
                int networkType = 0;
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // A missing or disconnected active network is reported as 1 before any
                        // type is examined.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            // Types are the platform ConnectivityManager codes: 1 gives 2, 6 gives
                            // 5, 9 gives 7, any other type except 0, 4 and 5 gives 8, and those
                            // three codes go to the subtype table below.
                            int type = activeNetworkInfo.getType();
                            if (type == 1) {
                                networkType = 2;
                            } else if (type == 6) {
                                networkType = 5;
                            } else if (type != 0 && type != 4 && type != 5) {
                                networkType = type != 9 ? 8 : 7;
                            } else {
                                // Mobile connections are classified by their subtype.
                                switch (activeNetworkInfo.getSubtype()) {
                                    // Example: subtype 13 gives 5, 18 gives 2, 20 gives 9, and any
                                    // subtype not listed, such as 0, falls to default and gives 6.
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 16:
                                    case 19:
                                    default:
                                        networkType = 6;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        networkType = 9;
                                        break;
                                }
                            }
                        }
                    } catch (SecurityException ignored) {
                        // A SecurityException from the lookup discards any partial result and
                        // reports 0.
                        networkType = 0;
                    }
                }
                // Only on API 31 or later, and only for result 5, a telephony callback is
                // registered and then unregistered straight away; that path returns without
                // calling notifyNetworkType here.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context3.getSystemService("phone");
                        // getClass acts as a null check: a missing telephony service throws
                        // NullPointerException, which the RuntimeException handler below catches.
                        telephonyManager.getClass();
                        PhoneStateCallback phoneStateCallback = new PhoneStateCallback(networkStateListener2);
                        telephonyManager.registerTelephonyCallback(networkStateListener2.executor, phoneStateCallback);
                        telephonyManager.unregisterTelephonyCallback(phoneStateCallback);
                        return;
                    } catch (RuntimeException ignored) {
                        // When the telephony calls fail, the result stays 5 and is reported below.
                        networkType = 5;
                    }
                }
                // Every path except the early return above ends here with a single notification.
                networkStateListener2.notifyNetworkType(networkType);
                return;
            case 6:
                WakeLockRequest wakeLockRequest = (WakeLockRequest) this.target;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.argument;
                Dispatcher dispatcher = (Dispatcher) wakeLockRequest.dispatcher;
                // Throws NullPointerException here if the request carries no dispatcher.
                dispatcher.getClass();
                // Release only starts while the flag is set, and it happens on a separate named
                // thread rather than the caller's thread.
                if (atomicBoolean.get()) {
                    new Thread(new PlayerTask(7, dispatcher, atomicBoolean), "ExoPlayer:WakeLockManager").start();
                    return;
                }
                return;
            case 7:
                Dispatcher dispatcher2 = (Dispatcher) this.target;
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.argument;
                // The flag is checked again under the dispatcher's monitor because it is the same
                // shared object case 6 read, and it may have changed since the thread started; if
                // it is cleared, the wake lock is left alone.
                synchronized (dispatcher2) {
                    if (atomicBoolean2.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) dispatcher2.secondary;
                        // A dispatcher with no wake lock makes this a no-op.
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
            case 8:
                ((PreferenceStore) this.target).setValue((String) this.argument, Boolean.FALSE);
                return;
            case 9:
                PlayerControls playerControls = (PlayerControls) this.target;
                SequenceUpdate sequenceUpdate = (SequenceUpdate) this.argument;
                // Subtracts this update's count from the outstanding requests; example: 3 pending
                // and a delta of 2 leave 1, so nothing is applied until a later update with delta
                // 1 brings it to 0.
                int remaining = playerControls.pendingRequests - sequenceUpdate.delta;
                playerControls.pendingRequests = remaining;
                // A position carried by any update is kept until the batch completes, even if
                // later updates in the batch carry none.
                if (sequenceUpdate.hasPosition) {
                    playerControls.pendingPosition = sequenceUpdate.positionValue;
                    playerControls.pendingFlag = true;
                }
                // Reconciliation happens once per batch, when the count reaches exactly 0.
                if (remaining == 0) {
                    PlayerStateSnapshot playerStateSnapshot = (PlayerStateSnapshot) sequenceUpdate.state;
                    TimelineSnapshot timelineSnapshot = playerStateSnapshot.timeline;
                    boolean isEmpty = playerControls.currentSnapshot.timeline.isEmpty();
                    int windowIndex = -1;
                    // Going from a non-empty to an empty timeline resets the window index to -1
                    // and the position to 0.
                    if (!isEmpty && timelineSnapshot.isEmpty()) {
                        playerControls.currentWindowIndex = -1;
                        playerControls.currentPositionMs = 0L;
                    }
                    if (!timelineSnapshot.isEmpty()) {
                        // Each playlist item's timeline is copied to the period holder at the same
                        // index; the check fails on a count mismatch before any holder is touched.
                        List asList = Arrays.asList(((PlaylistTimeline) timelineSnapshot).items);
                        Conditions.check(asList.size() == playerControls.periodHolders.size());
                        for (int index = 0; index < asList.size(); index++) {
                            ((PeriodHolder) playerControls.periodHolders.get(index)).timeline = (TimelineSnapshot) asList.get(index);
                        }
                    }
                    long position;
                    // Without a pending position the state is applied as unchanged, with an unset
                    // position and window index -1.
                    if (playerControls.pendingFlag) {
                        boolean bothEmpty = timelineSnapshot.isEmpty() && playerControls.currentSnapshot.timeline.isEmpty();
                        boolean equals = playerStateSnapshot.periodId.equals(playerControls.currentSnapshot.periodId);
                        boolean samePosition = playerStateSnapshot.positionMs == playerControls.currentSnapshot.positionMs;
                        // A change is reported only when at least one timeline has content and
                        // either the period or its position differs from the current snapshot.
                        if (!bothEmpty && (!equals || !samePosition)) {
                            windowIndex = playerControls.getCurrentWindowIndex();
                            // Empty timelines and ad periods use the reported position as it is.
                            if (timelineSnapshot.isEmpty() || playerStateSnapshot.periodId.isAd()) {
                                position = playerStateSnapshot.positionMs;
                            } else {
                                MediaId mediaId = playerStateSnapshot.periodId;
                                long periodPosition = playerStateSnapshot.positionMs;
                                Object uid = mediaId.uid;
                                PeriodInfo periodInfo = playerControls.periodInfo;
                                timelineSnapshot.getPeriod(uid, periodInfo);
                                // Otherwise the offset that getPeriod fills in is added; example:
                                // position 5000 ms with offset 2000 ms gives 7000 ms.
                                position = periodPosition + periodInfo.offset;
                            }
                        } else {
                            // Same period and same position, or both timelines empty: nothing to
                            // report.
                            changed = false;
                            position = C.TIME_UNSET;
                        }
                    } else {
                        position = C.TIME_UNSET;
                        changed = false;
                        windowIndex = -1;
                    }
                    // Cleared before applying, so the next batch starts without a stale pending
                    // position.
                    playerControls.pendingFlag = false;
                    // Hands the new state, the change flag, both the remembered pending position
                    // and the computed one, and the window index to the controls in one call.
                    playerControls.applyPlayerState(playerStateSnapshot, 1, changed, playerControls.pendingPosition, position, windowIndex, false);
                    return;
                }
                return;
            case 10:
                ((FontRequest) this.target).onTypefaceResolved((Typeface) this.argument);
                return;
            case 11:
                MetricsReporterHolder metricsReporterHolder = (MetricsReporterHolder) this.target;
                TrackChangeEvent trackChangeEvent = (TrackChangeEvent) this.argument;
                // Forwards the event to the reporter unchanged; cases 12 to 15 do the same for the
                // other metrics event types.
                metricsReporterHolder.reporter.reportTrackChangeEvent(trackChangeEvent);
                return;
            case 12:
                MetricsReporterHolder metricsReporterHolder2 = (MetricsReporterHolder) this.target;
                NetworkEvent networkEvent = (NetworkEvent) this.argument;
                metricsReporterHolder2.reporter.reportNetworkEvent(networkEvent);
                return;
            case 13:
                MetricsReporterHolder metricsReporterHolder3 = (MetricsReporterHolder) this.target;
                PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) this.argument;
                metricsReporterHolder3.reporter.reportPlaybackErrorEvent(playbackErrorEvent);
                return;
            case 14:
                MetricsReporterHolder metricsReporterHolder4 = (MetricsReporterHolder) this.target;
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) this.argument;
                metricsReporterHolder4.reporter.reportPlaybackMetrics(playbackMetrics);
                return;
            case 15:
                MetricsReporterHolder metricsReporterHolder5 = (MetricsReporterHolder) this.target;
                PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) this.argument;
                metricsReporterHolder5.reporter.reportPlaybackStateEvent(playbackStateEvent);
                return;
            case 16:
                AudioRoutingHolder audioRoutingHolder = (AudioRoutingHolder) this.target;
                KeyedSelection selection = (KeyedSelection) this.argument;
                PlayerListenerSet playerListenerSet = audioRoutingHolder.listeners;
                String tag = PlayerConstants.TAG;
                // Restores the owner's event state from the keyed selection through TypedHolder.
                TypedHolder.restoreFrom(playerListenerSet.owner.eventState, selection);
                return;
            case 17:
                AudioRoutingHolder audioRoutingHolder2 = (AudioRoutingHolder) this.target;
                DecoderCounters syncLock = (DecoderCounters) this.argument;
                // Waits until no other thread holds the lock.
                synchronized (syncLock) {
                }
                PlayerListenerSet playerListenerSet2 = audioRoutingHolder2.listeners;
                String tag2 = PlayerConstants.TAG;
                // Once that wait is over, an analytics event is dispatched with the event time
                // computed for the sink's current media id.
                AnalyticsEventSink analyticsEventSink = playerListenerSet2.owner.analyticsSink;
                analyticsEventSink.dispatch(analyticsEventSink.getEventTime((MediaId) analyticsEventSink.context.mediaId), 1013, new EventFactory(3));
                return;
            case 18:
                ComponentHolder componentHolder = (ComponentHolder) this.target;
                // The routed device is read on the calling thread.
                AudioDeviceInfo routedDevice = ((AudioRouting) this.argument).getRoutedDevice();
                // A null device ends the task; otherwise case 19 is posted to the holder's
                // handler, so the capabilities update runs on that handler's thread.
                if (routedDevice != null) {
                    ((Handler) componentHolder.handler).post(new PlayerTask(19, componentHolder, routedDevice));
                    return;
                }
                return;
            case 19:
                ComponentHolder componentHolder2 = (ComponentHolder) this.target;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.argument;
                // Nothing happens unless a routing listener is set and capabilities exist.
                if (((AudioRoutingListener) componentHolder2.listener) != null) {
                    AudioRouter audioRouter = (AudioRouter) ((CompositeHandler) componentHolder2.component).delegate;
                    AudioCapabilities audioCapabilities = audioRouter.capabilities;
                    // Routing to the device already recorded is ignored, so capabilities are
                    // rebuilt only when the device changes.
                    if (audioCapabilities != null && !audioDeviceInfo.equals(audioCapabilities.routedDevice)) {
                        audioCapabilities.routedDevice = audioDeviceInfo;
                        // The device is stored first, so it matches the capabilities built for it
                        // here.
                        audioCapabilities.update(AudioCapabilitiesFactory.create(audioCapabilities.context, audioCapabilities.config, audioDeviceInfo));
                        return;
                    }
                    return;
                }
                return;
            case 20:
                BitmapSink.deliver((BitmapSink) this.target, (Bitmap) this.argument);
                return;
            case 21:
                SchedulerTask schedulerTask = (SchedulerTask) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                try {
                    ServiceConnector serviceConnector = schedulerTask.connector;
                    TaskPriority taskPriority = TaskPriority.HIGHEST;
                    // The job is rebuilt from the connector's builder at the highest priority
                    // before it is scheduled.
                    JobRequest jobRequest = ((JobRequest) serviceConnector.builder).withPriority(taskPriority);
                    JobScheduler.getInstance().worker.schedule(jobRequest, 1);
                } catch (Exception ignored) {
                }
                // The latch is counted down even when scheduling throws, so a thread waiting on it
                // is not left blocked by this task.
                countDownLatch.countDown();
                return;
            case 22:
                ((ResponseHandler) this.target).handle((ParsedResponse) this.argument);
                return;
            case 23:
                TrackManager trackManager = (TrackManager) this.target;
                TrackInfo trackInfo = (TrackInfo) this.argument;
                TrackRegistry trackRegistry = trackManager.registry;
                // The record for this URI is looked up in the store's map and marked active.
                Uri uri = trackInfo.uri;
                ((MediaSourceRecord) ((TrackStore) trackRegistry.store).records.map.get(uri)).setActive(true);
                return;
            case 24:
                MediaSourceRecord mediaSourceRecord = (MediaSourceRecord) this.target;
                Uri uri2 = (Uri) this.argument;
                // Clears prepared before loading the new URI.
                mediaSourceRecord.prepared = false;
                mediaSourceRecord.load(uri2);
                return;
            case 25:
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.target;
                RegistryEvent registryEvent = (RegistryEvent) this.argument;
                // Listeners are notified while the registry lock is held, so code that takes the
                // same lock waits until every listener has seen the event; the size is read once
                // before the loop.
                synchronized (listenerRegistry.lock) {
                    ArrayList arrayList = listenerRegistry.listeners;
                    int size = arrayList.size();
                    int index = 0;
                    while (index < size) {
                        Object listener = arrayList.get(index);
                        index++;
                        ((RegistryListener) listener).onEvent(registryEvent, false);
                    }
                }
                return;
            case 26:
                ArrayList arrayList2 = (ArrayList) this.target;
                ViewHolder viewHolder = (ViewHolder) this.argument;
                // The holder is removed before anything else, and only if it is still listed, so
                // its visibility is applied at most once per entry.
                if (arrayList2.contains(viewHolder)) {
                    arrayList2.remove(viewHolder);
                    View view = viewHolder.fragment.view;
                    int visibility = viewHolder.visibility;
                    // Null check on the view before its visibility is set.
                    view.getClass();
                    ViewUtils.setViewVisibility(view, visibility);
                    return;
                }
                return;
            case 27:
                ComponentHolder componentHolder3 = (ComponentHolder) this.target;
                // The token is handed to the component's scheduler with the fixed value 3.
                StartStopToken eventRecord = (StartStopToken) this.argument;
                ((TypedHolder) componentHolder3.component).scheduleTask(eventRecord, 3);
                return;
            case 28:
                ResourceSession resourceSession = (ResourceSession) this.target;
                // The releaser runs first, outside the lock.
                PlayerTask playerTask = (PlayerTask) this.argument;
                ((ResourceReleaser) resourceSession.releaser).release();
                LockHolder lockHolder = (LockHolder) resourceSession.lockHolder;
                // acquire is called and the nested task then runs on this thread while the monitor
                // is held.
                synchronized (lockHolder.monitor) {
                    lockHolder.acquire();
                    playerTask.run();
                }
                return;
            default:
                // Reached for every id not matched above, not only 29.
                RendererHolder rendererHolder = (RendererHolder) this.target;
                TypedHolder typedHolder = (TypedHolder) this.argument;
                // Prepares the renderer with the holder's own count and stores the result in
                // resultRef.
                rendererHolder.resultRef.set(rendererHolder.prepare(typedHolder, rendererHolder.count, 0));
                return;
        }
    }
}
