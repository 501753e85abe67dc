/*
 * One Function1 whose kind picks among three unrelated jobs, with target, value and callback cast
 * to different types in each. Kind 0 appends a list's items to a lazy list scope as one interval.
 * Kind 1 attaches a playback listener to an ExoPlayer and returns a PlayerDisposable built from
 * that player and listener. Any other kind records a keyed value in a KeyedScope and returns the
 * resulting KeyedEntry.
 */
package app.actions;

import app.adapters.ListItemContentTypes;
import app.adapters.ListItemKeys;
import app.adapters.PlayerDisposable;

import androidx.media3.exoplayer.ExoPlayer;

import app.livetv.ui.PlaybackStateListener;

import app.navigation.back.ThrowUtils;

import kotlin.Unit;

import style.ModifierHolder;

import java.util.List;

import runtime.ScopeReceiver;

import maps.KeyMap;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import keyed.KeyedEntry;
import keyed.KeyedScope;
import keyed.KeyedValue;

import checks.Checks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;

public final class ListBuilderAction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object value;
    public final Object callback;

    public ListBuilderAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
        this.callback = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        Object bind;
        switch (kind) {
            case 0:
                List list = (List) target;
                Integer num = (Integer) value;
                Function1 function1 = (Function1) callback;
                LazyListIntervalContent listScope = (LazyListIntervalContent) obj;
                listScope.getClass();
                ModifierHolder modifierHolder = new ModifierHolder(14);
                // Size is read once, so the interval covers the list's length at this call; the
                // key, content-type and item lambdas all capture this same list.
                int size = list.size();
                ListItemKeys listItemFactory = new ListItemKeys(6, modifierHolder, list);
                ListItemContentTypes itemMapper = new ListItemContentTypes(list, 11);
                ItemListContent itemListContent = new ItemListContent(list, list, num, function1);
                ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(699646206, true, itemListContent);
                MutableIntervalList groupBuilder = listScope.getIntervals();
                LazyListInterval listItemGroup = new LazyListInterval(listItemFactory, itemMapper, (kotlin.jvm.functions.Function4) composableLambda);
                groupBuilder.getClass();
                if (size < 0) {
                    Checks.fail("size should be >=0");
                }
                // An empty list adds no interval and leaves the scope unchanged, while a list of
                // three items appends one interval of size 3.
                if (size != 0) {
                    groupBuilder.addInterval(size, listItemGroup);
                }
                return Unit.INSTANCE;
            case 1:
                ExoPlayer player = (ExoPlayer) target;
                PlaybackStateListener listener = new PlaybackStateListener((Function0) value, player, (Function0) callback);
                // The listener is added before returning, and that same listener instance is
                // handed to the PlayerDisposable together with the player.
                player.addListener(listener);
                return new PlayerDisposable(1, player, listener);
            default:
                ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
                KeyedScope keyedScope = (KeyedScope) target;
                KeyedValue keyedValue = (KeyedValue) callback;
                KeyMap keyMap = keyedScope.map;
                Object obj2 = value;
                // A key may be bound only once per scope: a new key is removed from the keys
                // collection, stored in the map and wrapped in a KeyedEntry, while a key already
                // in the map goes to the duplicate-key error path with bind left null.
                if (!keyMap.containsKey(obj2)) {
                    keyedScope.keys.remove(obj2);
                    keyMap.put(obj2, keyedValue);
                    bind = new KeyedEntry(keyedScope, obj2, keyedValue);
                } else {
                    ThrowUtils.throwIllegalArgumentMessage("Key ", obj2, " was used multiple times ");
                    bind = null;
                }
                return bind;
        }
    }
}
