/*
 * Holds a pair of objects, first and second, whose meaning depends on the kind code fixed at
 * construction, and lets one class serve many unrelated roles. Each constructor stores a
 * role-specific pair, for example a MediaCodec with a loudness helper, a token registry with its
 * lock, a screen manager with a listener list, or a context with cached audio state. Each
 * interface method casts first and second to the types its role expects. A method called on a
 * holder built for a different role fails with ClassCastException or NullPointerException. Nothing
 * else ties the fields to kind, and both stay public and mutable, so callers must pair each holder
 * with the matching methods.
 */
package app.media;

import app.adapters.ComponentHolder;
import app.adapters.DispatchHolder;
import app.callbacks.Unreachable;
import app.res.styleable.StyleableIds;

import androidx.media3.exoplayer.Renderer;

import app.core.SettingsLoader;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.WindowInsetsAnimation;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.media3.exoplayer.audio.AudioCapabilities;
import audio.CodecAudioRenderer;
import androidx.media3.exoplayer.audio.AudioOffloadSupport;
import androidx.media3.exoplayer.audio.AudioOffloadSupport.Builder;
import audio.OutputProvider;
import audio.PlaybackSink;
import audio.SinkBuilder;
import audio.TrackSettings;

import checks.Checks;

import codec.CodecAdapter;
import codec.RenderCallback;

import collection.KeyedArray;
import collection.SimpleMap;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import com.google.common.base.Preconditions;

import crash.IoUtils;
import crash.SettingsCall;

import androidx.media3.decoder.CryptoInfo;

import edit.HelperSlot;

import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;

import fetch.SettingsFetcher;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import fonts.FontResult;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Format;

import androidx.core.graphics.Insets;

import image.ImageRenderer;

import input.EditableFactory;
import androidx.emoji2.text.EmojiCompat.InitCallback;
import input.InputWatcher;
import input.WrappedKeyListener;

import insight.SourceInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import androidx.work.impl.utils.StopWorkRunnable;

import layout.ItemSource;

import lists.ListOps;

import loading.Parser;

import loudness.LoudnessHelper;

import androidx.appcompat.view.menu.MenuPresenter;
import menu.PresenterCallback;

import androidx.media3.exoplayer.metadata.MetadataRenderer;

import androidx.media3.exoplayer.video.spherical.CameraMotionRenderer;

import org.json.JSONException;
import org.json.JSONObject;

import parse.ParseInput;
import parse.ParseState;
import parse.ParsedItem;
import parse.ParserFactory;

import pending.TaskTracker;

import androidx.media3.common.util.Util;

import runnables.IndexedRunnable;

import kotlin.jvm.functions.Function0;
import runtime.Cancellable;
import runtime.GroupReader;

import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import screen.LifecycleDispatcher;
import screen.Screen;
import screen.ScreenHost;
import screen.ScreenManager;

import settings.AppSettings;
import settings.SettingsRequest;

import sound.AudioServices;
import sound.SampleProcessor;

import source.DataStream;

import java.util.concurrent.atomic.AtomicInteger;

import storage.JsonStore;

import androidx.media3.exoplayer.text.TextRenderer;

import text.GlyphInfo;
import text.GlyphSpan;
import text.SpanBuffer;
import text.SpanCallback;
import text.TextLoader;

import androidx.work.impl.StartStopTokens;

import trace.TraceTrimmer;

import util.SpanFactory;
import util.TypedStrategy;

import video.FrameListener;
import video.VideoRenderer;
import video.VideoRendererBuilder;

import androidx.work.impl.model.WorkGenerationalId;

/**
 * One mutable pair implements many callback and adapter interfaces; which methods work depends on
 * which constructor filled first and second.
 */
