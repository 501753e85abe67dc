/*
 * Holds static helpers that build a message and always throw. An instance's kind field selects its
 * behavior as a Transformer and ComponentFactory. apply and create branch on kind, while evaluate
 * and cancel ignore it.
 */
package app.navigation.back;

import app.player.CancelHandle;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import com.google.firebase.datatransport.TransportRegistrar;

import com.google.firebase.components.ComponentFactory;

import crashjson.ReportJsonEncoder;

import crashreport.CrashReport;

import com.google.firebase.components.ComponentContainer;

import kotlin.NoWhenBranchMatchedException;

import fragmenthost.FragmentCallException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ConcurrentModificationException;

import mapping.SelectorFunction;

import playercore.TrackManager;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

import transforms.ObjectFunction;

import com.google.android.datatransport.Transformer;

/**
 * Shared exception helpers, plus callback implementations selected by {@link #kind}.
 */
public final class ThrowUtils implements Transformer, Id3Decoder.FramePredicate, CancelHandle, ObjectFunction, ComponentFactory {

    /**
     * Only apply, which treats 1 specially, and create, which treats 17 and 18 specially, read
     * this field. Any other value takes each method's default branch.
     */
    public final int kind;

    public ThrowUtils(int kind) {
        this.kind = kind;
    }

    public static void throwAlwaysError() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The int is appended as digits, so s = "size: " and x = 3 gives "size: 3".
     */
    public static void throwIntChain1(int x, String s) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(x);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * The int is appended as a character, not as digits: x = 65 ends the message with 'A', after
     * r1, r2 and r3.
     */
    public static void throwChar4(int x, String s, Object r1, Object r2, Object r3) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(r1);
        sb.append(r2);
        sb.append(r3);
        sb.append((char) x);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * The message is the object's toString, so a null argument raises NullPointerException
     * instead.
     */
    public static void throwAnyToString(Object r) {
        throw new IllegalStateException(r.toString());
    }

    /**
     * The message always starts with "Fragment ": r1 = "Home" and r2 = " not attached" gives
     * "Fragment Home not attached".
     */
    public static void throwSuffixToString(Object r1, Object r2) {
        StringBuilder sb = new StringBuilder("Fragment ");
        sb.append(r1);
        sb.append(r2);
        throw new FragmentCallException(sb.toString());
    }

    /**
     * This is the only helper that throws a checked exception, so callers must declare or handle
     * IOException.
     */
    public static void throwIOPrefix(Object r, String s) throws IOException {
        StringBuilder sb = new StringBuilder(s);
        sb.append(r);
        throw new IOException(sb.toString());
    }

    public static void throwInternalExceptionNPE(String str) {
        throw new NullPointerException(str);
    }

    public static void throwFormatted(String s, Object r1, Object r2) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(r1);
        sb.append(r2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwArg3(String s, Object r1, Object r2, Object r3) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(r1);
        sb.append(r2);
        sb.append(r3);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Appends to the caller's builder, so that builder stays changed even though the method never
     * returns.
     */
    public static void throwAppended(StringBuilder sb, Object r1, Object r2) {
        sb.append(r1);
        sb.append(r2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwWrapped(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwIllegalStateWithInt(int x, String s) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(x);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalStateWithPrefix(Object r, String s) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(r);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwRuntimeMessage(String s) {
        throw new RuntimeException(s);
    }

    public static void throwIllegalWithPrefix(String s, Object r1, Object r2) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(r1);
        sb.append(r2);
        String str = sb.toString();
        throw new IllegalArgumentException(str);
    }

    public static void throwUnsupported(String s) {
        throw new UnsupportedOperationException(s);
    }

    /**
     * The message is s, then r, then s2.
     */
    public static void throwIllegalArgumentMessage(String s, Object r, String s2) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(r);
        sb.append(s2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalStateFormatted(String s, Object r1, Object r2) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(r1);
        sb.append(r2);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * Returning false for every frame id makes an Id3Decoder that uses this predicate skip all
     * frames.
     */
    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return false;
    }

    @Override
    public void cancel() {

    }

    @Override
    public Object apply(Object
                                obj) {
        // Kind 1 expects a CrashReport. Every other kind expects a TrackManager, and any other
        // object fails the cast.
        switch (this.kind) {
            case 1:
                {
                    CrashReport report = (CrashReport) obj;
                    return ReportJsonEncoder.INSTANCE.encode(report).getBytes(Charset.forName("UTF-8"));
                }
            default:
                {
                    TrackManager trackManager = (TrackManager) obj;
                    trackManager.verifyState();
                    // verifyState runs before the items are read. Lists.transform only gives a
                    // lazy view, so copying it fixes the mapped items now, and later changes to
                    // state.items do not show through.
                    return ImmutableList.copyOf(Lists.transform(trackManager.state.items, new SelectorFunction(5)));
                }
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // Each call builds a new TransportRegistrar and takes one component by index: 17 takes
        // index 2, 18 takes index 1, and anything else takes index 0. That component's factory
        // then creates the result from container.
        switch (this.kind) {
            case 17:
                return new TransportRegistrar().getComponents().get(2).getFactory().create(container);
            case 18:
                return new TransportRegistrar().getComponents().get(1).getFactory().create(container);
            default:
                return new TransportRegistrar().getComponents().get(0).getFactory().create(container);
        }
    }
}
