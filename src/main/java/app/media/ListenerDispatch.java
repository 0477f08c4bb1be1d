/*
 * Dispatch object with two uses. invoke calls one listener method chosen by kind: values 0 to 2 go
 * to a PlayerEventListener, and any other value goes to an analytics listener. create builds one
 * text-track info for each track in a group, from the selector parameters in first and the string
 * in second.
 */
package app.media;

import core.StateSnapshot;

public final class ListenerDispatch implements util.ListenerSet.Event, legacy.Listeners.Event,
        selection.TrackSelector.TrackInfo.Factory, dispatch.Dispatcher.Handler {
    public final Object first;
    public final int kind;
    public final Object second;

    public ListenerDispatch(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0: ((PlayerEventListener) listener).onTracksChanged(); break;
            case 1: ((PlayerEventListener) listener).onPlayerStateChanged(); break;
            case 2: ((PlayerEventListener) listener).onLoadError(); break;
            // Only this case reads second, passing it on as the state snapshot.
            case 3: {
                StateSnapshot value = (StateSnapshot) this.second;
                ((analytics.EventListener) listener).onStateSnapshot(value);
                break;
            }
            case 4: ((analytics.EventListener) listener).onFailure(); break;
            default: {
                // The listener is told it was disabled before it is told it was released.
                analytics.EventListener value = (analytics.EventListener) listener;
                value.onDisabled();
                value.onReleased();
            }
        }
    }

    @Override
    public collect.SeqList create(int rendererIndex, mediasource.TrackGroup group, int[] tracks) {
        selection.TrackSelector.Parameters value = (selection.TrackSelector.Parameters) this.first;
        String value2 = (String) this.second;
        collect.Order<Integer> bundleKey = selection.TrackSelector.FORMAT_ORDER;
        collect.FixedList.Itr trackSelections = collect.FixedList.EMPTY_ITR;
        collect.FixedList.Builder builder = new collect.FixedList.Builder<>();
        // One entry is added per track index from 0 to group.length - 1; tracks needs at least
        // group.length support values, because tracks[trackIndex] is read for each index.
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            builder.add(new selection.TrackSelector.TextTrackInfo(rendererIndex, group, trackIndex, value, tracks[trackIndex], value2));
        }
        return builder.build();
    }

}
