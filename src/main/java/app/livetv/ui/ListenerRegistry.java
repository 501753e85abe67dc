/*
 * Holds a list of entries and an enabled flag, and pushes changes of that flag out to the entries.
 * The LiveTvActivity constructor starts enabled with sourceKind 0; the h0_2 constructor starts
 * disabled with sourceKind 1.
 */
package app.livetv.ui;

import app.adapters.m1_2;

import c.p_2;

import m4.h0_2;

import tv.zallador.player.droidTV.ui.liveTv.LiveTvActivity;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final ArrayList entries;
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;
    public int sourceKind;
    public Object source;

    public ListenerRegistry(LiveTvActivity source) {
        this(true);
        this.sourceKind = 0;
        this.source = source;
    }

    public ListenerRegistry(h0_2 source) {
        this(false);
        this.sourceKind = 1;
        this.source = source;
    }

    public ListenerRegistry(boolean z) {
        this.entries = new ArrayList();
        this.enabled = z;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * Each entry's b is recomputed as its own e AND the new setting. Only entries whose b differs
     * are updated and then have b() called on the f_2 reached through c, when both links are
     * non-null. Repeating the same setting on unchanged entries calls nothing.
     */
    public final void setEnabled(boolean z) {
        this.enabled = z;
        ArrayList arrayList = this.entries;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            p_2 listenerEntry = (p_2) arrayList.get(i);
            boolean z2 = listenerEntry.e && z;
            if (listenerEntry.b != z2) {
                listenerEntry.b = z2;
                m1_2 componentHolder = listenerEntry.c;
                if (componentHolder != null) {
                    j7.f_2 trackingCallback = (j7.f_2) componentHolder.c;
                    if (trackingCallback != null) {
                        trackingCallback.b();
                    }
                }
            }
        }
    }
}