public class TypedHolder
    implements SpanCallback,
               OnCompleteListener,
               Cancellable,
               SuccessContinuation,
               PresenterCallback,
               ItemSource,
               ParserFactory,
               TraceTrimmer,
               CodecAdapter,
               Parser,
               LifecycleDispatcher
{
    // Selects which role this instance plays; it decides what first and second hold.
    public final int kind;
    /**
     * Primary object of the role, such as the MediaCodec, the listener list, the Context or the
     * wrapped parser; methods cast it without checking.
     */
    public Object first;
    /**
     * Companion object of the role, such as the lock object, the ScreenManager, the cached offload
     * flag or the extra list; some roles leave it null.
     */
    public Object second;

    /**
     * Pre-allocates a default pair for a few kind codes. Any kind other than 8, 10, 11 and 13 gets
     * an empty HashMap and KeyedSelection.EMPTY, which is the pair restoreFrom reads.
     */
    public TypedHolder(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.first = new TypedStrategy(16);
                this.second = new KeyedArray(16);
                return;
            case 10: {
                // The byte stream is created with an initial capacity of 512 and grows as needed.
                // Because second writes into the same stream, bytes written through second can be
                // read back from first.
                final ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                this.first = stream;
                this.second = new DataOutputStream(stream);
                return;
            }
            case 11:
                this.first = new SimpleMap();
                this.second = new SimpleMap();
                return;
            case 13:
                // Both fields share one immutable empty list, so any attempt to add through either
                // of them throws UnsupportedOperationException.
                this.second = this.first = Collections.EMPTY_LIST;
                return;
            default:
                this.first = new HashMap();
                this.second = KeyedSelection.EMPTY;
                return;
        }
    }

    /**
     * Replaces the stored selection after comparing it with the new one for each null-keyed map
     * entry. For such an entry, both selections are cut down to the entry's list of keys and must
     * come out equal; otherwise the method throws NullPointerException. With an empty map, the
     * loop does nothing and selection is stored directly.
     */
    public static void restoreFrom(final TypedHolder holder, final KeyedSelection selection) {
        // Dereferences holder so that a null argument fails here, before any cast.
        holder.getClass();
        // Iterates a snapshot of the map, so changes to holder.first made during the loop do not
        // disturb the iteration.
        for (final Map.Entry<?, ?> entry : new HashMap<>((HashMap<?, ?>) holder.first).entrySet()) {
            if (entry.getKey() == null) {
                final List list = (List) entry.getValue();
                if (!retainKeys(selection, list).equals(retainKeys((KeyedSelection) holder.second, list))) {
                    throw null;
                }
                continue;
            }
            Unreachable.fail();
            return;
        }
        holder.second = selection;
    }

    /**
     * Returns a new KeyedSelection holding only the entries whose keys appear in list, and leaves
     * the input selection unchanged. For example, entries {a:1, b:2} with list [b, c] give {b:2}.
     * Keys in the list that have no entry add nothing, and an empty list gives an empty selection.
     */
    public static KeyedSelection retainKeys(final KeyedSelection selection, final List list) {
        selection.getClass();
        final Map entries = selection.entries;
        final HashMap hashMap = new HashMap(entries);
        // A set gives constant-time membership checks, and duplicate keys in list collapse into
        // one.
        final HashSet hashSet = new HashSet(list);
        // Walks the original key set while removing from the copy, so the map being iterated is
        // never modified and no ConcurrentModificationException can occur.
        for (final String key : (Set<String>) entries.keySet()) {
            if (!hashSet.contains(key)) {
                hashMap.remove(key);
            }
        }
        return new KeyedSelection(hashMap);
    }

    /**
     * Applies only when first holds a MediaCodec (the codec/loudness-helper constructor), like the
     * other codec adapter methods below.
     */
    @Override
    public void unsubscribeVendorParameters(final ArrayList list) {
        ((MediaCodec) this.first).unsubscribeFromVendorParameters(list);
    }

    /**
     * Drops both held references. After this, any method that dereferences first or second throws
     * NullPointerException instead of acting on the old objects.
     */
    public void tryDrain() {
        this.first = null;
        this.second = null;
    }

    /**
     * second is the private Object created by the StartStopTokens constructor and serves only as a
     * lock. Locking it in this method and in getResource and getEntry keeps registry reads and
     * removals from interleaving.
     */
    public boolean containsKey(final WorkGenerationalId key) {
        synchronized (this.second) {
            return ((StartStopTokens) this.first).contains(key);
        }
    }

    /**
     * Needs first to be a Context and second a ContextConfig, the pair the default branch of the
     * (Context, int) constructor stores. It builds seven renderers in a fixed order: video, audio,
     * text, two metadata, camera motion and image. handler must not be null, because its looper is
     * read for the text and metadata renderers.
     */
    public Renderer[] buildRenderers(final Handler handler, final PlayerListenerSet playerListenerSet, final PlayerListenerSet playerListenerSet2, final PlayerListenerSet playerListenerSet3, final PlayerListenerSet playerListenerSet4) {
        final ArrayList renderers = new ArrayList();
        final Context context = (Context) this.first;
        final VideoRendererBuilder videoBuilder = new VideoRendererBuilder(context);
        videoBuilder.codecOptions = (ContextConfig) this.second;
        // config is the same object as second; the audio renderer below receives it too, so both
        // renderers share one configuration.
        final ContextConfig config = (ContextConfig) videoBuilder.codecOptions;
        videoBuilder.joiningTimeMs = 5000L;
        videoBuilder.eventHandler = handler;
        videoBuilder.eventListener = playerListenerSet;
        videoBuilder.droppedFrameLimit = 50;
        // A builder may be consumed only once, so checkState throws IllegalStateException if it
        // was already built.
        Preconditions.checkState(!videoBuilder.built);
        final Handler eventHandler = videoBuilder.eventHandler;
        // The event handler and listener must be set together or not at all; a non-null listener
        // with a null handler fails here.
        Preconditions.checkState((eventHandler == null && videoBuilder.eventListener == null) || (eventHandler != null && videoBuilder.eventListener != null));
        videoBuilder.built = true;
        renderers.add(new VideoRenderer(videoBuilder));

        final SinkBuilder sinkBuilder = new SinkBuilder(context);
        Preconditions.checkState(!sinkBuilder.built);
        sinkBuilder.built = true;
        // With no processor chain configured, the sink gets a chain over an empty processor array,
        // so samples pass through with no processing step.
        if (sinkBuilder.processorChain == null) {
            final SampleProcessor[] array = new SampleProcessor[0];
            sinkBuilder.processorChain = new DispatchHolder(array);
        }

        final OutputProvider provider = sinkBuilder.outputProvider;
        final TypedHolder offload = (TypedHolder) sinkBuilder.offloadSupport;

        // With no output provider supplied, defaults are filled in and a provider is built from
        // them. If a provider was supplied, offload support and track settings must not also be
        // set, and checkState throws IllegalStateException if either is.
        if (provider == null) {
            if (offload == null) {
                // The default offload support is a holder of kind 6, which keeps the application
                // context and answers selectOffloadConfig.
                sinkBuilder.offloadSupport = new TypedHolder(context, 6);
            }

            if (sinkBuilder.trackSettings == null) {
                sinkBuilder.trackSettings = TrackSettings.DEFAULT;
            }

            final ComponentHolder holder = new ComponentHolder(context);
            // The builder's capabilities factory is taken only when context is null; with a
            // context present it stays unused.
            final AudioCapabilities factory = context != null ? null : sinkBuilder.capabilitiesFactory;

            final Context holderContext = (Context) holder.primary;

            // The component holder takes the capabilities only when it ended up with no context of
            // its own.
            if (holderContext == null) {
                holder.capabilities = factory;
            }

            holder.secondary = sinkBuilder.offloadSupport;
            holder.tertiary = sinkBuilder.trackSettings;
            // Fallback when the builder carried no offload support: a fresh kind 6 holder over the
            // component holder's context.
            if (holder.secondary == null) {
                holder.secondary = new TypedHolder(holderContext, 6);
            }

            sinkBuilder.outputProvider = new OutputProvider(holder);
        }
        else {
            Preconditions.checkState(offload == null);
            Preconditions.checkState(sinkBuilder.trackSettings == null);
        }

        final PlaybackSink sink = new PlaybackSink(sinkBuilder);
        final Context audioContext = (Context) this.first;

        // The audio renderer receives the shared config and the sink assembled above, and it
        // reports to the second listener set on the same handler.
        renderers.add(new CodecAudioRenderer(audioContext, config, handler, playerListenerSet2, sink));
        renderers.add(new TextRenderer(playerListenerSet3, handler.getLooper()));
        final Looper looper = handler.getLooper();
        // Both metadata renderers deliver to the same listener set on the handler's looper.
        renderers.add(new MetadataRenderer(playerListenerSet4, looper));
        renderers.add(new MetadataRenderer(playerListenerSet4, looper));
        renderers.add(new CameraMotionRenderer());

        // The image renderer gets its own config that carries only the context; context.getClass()
        // throws NullPointerException here if the context is null.
        final ContextConfig imageConfig = new ContextConfig();
        context.getClass();
        imageConfig.context = context;
        renderers.add(new ImageRenderer(imageConfig));

        // Passing a zero-length array lets toArray allocate a Renderer array of the exact size,
        // seven here.
        return (Renderer[]) renderers.toArray(new Renderer[0]);
    }

    /**
     * Needs second to be a ScreenManager and first the listener list, as set by the ScreenManager
     * constructor. The parent screen's dispatcher is told first, always with recursive set to
     * true, so the event climbs the whole chain of ancestors. The copy-on-write iterator is a
     * snapshot, so listeners added during dispatch are not seen, and an empty list ends the call
     * quietly.
     */
    public void dispatchActivityCreated(final boolean recursive) {
        final Screen parent = ((ScreenManager) this.second).parentScreen;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.dispatchActivityCreated(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Unreachable.fail();
        }
    }

    /**
     * Follows the same path as dispatchActivityCreated but first reads the manager's controller
     * host, so a manager without a controller throws NullPointerException before any dispatch.
     */
    public void dispatchAttached(final boolean recursive) {
        final ScreenManager manager = (ScreenManager) this.second;
        final ScreenHost host = manager.controller.host;
        final Screen parent = manager.parentScreen;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.dispatchAttached(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Unreachable.fail();
        }
    }

    /**
     * Same parent-first forwarding as the other dispatch methods, for the created event.
     */
    public void dispatchCreated(final boolean recursive) {
        final Screen parent = ((ScreenManager) this.second).parentScreen;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.dispatchCreated(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Unreachable.fail();
        }
    }

    /**
     * Same parent-first forwarding, for the destroyed event; the ancestors are notified before
     * this manager's own listener list is examined.
     */
    public void dispatchDestroyed(final boolean recursive) {
        final Screen parent = ((ScreenManager) this.second).parentScreen;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.dispatchDestroyed(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Unreachable.fail();
        }
    }

    public void dispatchDetached(final boolean recursive) {
        final Screen parent = ((ScreenManager) this.second).parentScreen;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.dispatchDetached(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Unreachable.fail();
        }
    }

    public void dispatchPaused(final boolean recursive) {
        final Screen parent = ((ScreenManager) this.second).parentScreen;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.dispatchPaused(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Unreachable.fail();
        }
    }

    /**
     * Like dispatchAttached, this reads the controller host before it forwards, so a missing
     * controller fails before the parent is told.
     */
    public void dispatchPreAttached(final boolean recursive) {
        final ScreenManager manager = (ScreenManager) this.second;
        final ScreenHost host = manager.controller.host;
        final Screen parent = manager.parentScreen;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.dispatchPreAttached(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Unreachable.fail();
        }
    }

    public void dispatchPreCreated(final boolean recursive) {
        final Screen parent = ((ScreenManager) this.second).parentScreen;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.dispatchPreCreated(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Unreachable.fail();
        }
    }

    public void dispatchResumed(final boolean recursive) {
        final Screen parent = ((ScreenManager) this.second).parentScreen;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.dispatchResumed(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Unreachable.fail();
        }
    }

    /**
     * Same parent-first forwarding, used for the save-instance-state event.
     */
    public void dispatchSaveInstanceState(final boolean recursive) {
        final Screen parent = ((ScreenManager) this.second).parentScreen;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.dispatchSaveInstanceState(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Unreachable.fail();
        }
    }

    public void dispatchStarted(final boolean recursive) {
        final Screen parent = ((ScreenManager) this.second).parentScreen;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.dispatchStarted(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Unreachable.fail();
        }
    }

    public void dispatchStopped(final boolean recursive) {
        final Screen parent = ((ScreenManager) this.second).parentScreen;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.dispatchStopped(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Unreachable.fail();
        }
    }

    public void dispatchViewCreated(final boolean recursive) {
        final Screen parent = ((ScreenManager) this.second).parentScreen;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.dispatchViewCreated(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Unreachable.fail();
        }
    }

    public void dispatchViewDestroyed(final boolean recursive) {
        final Screen parent = ((ScreenManager) this.second).parentScreen;
        if (parent != null) {
            parent.getOwnerManager().lifecycleDispatcher.dispatchViewDestroyed(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Unreachable.fail();
        }
    }

    /**
     * Works out whether the platform can offload this format's audio. An unknown sample rate (-1),
     * an encoding of 0, a platform level below the one that introduced the encoding, a channel
     * count with no channel mask, or a rejected AudioFormat all return DEFAULT_UNSUPPORTED.
     * Otherwise, on API 31 and later the offload level is asked for, and on older versions a plain
     * yes or no.
     */
    public AudioOffloadSupport selectOffloadConfig(final Format format, final AudioAttributes attributes) {
        format.getClass();
        attributes.getClass();
        final int sampleRate = format.sampleRate;
        if (sampleRate == -1) {
            return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
        }

        final Context context = (Context) this.first;
        final Boolean cached = (Boolean) this.second;
        final boolean variableRateSupported;

        // The platform answer is looked up once and cached in second.
        if (cached != null) {
            variableRateSupported = cached;
        }
        else {
            if (context != null) {
                // Only the exact reply "offloadVariableRateSupported=1" counts as support; a null
                // reply or any other text caches false, and so does a holder without a context.
                final String parameters = AudioServices.getAudioManager(context).getParameters("offloadVariableRateSupported");
                this.second = parameters != null && parameters.equals("offloadVariableRateSupported=1");
            }
            else {
                this.second = Boolean.FALSE;
            }
            variableRateSupported = (Boolean) this.second;
        }

        final String mimeType = format.sampleMimeType;
        mimeType.getClass();
        final int encoding = MimeTypes.getEncoding(mimeType, format.codecs);
        if (encoding != 0) {
            final int sdk = Build.VERSION.SDK_INT;
            if (sdk >= Util.getApiLevelThatAudioFormatIntroducedAudioEncoding(encoding)) {
                final int channelMask = Util.getAudioTrackChannelConfig(format.channelCount);
                if (channelMask == 0) {
                    return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
                }
                final AudioFormat audioFormat;
                try {
                    audioFormat = new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build();
                } catch (IllegalArgumentException ex) {
                    return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
                }
                if (sdk >= 31) {
                    // A result of 0 (not supported) rejects the format. Gapless is reported only
                    // when the level is 2 (gapless supported) and the SDK is above 32. For
                    // example, SDK 33 with level 2 gives gapless true, while SDK 32 with level 2
                    // gives false.
                    final int offloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, attributes.getAudioAttributesV21().audioAttributes);
                    if (offloadSupport == 0) {
                        return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
                    }

                    final Builder builder = new Builder();
                    final boolean gaplessSupported = sdk > 32 && offloadSupport == 2;
                    builder.setIsFormatSupported(true);
                    builder.setIsGaplessSupported(gaplessSupported);
                    builder.setIsSpeedChangeSupported(variableRateSupported);

                    return builder.build();
                }
                // Before API 31 only a boolean answer exists, so the builder never sets gapless
                // support on this path.
                if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, attributes.getAudioAttributesV21().audioAttributes)) {
                    return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
                }
                final Builder builder = new Builder();
                builder.setIsFormatSupported(true);
                builder.setIsSpeedChangeSupported(variableRateSupported);
                return builder.build();
            }
        }
        return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
    }

    /**
     * NumberKeyListener instances are returned untouched, a WrappedKeyListener is not wrapped a
     * second time so repeated calls never nest wrappers, and null passes through as null. The
     * HelperSlot cast requires the kind 15 holder and throws if second holds anything else.
     */
    public KeyListener wrapKeyListener(final KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }

        ((TypedHolder) ((HelperSlot) this.second).delegate).getClass();
        if (keyListener instanceof WrappedKeyListener) {
            return keyListener;
        }

        if (keyListener == null) {
            return null;
        }

        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }

        return new WrappedKeyListener(keyListener);
    }

    /**
     * Needs a kind 15 holder. It reads one boolean from the view attributes, defaulting to true
     * when the attribute is absent, and hands the value to setEnabledState.
     */
    public void applyStyleAttributes(final AttributeSet set, final int defStyleAttr) {
        final TypedArray obtainStyledAttributes = ((EditText) this.first).getContext().obtainStyledAttributes(set, StyleableIds.viewAttrs, defStyleAttr, 0);

        boolean enabled;
        try {
            enabled = obtainStyledAttributes.hasValue(14) ? obtainStyledAttributes.getBoolean(14, true) : true;
        }

        finally {
            // Recycling in finally returns the TypedArray to the pool even if reading the
            // attribute throws.
            obtainStyledAttributes.recycle();
        }
        this.setEnabledState(enabled);
    }

    /**
     * A status of 0 posts the typeface to the callback; any other status posts the status instead.
     * Both go through the executor in second, so the callback never runs on the calling thread.
     */
    public void deliverFontResult(final FontResult result) {
        final java.util.concurrent.Executor executor = (java.util.concurrent.Executor) this.second;
        final FontRequestCallback callback = (FontRequestCallback) this.first;
        final int status = result.result;
        if (status == 0) {
            final Typeface typeface = result.typeface;
            executor.execute(new IndexedRunnable(25, callback, typeface));
            return;
        }
        executor.execute(new androidx.leanback.widget.e0_2(callback, status, 4));
    }

    /**
     * A null key fails at getClass before the lock is taken; the token is read under the same lock
     * as containsKey and getEntry.
     */
    public StartStopToken getResource(final WorkGenerationalId key) {
        key.getClass();

        synchronized (this.second) {
            return ((StartStopTokens) this.first).tokenFor(key);
        }
    }

    /**
     * Reaches the InputWatcher held by the nested holder inside the HelperSlot, and does nothing
     * when the enabled state is unchanged. Enabling also pushes the loader's current load state
     * into the edit text, so text entered while disabled is brought up to date.
     */
    public void setEnabledState(final boolean enabled) {
        final InputWatcher watcher = (InputWatcher) ((TypedHolder) ((HelperSlot) this.second).delegate).second;

        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                final TextLoader loader = TextLoader.get();
                final InitCallback callback = watcher.initCallback;

                loader.getClass();
                Checks.checkNotNull(callback, "initCallback cannot be null");

                // The callback is removed under the loader's write lock so that no concurrent
                // reader walks the callback list during the removal; the unlock sits in finally so
                // a failure cannot leave the lock held.
                final ReentrantReadWriteLock lock = loader.lock;
                ((ReadWriteLock) lock).writeLock().lock();

                try {
                    loader.initCallbacks.remove(callback);
                }

                finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }

            watcher.enabled = enabled;

            if (enabled) {
                InputWatcher.update(watcher.editText, TextLoader.get().getLoadState());
            }
        }
    }

    /**
     * The codec is stopped only on API 30 to 32, but release runs in finally, so the codec is
     * released even if stop throws. On API 35 and later the codec is unregistered from the
     * loudness helper before release, which undoes the registration in the constructor.
     */
    @Override
    public void stopAndRelease() {
        final LoudnessHelper helper = (LoudnessHelper) this.second;
        final MediaCodec mediaCodec = (MediaCodec) this.first;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                if (Build.VERSION.SDK_INT < 33) {
                    mediaCodec.stop();
                }
            }
        } finally {
            if (Build.VERSION.SDK_INT >= 35 && helper != null) {
                helper.unregister(mediaCodec);
            }
            mediaCodec.release();
        }
    }

    /**
     * Needs second to be the ComponentHolder passed with the Processor, whose primary is the
     * SerialExecutor; the runnable is queued and this method returns without waiting for it.
     */
    public void scheduleAction(final StartStopToken token, final TypedHolder extras) {
        token.getClass();
        final ComponentHolder executors = (ComponentHolder) this.second;
        final TaskRunnable runnable = new TaskRunnable(this, token, extras, 5);
        ((SerialExecutor) executors.primary).execute(runnable);
    }

    /**
     * The input offset is always 0, so the encrypted sample must start at the beginning of the
     * input buffer.
     */
    @Override
    public void queueSecureInput(final int index, final CryptoInfo cryptoData, final long presentationTimeUs, final int flags) {
        ((MediaCodec) this.first).queueSecureInputBuffer(index, 0, cryptoData.getFrameworkCryptoInfo(), presentationTimeUs, flags);
    }

    /**
     * Queues a StopWorkRunnable for the token on the same executor as scheduleAction, passing
     * false and the caller's reason through unchanged.
     */
    public void scheduleTask(final StartStopToken token, final int reason) {
        token.getClass();
        final ComponentHolder executors = (ComponentHolder) this.second;
        final StopWorkRunnable runnable = new StopWorkRunnable((Processor) this.first, token, false, reason);
        ((SerialExecutor) executors.primary).execute(runnable);
    }

    @Override
    public void setParameters2(final Bundle bundle) {
        ((MediaCodec) this.first).setParameters(bundle);
    }

    /**
     * Unlike getResource, this removes the key's entry from the registry under the lock, so a
     * second call for the same key gets whatever the registry returns for a missing key.
     */
    public StartStopToken getEntry(final WorkGenerationalId key) {
        synchronized (this.second) {
            return ((StartStopTokens) this.first).remove(key);
        }
    }

    /**
     * compareAndSet from 0 to 1 lets only the first of any number of concurrent or repeated calls
     * run the action; later calls find 1 and do nothing.
     */
    @Override
    public void cancel() {
        if (((AtomicInteger) this.second).compareAndSet(0, 1)) {
            ((Function0) this.first).invoke();
        }
    }

    /**
     * Offset 0 means the size bytes counted from the start of the input buffer are submitted.
     */
    @Override
    public void queueInput(final int index, final int size, final long presentationTimeUs, final int flags) {
        ((MediaCodec) this.first).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Passing false returns the buffer to the codec without rendering it to the output surface.
     */
    @Override
    public void releaseOutput2(final int index) {
        ((MediaCodec) this.first).releaseOutputBuffer(index, false);
    }

    /**
     * Glyphs with flag bit 0x4 set are accepted without a span. Otherwise the span buffer is
     * created lazily on first use, wrapping the input directly when it is already Spannable and a
     * copy when it is not. Every path returns true, so the caller keeps going after each glyph.
     */
    @Override
    public boolean filterInput(final CharSequence charSequence, final int start, final int end, final GlyphInfo glyph) {
        final boolean skip = (glyph.flags & 0x4) > 0;

        if (skip) {
            return true;
        }

        if ((SpanBuffer) this.first == null) {
            Spannable spannable;
            if (charSequence instanceof Spannable) {
                spannable = (Spannable) charSequence;
            }
            else {
                spannable = new SpannableString(charSequence);
            }

            this.first = new SpanBuffer(spannable);
        }

        ((SpanFactory) this.second).getClass();

        ((SpanBuffer) this.first).setSpan(new GlyphSpan(glyph), start, end, 33);

        return true;
    }

    @Override
    public void flush() {
        ((MediaCodec) this.first).flush();
    }

    /**
     * Frame-rendered events are delivered on the given handler through a RenderCallback that keeps
     * a reference to this holder.
     */
    @Override
    public void setFrameListener(final FrameListener listener, final Handler handler) {
        ((MediaCodec) this.first).setOnFrameRenderedListener(new RenderCallback(this, listener, 1), handler);
    }

    @Override
    public MediaFormat getOutputFormat2() {
        return ((MediaCodec) this.first).getOutputFormat();
    }

    @Override
    public void detachSurface() {
        ((MediaCodec) this.first).detachOutputSurface();
    }

    /**
     * This overload renders the buffer to the surface at the given system time in nanoseconds
     * instead of dropping it.
     */
    @Override
    public void setOutputPts(final int index, final long renderTimeNs) {
        ((MediaCodec) this.first).releaseOutputBuffer(index, renderTimeNs);
    }

    /**
     * Traces of at most 1024 frames are returned unchanged. Longer ones go to the first trimmer in
     * first, which receives the original array, and if its result still exceeds 1024 the fallback
     * strategy in second trims that result. For example, 3000 frames cut to 2000 by the trimmer go
     * on to the fallback, while a cut to 800 is returned as is.
     */
    @Override
    public StackTraceElement[] trimStackTrace(final StackTraceElement[] array) {
        if (array.length <= 1024) {
            return array;
        }

        final TraceTrimmer[] trimmers = (TraceTrimmer[]) this.first;
        StackTraceElement[] trimmed = array;
        for (int index = 0; index < 1; ++index) {
            final TraceTrimmer trimmer = trimmers[index];
            if (trimmed.length <= 1024) {
                break;
            }

            trimmed = trimmer.trimStackTrace(array);
        }

        if (trimmed.length > 1024) {
            return ((TypedStrategy) this.second).trimStackTrace(trimmed);
        }

        return trimmed;
    }

    @Override
    public int dequeueInput() {
        // A zero timeout makes the call return at once, with a negative index when no input buffer
        // is free.
        return ((MediaCodec) this.first).dequeueInputBuffer(0L);
    }

    @Override
    public int dequeueOutput(final MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        // Skip "output buffers changed" notifications (-3).
        do {
            // Other negative codes, such as a format change or no buffer ready, end the loop and
            // are returned for the caller to handle.
            dequeueOutputBuffer = ((MediaCodec) this.first).dequeueOutputBuffer(bufferInfo, 0L);
        } while (dequeueOutputBuffer == -3);

        return dequeueOutputBuffer;
    }

    @Override
    public Object getSpans() {
        // Returns null until filterInput has created the span buffer.
        return (SpanBuffer) this.first;
    }

    @Override
    public void onComplete(final Task task) {
        // The completed task's result is ignored; completion only removes the paired source from
        // the tracker's pending set, under the tracker's lock.
        final TaskTracker tracker = (TaskTracker) this.first;
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
        synchronized (tracker.lock) {
            tracker.pendingSources.remove(taskCompletionSource);
        }
    }

    @Override
    public Parser createParser(final ParseInput input, final ParseState state) {
        // The new parser is wrapped in another kind 27 holder carrying the same list, so items it
        // loads pass through loadWith below.
        return new TypedHolder(27, ((ParserFactory) this.first).createParser(input, state), (List) this.second);
    }

    @Override
    public void setScalingMode(final int mode) {
        ((MediaCodec) this.first).setVideoScalingMode(mode);
    }

    /**
     * The key is not passed to the source, which is always asked with null; it is used only to
     * build the extra entry. When the reader has no current group (a negative index), the source's
     * list is returned unchanged; otherwise an entry for the current group is combined with that
     * list.
     */
    @Override
    public List getMergedList(final Integer key) {
        final ItemSource source = (ItemSource) this.first;
        final List list = source.getMergedList(null);

        final GroupReader reader = (GroupReader) this.second;
        final int current = reader.currentGroup;
        if (current < 0) {
            return list;
        }

        return ListOps.plus(SourceInfo.build(reader, key, current, reader.keyAt(reader.groups, current)), list);
    }

    @Override
    public ParsedItem loadWith(final Uri uri, final DataStream stream) throws IOException {
        final ParsedItem item = ((Parser) this.first).loadWith(uri, stream);

        final List list = (List) this.second;
        // The item is copied with the extra list only when the list is non-empty; a null or empty
        // list returns the loaded item as is.
        if (list != null && !list.isEmpty()) {
            return (ParsedItem) item.copy(list);
        }

        return item;
    }

    @Override
    public ByteBuffer getInputBuffer2(final int index) {
        return ((MediaCodec) this.first).getInputBuffer(index);
    }

    /**
     * Blocks the calling thread until the settings call on the background executor finishes, and
     * errors from that call surface as ExecutionException. A null JSON result stores nothing and
     * still returns a completed task with a null result.
     */
    @Override
    public Task then(final Object result) throws InterruptedException, ExecutionException, JSONException {
        final SettingsLoader loader = (SettingsLoader) this.second;
        final JSONObject settingsJson = (JSONObject) ((SettingsFetcher) this.first).executors.backgroundExecutor.submit(new SettingsCall(this, 1)).get();
        if (settingsJson != null) {
            final AppSettings appSettings = ((JsonStore) loader.settingsParser).parse(settingsJson);
            final JsonStore store = (JsonStore) loader.settingsStore;
            final long expiresAt = appSettings.expiresAtMillis;
            store.getClass();
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
            }
            FileWriter writer = null;
            try {
                // The expiry time is written into the JSON before caching. Any failure while
                // writing the cache file is logged rather than thrown, and the writer is closed
                // quietly in finally.
                settingsJson.put("expires_at", expiresAt);
                writer = new FileWriter((File) store.file);
                writer.write(settingsJson.toString());
                writer.flush();
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
            } finally {
                IoUtils.closeQuietly(writer, "Failed to close settings writer.");
            }
            SettingsLoader.logSettings(settingsJson, "Loaded settings: ");
            final String instanceId = ((SettingsRequest) loader.request).instanceId;
            // Mode 0 is MODE_PRIVATE, and apply commits the instance identifier asynchronously
            // without reporting failure.
            final SharedPreferences.Editor editor = ((Context) loader.context)
                    .getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
            editor.putString("existing_instance_identifier", instanceId);
            editor.apply();
            ((AtomicReference) loader.settings).set(appSettings);
            ((TaskCompletionSource) ((AtomicReference) loader.settingsTask).get()).trySetResult(appSettings);
        }
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 28:
                // Only kind 28 holders, built from WindowInsetsAnimation bounds, print their lower
                // and upper insets; every other kind uses Object's default text.
                return "Bounds{lower=" + (Insets) this.first + " upper=" + (Insets) this.second + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void setOutputSurface(final Surface surface) {
        ((MediaCodec) this.first).setOutputSurface(surface);
    }

    @Override
    public ByteBuffer getOutputBuffer2(final int index) {
        return ((MediaCodec) this.first).getOutputBuffer(index);
    }

    @Override
    public Parser createDefaultParser() {
        // Wraps the factory's default parser the same way createParser does, keeping the same
        // extra list.
        return new TypedHolder(27, ((ParserFactory) this.first).createDefaultParser(), (List) this.second);
    }

    @Override
    public void subscribeVendorParameters(final ArrayList list) {
        ((MediaCodec) this.first).subscribeToVendorParameters(list);
    }

    @Override
    public void onFloatParameter(final int key, final float value) {
    }

    /**
     * The flag is ignored and both fields stay null, so only methods that use neither field are
     * safe to call on this holder.
     */
    public TypedHolder(final int kind, final boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 21 keeps the trimmers for trimStackTrace, with a TypedStrategy(15) as the fallback in
     * second.
     */
    public TypedHolder(final TraceTrimmer[] trimmers) {
        this.kind = 21;
        this.first = trimmers;
        this.second = new TypedStrategy(15);
    }

    public TypedHolder(final Locale locale) {
        this.kind = 29;
        this.first = locale;
        // Stores the locale's short month names in second.
        this.second = DateFormatSymbols.getInstance(locale).getShortMonths();
        final Calendar instance = Calendar.getInstance(locale);
        // Field 5 is Calendar.DAY_OF_MONTH, whose range is usually 1 to 31 and gives the strings
        // "01" through "31"; %02d pads single digits with a leading zero.
        final int minimum = instance.getMinimum(5);
        final int max = instance.getMaximum(5);
        final String[] days = new String[max - minimum + 1];
        for (int day = minimum; day <= max; ++day) {
            days[day - minimum] = String.format("%02d", Integer.valueOf(day));
        }
    }

    public TypedHolder(final Function0 action) {
        this.kind = 12;
        this.first = action;
        // The counter starts at 0, meaning not yet cancelled; cancel moves it to 1 exactly once.
        this.second = new AtomicInteger(0);
    }

    /**
     * Both arguments are checked for null here, so scheduleTask and scheduleAction can use them
     * without checking again.
     */
    public TypedHolder(final Processor processor, final ComponentHolder executors) {
        this.kind = 20;
        processor.getClass();
        executors.getClass();
        this.first = processor;
        this.second = executors;
    }

    public TypedHolder(final ScreenManager manager) {
        this.kind = 24;
        // The listener list starts empty, so the dispatch methods at first only forward events to
        // the parent screen.
        this.first = new CopyOnWriteArrayList();
        this.second = manager;
    }

    public TypedHolder(final StartStopTokens registry) {
        this.kind = 19;
        this.first = registry;
        // A fresh Object used only as the lock for the registry methods, private to this holder.
        this.second = new Object();
    }

    public TypedHolder(final MediaCodec codec, final LoudnessHelper helper) {
        this.kind = 26;
        this.first = codec;
        this.second = helper;
        // On API 35 and later with a helper, the codec is added to the helper's set when there is
        // no loudness controller or the controller accepts it. checkState throws
        // IllegalStateException if the codec is already in the set.
        if (Build.VERSION.SDK_INT >= 35 && helper != null) {
            final LoudnessCodecController loudnessCodecController = (LoudnessCodecController) helper.controller;
            if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(codec)) {
                Preconditions.checkState(((HashSet) helper.codecs).add(codec));
            }
        }
    }

    public TypedHolder(final Context context, final int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                // Kind 6 keeps only the application context, or null, and leaves second null, so
                // selectOffloadConfig starts with no cached flag.
                this.first = context == null ? null : context.getApplicationContext();
                return;
            default:
                this.first = context;
                // Any other kind stores the context together with a new ContextConfig, which is
                // the pair buildRenderers expects.
                this.second = new ContextConfig(context, false);
                return;
        }
    }

    /**
     * Animation and Animator holders share kind 23; exactly one of the two fields is set and the
     * other stays null.
     */
    public TypedHolder(final Animation animation) {
        this.kind = 23;
        this.first = animation;
        this.second = null;
    }

    public TypedHolder(final Animator animator) {
        this.kind = 23;
        this.first = null;
        this.second = animator;
    }

    public TypedHolder(final SettingsLoader loader, final SettingsFetcher fetcher) {
        this.kind = 14;
        this.second = loader;
        this.first = fetcher;
    }

    /**
     * Copies two parallel lists into a color array and an offset array of the same length. offsets
     * needs at least as many elements as colors or get throws IndexOutOfBoundsException, and a
     * null element throws NullPointerException on unboxing. For example, colors [red, blue] with
     * offsets [0.0, 0.7] give stops at 0 and 0.7.
     */
    public TypedHolder(final ArrayList colors, final ArrayList offsets) {
        this.kind = 3;
        final int size = colors.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; ++i) {
            ((int[]) this.first)[i] = (Integer) colors.get(i);
            ((float[]) this.second)[i] = (Float) offsets.get(i);
        }
    }

    /**
     * Two colors are placed at offsets 0 and 1, the ends of the range.
     */
    public TypedHolder(final int startColor, final int endColor) {
        this.kind = 3;
        this.first = new int[]{startColor, endColor};
        this.second = new float[]{0.0F, 1.0F};
    }

    public TypedHolder(final WindowInsetsAnimation.Bounds bounds) {
        this.kind = 28;
        this.first = Insets.toCompatInsets(bounds.getLowerBound());
        this.second = Insets.toCompatInsets(bounds.getUpperBound());
    }

    public TypedHolder(final EditText editText, final int kind) {
        this.kind = kind;
        switch (kind) {
            case 15: {
                this.first = editText;
                final HelperSlot slot = new HelperSlot();
                // The nested kind 9 holder owns the InputWatcher that setEnabledState reaches
                // through the HelperSlot.
                slot.delegate = new TypedHolder(editText, 9);
                this.second = slot;
                return;
            }
            default: {
                this.first = editText;
                final InputWatcher watcher = new InputWatcher(editText);
                this.second = watcher;
                // The watcher is registered on the edit text here, so it sees text changes from
                // construction onward.
                editText.addTextChangedListener(watcher);
                // Double-checked locking creates one shared factory for all edit texts. If the
                // class lookup fails, the error is swallowed and the factory is still installed,
                // just without the watcher class.
                if (EditableFactory.instance == null) {
                    synchronized (EditableFactory.LOCK) {
                        if (EditableFactory.instance == null) {
                            final EditableFactory factory = new EditableFactory();
                            try {
                                EditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                        EditableFactory.class.getClassLoader());
                            } catch (Throwable ignored) {
                            }
                            EditableFactory.instance = factory;
                        }
                    }
                }
                editText.setEditableFactory(EditableFactory.instance);
                return;
            }
        }
    }

    public TypedHolder(final int startColor, final int centerColor, final int endColor) {
        this.kind = 3;
        // Three colors at offsets 0, 0.5 and 1 put the middle color exactly halfway.
        this.first = new int[]{startColor, centerColor, endColor};
        this.second = new float[]{0.0F, 0.5F, 1.0F};
    }

    public TypedHolder(final MenuPresenter presenter) {
        this.kind = 16;
        // The presenter fills both fields, so either one can be read as the presenter.
        this.second = presenter;
        this.first = presenter;
    }

    /**
     * Stores any pair under any kind, with no checks; kind 27 holders made by createParser and
     * createDefaultParser come from here.
     */
    public TypedHolder(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
