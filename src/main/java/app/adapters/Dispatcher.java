/*
 * Each instance plays one role picked by kind and keeps that role's state in two slots, primary
 * and secondary, whose types are set by the constructor used. Methods cast the slots to their
 * role's types. Apart from get and toString, methods never check kind, so a method called on a
 * differently built instance can fail with a cast or null error. Roles include a bitmap cache that
 * moves oversized entries to a weak cache, an MPEG program stream timestamp search, a WebVTT
 * parser, a program table reader, trigger URI registration callbacks, a crash report continuation,
 * a constraint-set XML reader and pack providers.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.Choreographer;

import com.google.android.gms.internal.measurement.zzdq;
import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import app.core.CompositeHandler;

import oblanex.internal.ContextModule;
import oblanex.internal.PackCleaner;
import oblanex.internal.PackComponent;
import oblanex.internal.PackService;
import oblanex.internal.PackSession;
import oblanex.internal.PackSessionManager;
import oblanex.internal.PackSettings;
import oblanex.internal.PackStore;
import oblanex.internal.SessionRegistry;

import com.google.android.gms.common.GoogleApiAvailability;

import cache.BitmapLruCache;
import cache.CacheKey;
import cache.CacheValue;
import cache.SizedValue;
import cache.StrongCache;

import callbacks.ResultCallback;

import channel.Config;
import channel.ConfigStore;
import channel.DelayedTask;
import channel.EventInterceptor;
import channel.Flags;
import channel.Logger;
import channel.MeasurementFrontend;
import channel.MeasurementService;
import channel.MeasurementDynamiteService;
import channel.Preferences;
import channel.TriggerUri;

import checks.Unreachable;

import android.util.LruCache;
import collection.MapDefaults;
import collection.SimpleMap;

import common.Helpers;

import constraint.ConstraintSetSpec;
import constraint.ConstraintSpec;
import constraint.CustomAttributes;

import crash.CrashController;
import crash.DataCollectionGate;
import crash.ReportFileFilter;

import cues.CueEmitter;

import datasource.ContextDataSource;
import datasource.DataSource;
import datasource.DataSourceFactory;

import extractor.Input;
import extractor.OutputProvider;
import extractor.SeekResult;
import extractor.TimestampSeeker;

import failures.Failures;

import media.ParseFailure;
import media.common.BitReader;
import media.common.ByteParser;
import media.common.ColorParser;
import media.common.CommonUtil;
import media.common.Logs;
import media.common.ProgramTableReader;
import media.common.Sink;
import media.common.TimeAdjuster;
import media.webvtt.CssParser;
import media.webvtt.CssStyle;
import media.webvtt.CueInfo;
import media.webvtt.CueParser;
import media.webvtt.HeaderUtil;

import mpeg.PackBytes;

import persistence.FileStore;
import persistence.ReportStore;

import playcore.CachedProvider;
import playcore.Provider;
import playcore.ServiceLink;

import subtitles.ParseOptions;
import subtitles.SubtitleParser;

import text.StringConcat;

import ts.ScrReader;
import ts.SectionHandler;
import ts.SectionReader;
import ts.TrackIds;
import ts.TsReader;

import util.AsciiUtil;

import weakcache.WeakCache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParserException;

import tv.zallador.player.R;

/**
 * Implements many unrelated callback and provider interfaces at once; which interface methods give
 * meaningful results depends on the constructor that filled primary and secondary.
 */
public final class Dispatcher implements SuccessContinuation, Provider, PackComponent, DataSourceFactory, SubtitleParser, StrongCache, zzo, ResultCallback, EventInterceptor, OnCompleteListener, TimestampSeeker, SectionReader {
    // Selects which of the implemented roles this instance plays.
    public final int kind;
    /**
     * First state slot. For example, it holds the Context for a wake-lock instance, the WeakCache
     * for the bitmap cache, the TimeAdjuster for probe, and the TriggerUri for the trigger
     * callbacks.
     */
    public Object primary;
    /**
     * Second state slot. For some roles it starts null and is filled lazily, as with the wake lock
     * in updateWakeLock and the map snapshot in getUnmodifiableMap.
     */
    public Object secondary;

    /**
     * Builds default slot contents for kinds that need no outside objects. Kind 15 pairs a line
     * buffer with a CSS parser for parse, and kind 14 holds the HashMap that getUnmodifiableMap
     * copies.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8: {
                GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
                this.primary = new SparseIntArray();
                this.secondary = instance;
                return;
            }
            case 14:
                this.primary = new HashMap<>();
                return;
            case 15:
                this.primary = new ByteParser();
                this.secondary = new CssParser();
                return;
            case 27:
                this.primary = new LinkedHashMap<>();
                this.secondary = new LinkedHashMap<>();
                return;
            case 29:
                // Choreographer.getInstance throws on a thread without a Looper, and myLooper
                // returns null there, so this kind must be built on a Looper thread.
                this.primary = Choreographer.getInstance();
                this.secondary = Looper.myLooper();
                return;
            // Any other kind gets two zeroed AtomicInteger counters.
            default:
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
                return;
        }
    }

    /**
     * Toggles a partial wake lock for a dispatcher whose primary is a Context; the lock lives in
     * secondary and is created on the first enable. Locking on the dispatcher keeps creation and
     * acquire or release from racing. Example: (true, true) acquires; (true, false) keeps the lock
     * object but releases it; (false, anything) before any enable does nothing.
     */
    public static void updateWakeLock(Dispatcher dispatcher, boolean enabled, boolean shouldHoldWakeLock) {
        synchronized (dispatcher) {
            boolean z = false;
            if (enabled && ((PowerManager.WakeLock) dispatcher.secondary) == null) {
                // Any result other than 0 (PERMISSION_GRANTED) leaves secondary null, so a later
                // enable will try again.
                if (((Context) dispatcher.primary).checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                    Logs.warn("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                    return;
                }
                PowerManager powerManager = (PowerManager) ((Context) dispatcher.primary).getSystemService("power");
                if (powerManager == null) {
                    Logs.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                    return;
                }
                // Level 1 is PARTIAL_WAKE_LOCK. Without reference counting, one release undoes any
                // number of acquire calls, so repeated enables never stack.
                PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
                dispatcher.secondary = newWakeLock;
                newWakeLock.setReferenceCounted(false);
            }
            // The lock is null here only when disabling before any lock was created.
            PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) dispatcher.secondary;
            if (wakeLock == null) {
                return;
            }
            if (enabled && shouldHoldWakeLock) {
                z = true;
            }
            if (z) {
                wakeLock.acquire();
            } else {
                wakeLock.release();
            }
        }
    }

