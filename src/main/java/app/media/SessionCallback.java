/*
 * Callback whose kind picks a listener method in invoke: kinds 0 to 3 go to a PlayerEventListener,
 * 5 and 6 go to an analytics listener, and any other value (4 included) reports a downstream
 * change. first and second also serve onComplete, which hands an intent to a handler when a task
 * completes. They also serve create, which builds one text-track info for each track of a list.
 */
package app.media;

import android.content.Intent;

public final class SessionCallback implements util.ListenerSet.Event, trackselection.TrackPicker.TrackInfo.Factory,
        legacy.Listeners.Event, tasks.CompletionListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public SessionCallback(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0: ((PlayerEventListener) listener).onPlaybackStateChanged(); break;
            case 1: {
                common.MediaInfo value = (common.MediaInfo) this.second;
                ((PlayerEventListener) listener).onMediaInfoChanged(value);
                break;
            }
            case 2: ((PlayerEventListener) listener).onPlayWhenReadyChanged(); break;
            case 3: ((PlayerEventListener) listener).onVideoInputFormatChanged(); break;
            case 5: ((analytics.EventListener) listener).onEnabled(); break;
            case 6: ((analytics.EventListener) listener).onLoadBegan(); break;
            // The default branch reads both first and second, so any kind outside the listed cases
            // needs them set to a Timing and a LoadData.
            default: {
                analytics.EventListener.Timing value = (analytics.EventListener.Timing) this.first;
                mediasource.LoadData value2 = (mediasource.LoadData) this.second;
                ((analytics.EventListener) listener).onDownstreamChanged(value, value2);
            }
        }
    }

    @Override
    public void onComplete(tasks.Outcome outcome) {
        // The outcome is not inspected, so the intent is handled whether the task succeeded or
        // failed.
        service.IntentHandler value = (service.IntentHandler) this.first;
        Intent value2 = (Intent) this.second;
        value.handle(value2);
    }

    @Override
    public collect.SeqList create(int rendererIndex, common.TrackList groups, int[] tracks) {
        trackselection.TrackPicker.Parameters value = (trackselection.TrackPicker.Parameters) this.first;
        String value2 = (String) this.second;
        collect.Order<Integer> bundleKey = trackselection.TrackPicker.FORMAT_ORDER;
        collect.FixedList.Itr trackSelections = collect.FixedList.EMPTY_ITR;
        collect.FixedList.Builder builder = new collect.FixedList.Builder<>();
        // tracks needs at least groups.length entries, because one entry is added and one value
        // read per track index.
        for (int trackIndex = 0; trackIndex < groups.length; trackIndex++) {
            builder.add(new trackselection.TrackPicker.TextTrackInfo(rendererIndex, groups, trackIndex, value, tracks[trackIndex], value2));
        }
        return builder.build();
    }
}