    /**
     * Acts as a provider whose product depends on kind. Kinds 9 and 11 and the default case build
     * pack objects from the providers held in the slots, while kind 10 selects sessions; each call
     * constructs a new result.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 9: {
                // The context comes from the ContextModule that is the delegate of the
                // CompositeHandler in primary.
                Context context = ((ContextModule) ((CompositeHandler) this.primary).delegate).context;
                Object settings = ((CachedProvider) this.secondary).get();
                return new PackStore(context, (PackSettings) settings);
            }
            // Returns a fresh map from pack name to the session with the highest sessionId, among
            // registry sessions whose pack name is in the list. Example: sessions (a,3), (b,1) and
            // (a,7) with list [a] give {a → session 7}. Ties keep the first session seen because
            // the comparison is strict. An id of -1 or lower never enters the map, since a missing
            // entry compares as -1.
            case 10: {
                SessionRegistry registry = (SessionRegistry) this.primary;
                List packNames = (List) this.secondary;
                HashMap hashMap = new HashMap<>();
                for (PackSession session : (Collection<PackSession>) registry.sessions.values()) {
                    String name = session.pack.name;
                    if (packNames.contains(name)) {
                        PackSession existing = (PackSession) hashMap.get(name);
                        if ((existing == null ? -1 : existing.sessionId) < session.sessionId) {
                            hashMap.put(name, session);
                        }
                    }
                }
                return hashMap;
            }
            case 11: {
                CachedProvider settingsProvider = (CachedProvider) this.secondary;
                Object store = ((CachedProvider) this.primary).get();
                Object settings = settingsProvider.get();
                return new PackCleaner((PackStore) store, (PackSettings) settings);
            }
            // Wraps the PackService in a kind-21 CompositeHandler and a new CachedProvider, so
            // each returned manager gets its own provider.
            default: {
                Object store = ((CachedProvider) this.primary).get();
                PackService service = (PackService) this.secondary;
                CompositeHandler handler = new CompositeHandler(service, 21);
                CachedProvider serviceProvider = new CachedProvider(handler);
                return new PackSessionManager((PackStore) store, serviceProvider);
            }
        }
    }

    /**
     * This role keeps no per-stream setup, so the interface's init does nothing.
     */
    @Override
    public void init(TimeAdjuster timeAdjuster, OutputProvider outputProvider, TrackIds trackIds) {
    }

    /**
     * Puts the bitmap and its extras in the strong LRU cache when its byte size fits the cache's
     * maximum. Otherwise any older strong entry for the key is removed first, so lookup cannot
     * return stale data, and the bitmap goes to the weak cache. Example: with a maximum of
     * 4,000,000, a 4,000,000-byte bitmap stays strong and a 4,000,001-byte one goes weak.
     */
    @Override
    public void set(CacheKey cacheKey, Bitmap value, Map map) {
        int bitmapSizeInBytes = Helpers.bitmapByteSize(value);
        LruCache cache = (BitmapLruCache) this.secondary;
        if (bitmapSizeInBytes <= cache.maxSize()) {
            cache.put(cacheKey, new SizedValue(value, map, bitmapSizeInBytes));
            return;
        }
        cache.remove(cacheKey);
        ((WeakCache) this.primary).set(cacheKey, value, map, bitmapSizeInBytes);
    }

    /**
     * Consults only the strong cache. Bitmaps that set handed to the weak cache are not found
     * here, and a miss returns null.
     */
    @Override
    public CacheValue lookup(CacheKey cacheKey) {
        SizedValue entry = (SizedValue) ((BitmapLruCache) this.secondary).get(cacheKey);
        if (entry != null) {
            return new CacheValue(entry.bitmap, entry.extras);
        }
        return null;
    }

    /**
     * Searches forward from the input's position for a pack whose system clock reference lies near
     * targetTimestampUs, scanning bytes copied by peekFully. Each pack header's SCR is converted
     * through the TimeAdjuster. The kind of result depends on whether the target lies before the
     * first SCR, within 100,000 µs after some pack, or past everything in the window.
     */
    @Override
    public SeekResult probe(Input input, long targetTimestampUs) {
        long position = input.getPosition();
        // The window is the smaller of 20,000 bytes and what remains of the input, so fewer bytes
        // are scanned near the end.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - position);
        ByteParser buffer = (ByteParser) this.secondary;
        buffer.reset(bytesToSearch);
        input.peekFully(buffer.data, 0, bytesToSearch);
        int endOfLastPackPosition = -1;
        int lastScrPosition = -1;
        // This value means no SCR has been read yet; the same value is passed as the unset time in
        // results.
        long lastScrTimeUs = -9223372036854775807L;
        while (buffer.bytesLeft() >= 4) {
            // 442 is the pack start code
            if (PackBytes.peekInt(buffer.data, buffer.position) != 442) {
                // Not at a pack start: advance one byte and try to resync.
                buffer.skip(1);
                continue;
            }
            buffer.skip(4);
            // When the reader returns the sentinel there is no usable SCR for this pack, but the
            // pack is still skipped below.
            long scrRefUs = ScrReader.readScr(buffer);
            if (scrRefUs != -9223372036854775807L) {
                long timeUs = ((TimeAdjuster) this.primary).adjust(scrRefUs);
                // If the first SCR is already past the target, its time is returned with the
                // window start. A later SCR past the target instead returns the position just
                // after the previous SCR, since the target lies between those two packs.
                if (timeUs > targetTimestampUs) {
                    if (lastScrTimeUs == -9223372036854775807L) {
                        return new SeekResult(-1, timeUs, position);
                    }
                    return new SeekResult(0, -9223372036854775807L, position + lastScrPosition);
                }
                lastScrTimeUs = timeUs;
                lastScrPosition = buffer.position;
                // A pack within 100,000 µs before the target is accepted at once. Example: with
                // target 5,000,000, an SCR of 4,950,000 gives 5,050,000 > 5,000,000, so the
                // position after this SCR is returned; an SCR of 4,800,000 keeps scanning.
                if (100000L + lastScrTimeUs > targetTimestampUs) {
                    return new SeekResult(0, -9223372036854775807L, position + lastScrPosition);
                }
            }
            // The labelled block skips the rest of the pack so the outer loop resumes at the next
            // one. Whenever a needed field would run past the window, position jumps to limit,
            // which ends the scan.
            int limit = buffer.limit;
            skipPack:
            {
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    // Skips nine bytes; the low three bits of the next byte give the number of
                    // stuffing bytes that follow, at most 7.
                    buffer.skip(9);
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skip(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            // A 443 start code carries a two-byte length, and the whole header it
                            // announces is skipped.
                            if (PackBytes.peekInt(buffer.data, buffer.position) == 443) {
                                buffer.skip(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPack;
                                }
                                buffer.skip(headerLength);
                            }
                            // Skips packets that start with the 0x000001 prefix, each followed by
                            // a two-byte length. It stops at the next 442 pack start, at 441, or
                            // at bytes without the prefix. Each jump is clamped to limit, so a
                            // length past the window ends the scan.
                            while (buffer.bytesLeft() >= 4) {
                                int startCode = PackBytes.peekInt(buffer.data, buffer.position);
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.skip(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            // Records where this pack ended; the final fallback result points there.
            endOfLastPackPosition = buffer.position;
        }
        // Every SCR found was more than 100,000 µs before the target, so the last time is reported
        // with the end of the last pack, letting the caller search further on. With no SCR at all
        // there is nothing to report.
        if (lastScrTimeUs != -9223372036854775807L) {
            return new SeekResult(-2, lastScrTimeUs, position + endOfLastPackPosition);
        }
        return SeekResult.noResult;
    }

    /**
     * Parses a WebVTT document held in data[offset, offset+length) into cues and hands them to
     * output through CueEmitter. After the header check and header lines, blocks are classified by
     * their first line. NOTE blocks are skipped, STYLE blocks add CSS rules, and anything else is
     * read as a cue using the styles collected so far.
     */
    @Override
    public void parse(byte[] data, int offset, int length, ParseOptions outputOptions, Sink output) {
        ByteParser buffer = (ByteParser) this.primary;
        // With the limit at offset+length and reading from offset, bytes outside the requested
        // range are never parsed.
        buffer.wrap(data, offset + length);
        buffer.setPosition(offset);
        ArrayList definedStyles = new ArrayList<>();
        try {
            HeaderUtil.validateHeader(buffer);
        } catch (ParseFailure e) {
            Failures.propagate(e);
            return;
        }
        // Consumes the remaining header lines up to and including the first empty line; a null at
        // the end of data also stops the loop.
        do {
        } while (!TextUtils.isEmpty(buffer.readLine(StandardCharsets.UTF_8)));
        ArrayList cueInfos = new ArrayList<>();
        while (true) {
            // The inner loop always sets event on its first pass; lineStart remembers where the
            // block began so it can be re-read.
            int lineStart = 0;
            int event = -1;
            while (event == -1) {
                lineStart = buffer.position;
                String line = buffer.readLine(StandardCharsets.UTF_8);
                if (line == null) {
                    event = 0;
                } else if ("STYLE".equals(line)) {
                    event = 2;
                } else {
                    event = line.startsWith("NOTE") ? 1 : 3;
                }
            }
            // Rewinds to the block's first line so each branch reads that line itself.
            buffer.setPosition(lineStart);
            // At the end of data, all collected cues are emitted together in the order they were
            // read.
            if (event == 0) {
                CueEmitter.emit(new CueSubtitle(cueInfos), outputOptions, output);
                return;
            }
            if (event == 1) {
                do {
                } while (!TextUtils.isEmpty(buffer.readLine(StandardCharsets.UTF_8)));
            } else if (event == 2) {
                // Style blocks are accepted only before any cue; afterwards the parse fails with a
                // message.
                if (cueInfos.isEmpty()) {
                    // Drops the STYLE line itself, so blockStart marks the first CSS line.
                    buffer.readLine(StandardCharsets.UTF_8);
                    CssParser cssParser = (CssParser) this.secondary;
                    ByteParser css = cssParser.buffer;
                    StringBuilder sb = cssParser.builder;
                    sb.setLength(0);
                    int blockStart = buffer.position;
                    do {
                    } while (!TextUtils.isEmpty(buffer.readLine(StandardCharsets.UTF_8)));
                    // Points the CSS reader at the same array, limited to the end of the style
                    // block, so its tokens cannot run into the following block.
                    css.wrap(buffer.data, buffer.position);
                    css.setPosition(blockStart);
                    ArrayList styles = new ArrayList<>();
                    // Each pass reads one ::cue rule. The loop ends at the first rule whose
                    // selector or opening brace is malformed, keeping the rules already read.
                    while (true) {
                        CssParser.skipWhitespace(css);
                        String selector;
                        if (css.bytesLeft() >= 5 && "::cue".equals(css.readString(5, StandardCharsets.UTF_8))) {
                            int tokenStart = css.position;
                            String token = CssParser.nextToken(css, sb);
                            if (token != null) {
                                // When ::cue is followed directly by {, the selector is empty;
                                // position is restored so the brace is read as the rule opener.
                                if ("{".equals(token)) {
                                    css.setPosition(tokenStart);
                                    selector = "";
                                } else {
                                    // For ::cue(...), scans to the first ) and reads the text
                                    // before it, trimmed; for example, ::cue(c.yellow) gives
                                    // selector c.yellow. The next token must then be ) or the rule
                                    // is rejected.
                                    if ("(".equals(token)) {
                                        int end = css.position;
                                        int limit = css.limit;
                                        boolean closed = false;
                                        while (end < limit && !closed) {
                                            closed = (char) css.data[end++] == ')';
                                        }
                                        // The scan stopped one byte past the ), so stepping back
                                        // keeps it out of the string; nextToken then consumes the
                                        // ).
                                        end--;
                                        selector = css.readString(end - css.position, StandardCharsets.UTF_8).trim();
                                    } else {
                                        selector = null;
                                    }
                                    if (!")".equals(CssParser.nextToken(css, sb))) {
                                        selector = null;
                                    }
                                }
                            } else {
                                selector = null;
                            }
                        } else {
                            selector = null;
                        }
                        if (selector == null || !"{".equals(CssParser.nextToken(css, sb))) {
                            break;
                        }
                        // Every style starts with empty identifiers and -1 for the tri-state
                        // fields, meaning not set.
                        CssStyle style = new CssStyle();
                        style.id = "";
                        style.tag = "";
                        style.classes = Collections.emptySet();
                        style.voice = "";
                        style.fontFamily = null;
                        style.hasFontColor = false;
                        style.hasBackgroundColor = false;
                        style.strikeThrough = -1;
                        style.underline = -1;
                        style.bold = -1;
                        style.italic = -1;
                        style.fontSizeUnit = -1;
                        style.rubyPosition = -1;
                        style.combineUpright = false;
                        // An empty selector keeps these defaults, so the style carries no tag, id,
                        // class or voice.
                        if (!selector.isEmpty()) {
                            // The part from [ onward is matched against the voice pattern, and on
                            // a match its first group becomes the voice. That part is then cut off
                            // before the tag, id and classes are split.
                            int bracketIndex = selector.indexOf('[');
                            if (bracketIndex != -1) {
                                Matcher matcher = CssParser.voicePattern.matcher(selector.substring(bracketIndex));
                                if (matcher.matches()) {
                                    style.voice = matcher.group(1);
                                }
                                selector = selector.substring(0, bracketIndex);
                            }
                            String systemInfo = CommonUtil.systemInfo;
                            // Splitting on dots with limit -1 keeps empty parts. Example:
                            // v#intro.loud.red gives tag v, id intro and classes {loud, red},
                            // while #intro gives an empty tag.
                            String[] parts = selector.split("\\.", -1);
                            String tagAndId = parts[0];
                            int hashIndex = tagAndId.indexOf('#');
                            if (hashIndex != -1) {
                                style.tag = tagAndId.substring(0, hashIndex);
                                style.id = tagAndId.substring(hashIndex + 1);
                            } else {
                                style.tag = tagAndId;
                            }
                            if (parts.length > 1) {
                                int partCount = parts.length;
                                Helpers.checkArgument(partCount <= parts.length);
                                style.classes = new HashSet<>(Arrays.asList(Arrays.copyOfRange(parts, 1, partCount)));
                            }
                        }
                        String blockToken = null;
                        boolean blockEnded = false;
                        // Reads declarations until a } or the end of the data. The style is kept
                        // only when its block ended with }, so a block cut off by the end of the
                        // data is dropped.
                        while (!blockEnded) {
                            int tokenStart = css.position;
                            blockToken = CssParser.nextToken(css, sb);
                            blockEnded = blockToken == null || "}".equals(blockToken);
                            if (!blockEnded) {
                                // The token just read was not }, so position is restored and the
                                // declaration is read from its start.
                                css.setPosition(tokenStart);
                                CssParser.skipWhitespace(css);
                                String property = CssParser.readPropertyName(css, sb);
                                // A declaration needs a non-empty property name followed by :;
                                // otherwise nothing from it is applied.
                                if (!property.isEmpty() && ":".equals(CssParser.nextToken(css, sb))) {
                                    CssParser.skipWhitespace(css);
                                    StringBuilder valueBuilder = new StringBuilder();
                                    boolean valueEnded = false;
                                    // Concatenates value tokens until ; or }, which is pushed
                                    // back. Running out of tokens gives a null value, and the
                                    // declaration is skipped.
                                    while (true) {
                                        String value;
                                        if (!valueEnded) {
                                            int valueTokenStart = css.position;
                                            String valueToken = CssParser.nextToken(css, sb);
                                            if (valueToken != null) {
                                                if (!"}".equals(valueToken) && !";".equals(valueToken)) {
                                                    valueBuilder.append(valueToken);
                                                    continue;
                                                }
                                                css.setPosition(valueTokenStart);
                                                valueEnded = true;
                                                continue;
                                            }
                                            value = null;
                                        } else {
                                            value = valueBuilder.toString();
                                        }
                                        // After a value, the terminator must be ; or }. A } is
                                        // pushed back so the block loop sees it; any other token
                                        // drops the declaration.
                                        if (value != null && !value.isEmpty()) {
                                            int terminatorStart = css.position;
                                            String terminator = CssParser.nextToken(css, sb);
                                            if (!";".equals(terminator)) {
                                                if (!"}".equals(terminator)) {
                                                    break;
                                                }
                                                css.setPosition(terminatorStart);
                                            }
                                            // Only the listed properties change the style, and
                                            // others are read and discarded. Several accept a
                                            // single value: text-decoration sets underline only
                                            // for underline, and font-weight and font-style react
                                            // only to bold and italic.
                                            if ("color".equals(property)) {
                                                style.fontColor = ColorParser.parse(value, true);
                                                style.hasFontColor = true;
                                            } else if ("background-color".equals(property)) {
                                                style.backgroundColor = ColorParser.parse(value, true);
                                                style.hasBackgroundColor = true;
                                            } else if ("ruby-position".equals(property)) {
                                                // over gives 1 and under gives 2; any other value
                                                // leaves -1.
                                                if ("over".equals(value)) {
                                                    style.rubyPosition = 1;
                                                } else if ("under".equals(value)) {
                                                    style.rubyPosition = 2;
                                                }
                                            } else if ("text-combine-upright".equals(property)) {
                                                // True for all or any value starting with digits and
                                                // false for anything else, so a later declaration
                                                // can clear it.
                                                style.combineUpright = "all".equals(value) || value.startsWith("digits");
                                            } else if ("text-decoration".equals(property)) {
                                                if ("underline".equals(value)) {
                                                    style.underline = 1;
                                                }
                                            } else if ("font-family".equals(property)) {
                                                style.fontFamily = AsciiUtil.toLowerCase(value);
                                            } else if ("font-weight".equals(property)) {
                                                if ("bold".equals(value)) {
                                                    style.bold = 1;
                                                }
                                            } else if ("font-style".equals(property)) {
                                                if ("italic".equals(value)) {
                                                    style.italic = 1;
                                                }
                                            } else if ("font-size".equals(property)) {
                                                // The value is lower-cased and matched: group 2
                                                // picks the unit code and group 1 is parsed as the
                                                // size. Example: 120% gives unit 3 and size 120.0.
                                                Matcher sizeMatcher = CssParser.fontSizePattern.matcher(AsciiUtil.toLowerCase(value));
                                                if (sizeMatcher.matches()) {
                                                    String unit = sizeMatcher.group(2);
                                                    switch (unit) {
                                                        case "%":
                                                            style.fontSizeUnit = 3;
                                                            break;
                                                        case "em":
                                                            style.fontSizeUnit = 2;
                                                            break;
                                                        case "px":
                                                            style.fontSizeUnit = 1;
                                                            break;
                                                        default:
                                                            // For a unit outside these three, Unreachable.raise
                                                            // runs and parse returns without emitting cues.
                                                            Unreachable.raise();
                                                            return;
                                                    }
                                                    String size = sizeMatcher.group(1);
                                                    style.fontSize = Float.parseFloat(size);
                                                } else {
                                                    // A value that does not match the pattern is logged
                                                    // and leaves fontSize unset.
                                                    Logs.warn("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        if ("}".equals(blockToken)) {
                            styles.add(style);
                        }
                    }
                    // Styles from this block are added to those of earlier style blocks and apply
                    // to every cue parsed afterwards.
                    definedStyles.addAll(styles);
                } else {
                    Failures.failWith("A style block was found after the first cue.");
                    return;
                }
            } else if (event == 3) {
                // A cue's first line is either its timing line or an identifier followed by the
                // timing line. Example: a first line chapter-1 followed by a timing line gives a
                // cue with id chapter-1.
                Pattern pattern = CueParser.timingPattern;
                Charset charset = StandardCharsets.UTF_8;
                String firstLine = buffer.readLine(charset);
                CueInfo cueInfo;
                if (firstLine == null) {
                    cueInfo = null;
                } else {
                    Pattern timingPattern = CueParser.timingPattern;
                    Matcher matcher = timingPattern.matcher(firstLine);
                    if (matcher.matches()) {
                        cueInfo = CueParser.parseCue(null, matcher, buffer, definedStyles);
                    } else {
                        // When neither line matches, both lines are consumed, no cue is added, and
                        // parsing goes on with the next line.
                        cueInfo = null;
                        String secondLine = buffer.readLine(charset);
                        if (secondLine != null) {
                            Matcher secondMatcher = timingPattern.matcher(secondLine);
                            if (secondMatcher.matches()) {
                                cueInfo = CueParser.parseCue(firstLine.trim(), secondMatcher, buffer, definedStyles);
                            }
                        }
                    }
                }
                if (cueInfo != null) {
                    cueInfos.add(cueInfo);
                }
            }
        }
    }

    /**
     * Frees strong-cache memory. Levels of 40 and above evict everything, levels 10 to 19 trim to
     * half the current size, and all other levels leave the cache alone. Example: a cache at
     * 8,000,000 at level 15 is trimmed to 4,000,000. The weak cache is not touched.
     */
    @Override
    public void trimMemory(int level) {
        if (level >= 40) {
            clear();
        } else if (10 <= level && level < 20) {
            LruCache cache = (BitmapLruCache) this.secondary;
            cache.trimToSize(cache.size() / 2);
        }
    }

    /**
     * Points the probe search buffer at the shared empty array, so it no longer refers to the
     * bytes of the last search window.
     */
    @Override
    public void reset() {
        ByteParser buffer = (ByteParser) this.secondary;
        byte[] emptyBytes = CommonUtil.emptyBytes;
        buffer.wrap(emptyBytes, emptyBytes.length);
    }

    /**
     * Handles a failed asynchronous registration of the trigger URI in primary. It clears the
     * in-progress flag and classifies the error when classifyTriggerErrors is on. It then requeues
     * the URI, schedules a retry with a doubling delay, or drops the URI and moves to the next
     * trigger. checkOnWorker is called first.
     */
    @Override
    public void onFailure(Throwable th2) {
        TriggerUri triggerUri = (TriggerUri) this.primary;
        MeasurementFrontend frontend = (MeasurementFrontend) this.secondary;
        frontend.checkOnWorker();
        frontend.registeringTrigger = false;
        MeasurementService service = (MeasurementService) frontend.service;
        Config config = service.config;
        Logger logger = service.logger;
        // With the flag off, every failure takes outcome 2.
        boolean classifyErrors = config.isEnabled(null, Flags.classifyTriggerErrors);
        // 1: retry soon, 2: retry with backoff, 3: drop the URI
        int outcome = 2;
        if (classifyErrors) {
            String message = th2.getMessage();
            frontend.backgroundRestricted = false;
            // A null message keeps outcome 2. IllegalStateException, messages mentioning garbage
            // collected, and ServiceUnavailableException give outcome 1, and a message mentioning
            // Background also sets backgroundRestricted. A SecurityException whose message does
            // not end in READ_DEVICE_CONFIG gives outcome 3.
            if (message != null) {
                if (!(th2 instanceof IllegalStateException) && !message.contains("garbage collected") && !th2.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if ((th2 instanceof SecurityException) && !message.endsWith("READ_DEVICE_CONFIG")) {
                        outcome = 3;
                    }
                } else {
                    if (message.contains("Background")) {
                        frontend.backgroundRestricted = true;
                    }
                    outcome = 1;
                }
            }
        }
        // i is 0 for outcome 1, 1 for outcome 2 and 2 for outcome 3.
        int i = outcome - 1;
        if (i != 0) {
            if (i != 1) {
                // Dropping still records the URI's source and timestamp, resets the delay and
                // moves on to the next pending trigger.
                MeasurementService.ensureInitialized(logger);
                logger.error.logWithArgs("registerTriggerAsync failed. Dropping URI. App ID, Throwable", Logger.wrap(service.idProvider().getAppId()), th2);
                sendUriSources();
                frontend.retryDelay = 1;
                frontend.registerNextTrigger();
                return;
            }
            frontend.pendingTriggerUris().add(triggerUri);
            // Once the delay exceeds the configured maximum, it is reset to 1 and the URI waits in
            // the pending list with no retry scheduled.
            if (frontend.retryDelay > ((Integer) Flags.maxTriggerRetryDelay.get(null)).intValue()) {
                frontend.retryDelay = 1;
                MeasurementService.ensureInitialized(logger);
                logger.warning.logWithArgs("registerTriggerAsync failed. May try later. App ID, throwable", Logger.wrap(service.idProvider().getAppId()), Logger.wrap(th2.toString()));
                return;
            }
            MeasurementService.ensureInitialized(logger);
            logger.warning.logWithThreeArgs("registerTriggerAsync failed. App ID, delay in seconds, throwable", Logger.wrap(service.idProvider().getAppId()), Logger.wrap(String.valueOf(frontend.retryDelay)), Logger.wrap(th2.toString()));
            // Schedules the shared retry task after retryDelay seconds, creating the task only
            // once, then doubles the delay. Example: with a maximum of 16, failures schedule after
            // 1, 2, 4, 8 and 16 seconds. The delay then becomes 32, so the next failure resets it
            // without scheduling.
            int delaySeconds = frontend.retryDelay;
            if (frontend.retryTask == null) {
                frontend.retryTask = new DelayedTask(frontend, service, 1);
            }
            frontend.retryTask.schedule(delaySeconds * 1000L);
            int currentDelay = frontend.retryDelay;
            frontend.retryDelay = currentDelay + currentDelay;
            return;
        }
        // Outcome 1 requeues the URI with the delay reset to 1 but schedules nothing here.
        MeasurementService.ensureInitialized(logger);
        logger.warning.logWithArgs("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", Logger.wrap(service.idProvider().getAppId()), Logger.wrap(th2.toString()));
        frontend.retryDelay = 1;
        frontend.pendingTriggerUris().add(triggerUri);
    }

    /**
     * Reports the strong cache's current size as that cache counts it; weakly held bitmaps are not
     * included.
     */
    @Override
    public int getSize() {
        return ((BitmapLruCache) this.secondary).size();
    }

    /**
     * Returns a new data source on each call, built from the application context and the value of
     * l() on the object in secondary. Valid only for kind 13 built by the Context constructor.
     */
    @Override
    public DataSource createDataSource() {
        return new ContextDataSource((Context) this.primary, ((androidx.leanback.widget.a1_2) this.secondary).l());
    }

    /**
     * Empties the strong cache only; bitmaps in the weak cache stay there.
     */
    @Override
    public void clear() {
        ((BitmapLruCache) this.secondary).evictAll();
    }

    /**
     * Appends one key=value entry to the list that toString joins for kind 6. String.valueOf turns
     * a null value into the text null. Example: appendPair(3, count) adds count=3.
     */
    public void appendPair(Object value, String key) {
        int length = key.length();
        String string = String.valueOf(value);
        int length2 = string.length();
        // The builder is sized exactly for the key, the = and the value.
        String pair = StringConcat.build(new StringBuilder(length + 1 + length2), key, "=", string);
        ((ArrayList) this.primary).add(pair);
    }

    /**
     * Whatever the task's outcome, removes its TaskCompletionSource from the link's pending set
     * while holding the link's lock, so it cannot race with other updates made under that lock.
     */
    @Override
    public void onComplete(Task task) {
        ServiceLink serviceLink = (ServiceLink) this.primary;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.secondary;
        synchronized (serviceLink.lock) {
            serviceLink.pendingTasks.remove(taskCompletionSource);
        }
    }

    /**
     * The trigger URI was registered: records its source and timestamp, clears the in-progress
     * flag, resets the retry delay to 1 and starts the next pending trigger. Like onFailure, it
     * calls checkOnWorker first.
     */
    @Override
    public void onSuccess(Object obj) {
        MeasurementFrontend frontend = (MeasurementFrontend) this.secondary;
        frontend.checkOnWorker();
        sendUriSources();
        frontend.registeringTrigger = false;
        frontend.retryDelay = 1;
        Logger logger = ((MeasurementService) frontend.service).logger;
        MeasurementService.ensureInitialized(logger);
        logger.verbose.logWithArg(((TriggerUri) this.primary).uri, "Successfully registered trigger URI");
        frontend.registerNextTrigger();
    }

    /**
     * Creates an empty marker file named by primary in the FileStore's files directory. If the
     * file already exists, createNewFile returns false and that is ignored; an IOException is only
     * logged.
     */
    public void writeMarker() {
        String str = (String) this.primary;
        try {
            FileStore fileStore = (FileStore) this.secondary;
            new File((File) fileStore.filesDir, str).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(str), e);
        }
    }

    /**
     * Returns a read-only copy of the primary HashMap, made on the first call and reused
     * afterwards, so later changes to primary do not show. Needs secondary to start null, as the
     * kind-14 constructor leaves it; synchronized so two first calls cannot each build a copy.
     */
    public synchronized Map getUnmodifiableMap() {
        if (((Map) this.secondary) == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap<>((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }

    /**
     * Looks up a string resource by name in the package that owns a known resource (kind 7).
     * getIdentifier returns 0 when no such string exists, and that becomes null.
     */
    public String getStringResource(String name) {
        String defPackage = (String) this.secondary;
        Resources resources = (Resources) this.primary;
        int identifier = resources.getIdentifier(name, "string", defPackage);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Forwards an intercepted event. A RemoteException is logged as a warning when the service is
     * present and otherwise dropped; it never reaches the caller.
     */
    public void dispatchEvent(String origin, String name, Bundle bundle, long timestamp) {
        try {
            ((zzdq) this.primary).zza(origin, name, bundle, timestamp);
        } catch (RemoteException e) {
            MeasurementService service = ((MeasurementDynamiteService) this.secondary).a;
            if (service != null) {
                Logger logger = service.logger;
                MeasurementService.ensureInitialized(logger);
                logger.warning.logWithArg(e, "Event interceptor threw exception");
            }
        }
    }

    /**
     * Reads one constraint set from XML into the SparseArray in secondary, keyed by the set's id.
     * Only the first attribute named id triggers parsing, after which the method returns; without
     * one, nothing is read or stored. Start tags Constraint, ConstraintOverride, Guideline and
     * Barrier open a new constraint and child tags fill it. Closing constraint, constraintoverride
     * or guideline tags file it by viewId.
     */
    public void parseConstraintSet(Context context, XmlResourceParser parser) {
        ConstraintSetSpec spec = new ConstraintSetSpec();
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            String attributeName = parser.getAttributeName(i);
            String attributeValue = parser.getAttributeValue(i);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int identifier = -1;
                // A value containing / is treated as a resource reference, and the part after the
                // first / is looked up as an id in the app package. Example: @+id/header looks up
                // header.
                if (attributeValue.contains("/")) {
                    String resourceName = attributeValue.substring(attributeValue.indexOf('/') + 1);
                    identifier = context.getResources().getIdentifier(resourceName, "id", context.getPackageName());
                }
                // Without a /, the first character is dropped and the rest is parsed as a decimal
                // number; a non-numeric rest throws NumberFormatException. A one-character value
                // logs an error and leaves -1.
                if (identifier == -1) {
                    if (attributeValue.length() > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                try {
                    int eventType = parser.getEventType();
                    ConstraintSpec constraint = null;
                    parsing:
                    for (; eventType != 1; eventType = parser.next()) {
                        if (eventType == 0) {
                            parser.getName();
                        } else if (eventType != 2) {
                            if (eventType == 3) {
                                // End tags are compared lower-cased, while the start tags below
                                // are matched case-sensitively.
                                switch (parser.getName().toLowerCase(Locale.ROOT)) {
                                    case "guideline":
                                    case "constraint":
                                    case "constraintoverride":
                                        // Files the open constraint under its view id, replacing
                                        // any earlier one with the same id.
                                        spec.constraints.put(constraint.viewId, constraint);
                                        constraint = null;
                                        break;
                                    case "constraintset":
                                        break parsing;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            String name = parser.getName();
                            switch (name) {
                                case "Barrier":
                                    constraint = ConstraintSetSpec.fromAttributes(context, Xml.asAttributeSet(parser), false);
                                    // A Barrier constraint is stored with helperType 1 on its
                                    // layout.
                                    constraint.layout.helperType = 1;
                                    break;
                                case "Transform":
                                    if (constraint != null) {
                                        constraint.transform.fill(context, Xml.asAttributeSet(parser));
                                        break;
                                    } else {
                                        // Child tags outside an open constraint throw instead of
                                        // being skipped, and the exception is not caught below.
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                case "PropertySet":
                                    if (constraint != null) {
                                        constraint.propertySet.fill(context, Xml.asAttributeSet(parser));
                                        break;
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                case "Layout":
                                    if (constraint != null) {
                                        constraint.layout.fill(context, Xml.asAttributeSet(parser));
                                        break;
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                case "Constraint":
                                    constraint = ConstraintSetSpec.fromAttributes(context, Xml.asAttributeSet(parser), false);
                                    break;
                                case "ConstraintOverride":
                                    // The true flag marks this constraint as an override, unlike
                                    // the other element kinds.
                                    constraint = ConstraintSetSpec.fromAttributes(context, Xml.asAttributeSet(parser), true);
                                    break;
                                case "Motion":
                                    if (constraint != null) {
                                        constraint.motion.fill(context, Xml.asAttributeSet(parser));
                                        break;
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                case "Guideline":
                                    constraint = ConstraintSetSpec.fromAttributes(context, Xml.asAttributeSet(parser), false);
                                    constraint.layout.isGuideline = true;
                                    break;
                                case "CustomAttribute":
                                case "CustomMethod":
                                    if (constraint != null) {
                                        CustomAttributes.parse(context, parser, constraint.customAttributes);
                                        break;
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                default:
                                    break;
                            }
                        }
                    }
                } catch (XmlPullParserException e) {
                    // Parse and I/O errors are only logged, and the spec read so far is still
                    // stored.
                    Log.e("ConstraintSet", "Error parsing XML resource", e);
                } catch (IOException e2) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e2);
                }
                ((SparseArray) this.secondary).put(identifier, spec);
                return;
            }
        }
    }

    /**
     * false deletes every cached report and completes unsentReportsTask; true sends them. A null
     * value throws on unboxing.
     */
    @Override
    public Task then(Object sendReports) {
        Boolean send = (Boolean) sendReports;
        CrashController controller = (CrashController) this.secondary;
        // Declined: deletes cached report files that match the report filter in the files
        // directory, then every file in the three report directories. It then completes
        // unsentReportsTask with null; trySetResult has no effect if that task is already
        // complete.
        if (!send) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }
            FileStore fileStore = controller.fileStore;
            ReportFileFilter filter = CrashController.reportFilter;
            for (File file : (List<File>) FileStore.safeList(((File) fileStore.filesDir).listFiles(filter))) {
                file.delete();
            }
            FileStore reportFiles = ((ReportStore) controller.reportingCoordinator.reportStore).fileStore;
            ReportStore.deleteAll(FileStore.safeList(((File) reportFiles.reportsDir).listFiles()));
            ReportStore.deleteAll(FileStore.safeList(((File) reportFiles.priorityReportsDir).listFiles()));
            ReportStore.deleteAll(FileStore.safeList(((File) reportFiles.nativeReportsDir).listFiles()));
            controller.unsentReportsTask.trySetResult(null);
            return Tasks.forResult(null);
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
        }
        DataCollectionGate gate = controller.dataCollection;
        // Approved: completes the data collection gate's task, then continues from the task in
        // primary on the worker executor with a kind-8 CompositeHandler wrapping this instance.
        // The chained task is returned.
        if (send) {
            ((TaskCompletionSource) gate.collectionTask).trySetResult(null);
            return ((Task) this.primary).onSuccessTask(controller.executors.worker, new CompositeHandler(this, 8));
        }
        Failures.failState("An invalid data collection token was used.");
        return null;
    }

    /**
     * For kind 6, prints the simple class name of secondary followed by the appended pairs in
     * insertion order. Example: pairs a=1 and b=2 on an object of class Foo give Foo{a=1, b=2}.
     * Other kinds use Object's default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                ArrayList arrayList = (ArrayList) this.primary;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) arrayList.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Saves the trigger's source and timestamp into the preferences' source map, replacing any
     * earlier timestamp for that source. It then writes the whole map as two parallel arrays in
     * the SparseArray's ascending key order. Example: an existing {2→100} plus source 5 at 300
     * stores uriSources [2, 5] and uriTimestamps [100, 300].
     */
    public void sendUriSources() {
        MeasurementService service = (MeasurementService) ((MeasurementFrontend) this.secondary).service;
        Preferences preferences = service.preferences;
        MeasurementService.ensureActive(preferences);
        SparseArray sources = preferences.triggerUriSources();
        TriggerUri triggerUri = (TriggerUri) this.primary;
        sources.put(triggerUri.source, triggerUri.timestamp);
        Preferences preferences2 = service.preferences;
        MeasurementService.ensureActive(preferences2);
        int[] sourceIds = new int[sources.size()];
        long[] timestamps = new long[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            sourceIds[i] = sources.keyAt(i);
            timestamps[i] = (Long) sources.valueAt(i);
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sourceIds);
        bundle.putLongArray("uriTimestamps", timestamps);
        preferences2.uriSourcesEntry.store(bundle);
    }

    /**
     * Returns the config value for key str under the app id in primary. A missing app map, a
     * missing key or a key mapped to null all give null.
     */
    @Override
    public String zza(String str) {
        Map map = (Map) ((ConfigStore) this.secondary).configsByApp.get((String) this.primary);
        if (map == null || !map.containsKey(str)) {
            return null;
        }
        return (String) map.get(str);
    }

    /**
     * Stores obj in primary and obj2 in secondary; the (int, Object, Object) overload stores them
     * the other way round.
     */
    public Dispatcher(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Sets only kind, so both slots start null.
     */
    public Dispatcher(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Sets secondary and leaves primary null.
     */
    public Dispatcher(Object obj, int i) {
        this.kind = i;
        this.secondary = obj;
    }

    /**
     * Kind 6 string builder: appendPair fills the list in primary, and toString puts secondary's
     * class name in front of it.
     */
    public Dispatcher(Object obj) {
        this.kind = 6;
        this.secondary = obj;
        this.primary = new ArrayList<>();
    }

    /**
     * Note the order: the first object goes to secondary and the second to primary.
     */
    public Dispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Kind 16 bitmap cache. The strong LRU in secondary is bounded by i, which is the limit set
     * compares each bitmap's byte size against; the weak cache in primary takes bitmaps that
     * exceed it.
     */
    public Dispatcher(int i, WeakCache weakCache) {
        this.kind = 16;
        this.primary = weakCache;
        this.secondary = new BitmapLruCache(i, this);
    }

    /**
     * Kind 24 for probe: primary converts SCR values, and secondary is the reusable search buffer
     * that reset clears.
     */
    public Dispatcher(TimeAdjuster timeAdjuster) {
        this.kind = 24;
        this.primary = timeAdjuster;
        this.secondary = new ByteParser();
    }

    /**
     * Kind 0 keeps the owner in primary and a new empty SimpleMap in secondary.
     */
    public Dispatcher(Owner owner) {
        this.kind = 0;
        this.primary = owner;
        SimpleMap defaultMap = MapDefaults.defaultMap;
        this.secondary = new SimpleMap();
    }

    /**
     * Context-based kinds: 7 for string lookups and 13 for data sources. Any other kind keeps only
     * the context, which is what updateWakeLock expects.
     */
    public Dispatcher(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 7: {
                // Throws on a null context. The package name comes from a resource in this app, so
                // getStringResource searches that package.
                com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
                Resources resources = context.getResources();
                this.primary = resources;
                this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
                return;
            }
            case 13: {
                // Keeps the application context rather than the given one, so a short-lived
                // context passed in is not retained.
                androidx.leanback.widget.a1_2 sourceFactory = new androidx.leanback.widget.a1_2();
                sourceFactory.c = new Dispatcher(14);
                sourceFactory.a = 8000;
                sourceFactory.b = 8000;
                this.primary = context.getApplicationContext();
                this.secondary = sourceFactory;
                return;
            }
            default:
                this.primary = context;
                return;
        }
    }

    /**
     * Kind 23 keeps the codec's CryptoInfo together with a reusable encryption pattern that starts
     * at 0 encrypted and 0 skipped blocks.
     */
    public Dispatcher(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 23;
        this.primary = cryptoInfo;
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Kind 25 reads program association tables for tsReader; the four-byte BitReader is reused for
     * every program entry.
     */
    public Dispatcher(TsReader tsReader) {
        this.kind = 25;
        this.secondary = tsReader;
        this.primary = new BitReader(new byte[4], 4);
    }

    /**
     * Reads a program association table section. After the header, each four-byte entry holds a
     * 16-bit program number, 3 skipped bits and a 13-bit PID. For each nonzero program whose PID
     * has no reader yet, it registers a SectionHandler around a ProgramTableReader and raises
     * remainingPmts on tsReader by one.
     */
    @Override
    public void consume(ByteParser sectionData) {
        TsReader tsReader = (TsReader) this.secondary;
        SparseArray readers = tsReader.readers;
        BitReader bits = (BitReader) this.primary;
        // Only a section whose first byte is 0 and whose second byte has its top bit set is read,
        // and anything else is ignored. Both reads advance the parser even when the section is
        // rejected.
        if (sectionData.readUnsignedByte() == 0 && (sectionData.readUnsignedByte() & 128) != 0) {
            sectionData.skip(6);
            // Example: 12 bytes left give 3 entries, and the bytes 00 01 E1 00 give program 1 and
            // PID 256.
            int programCount = sectionData.bytesLeft() / 4;
            for (int i = 0; i < programCount; i++) {
                sectionData.readBytes(bits.data, 0, 4);
                bits.setPosition(0);
                int programNumber = bits.readBits(16);
                bits.skipBits(3);
                // Program 0 entries are skipped without registering a reader.
                if (programNumber == 0) {
                    bits.skipBits(13);
                } else {
                    int pid = bits.readBits(13);
                    // A PID that already has a reader is neither replaced nor counted again.
                    if (readers.get(pid) == null) {
                        readers.put(pid, new SectionHandler(new ProgramTableReader(tsReader, pid)));
                        tsReader.remainingPmts++;
                    }
                }
            }
            // Unless mode is 2, the entry for PID 0 is removed from readers after one accepted
            // table.
            if (tsReader.mode != 2) {
                readers.remove(0);
            }
        }
    }
}
