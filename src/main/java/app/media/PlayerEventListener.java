/*
 * Callback contract for player and media events, plus two value types that travel with the calls.
 * EventTime records when an event happened and what it refers to: a timeline, window and period,
 * next to the player's current timeline, window, period, content and buffered positions.
 * EventFlags pairs a set of event flags with the EventTime of each set flag. onEvents receives an
 * EventFlags, so a listener can handle the events of one iteration together.
 */
package app.media;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.Objects;

public interface PlayerEventListener {
    static final class EventFlags {
        public final common.FlagSet flags;
        public final SparseArray<EventTime> eventTimes;

        public EventFlags(common.FlagSet flags, SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            // Copies only the times of flags that are set; for example, flags {3, 7} copy the
            // entries at keys 3 and 7 and drop any other keys present in eventTimes.
            SparseArray<EventTime> eventTimesCopy = new SparseArray<>(flags.size());
            for (int i = 0; i < flags.size(); i++) {
                int eventFlag = flags.get(i);
                EventTime eventTime = eventTimes.get(eventFlag);
                // Every set flag must already have a time; a missing one throws
                // NullPointerException here instead of leaving a gap that listeners would see.
                Objects.requireNonNull(eventTime);
                // SparseArray.append is cheapest when keys arrive in ascending order; it falls
                // back to a normal put when they do not.
                eventTimesCopy.append(eventFlag, eventTime);
            }
            this.eventTimes = eventTimesCopy;
        }

        /**
         * Tests the raw bit in the flag set, so the answer does not depend on eventTimes.
         */
        public boolean contains(int event) {
            return this.flags.bits.get(event);
        }
    }

    /**
     * Immutable value type that keeps the event's own timeline, window and period apart from the
     * player's current ones, so both sets can be compared by value.
     */
    static final class EventTime {
        public final long realtimeMs;
        public final common.Timeline timeline;
        public final int windowIndex;
        /**
         * May be null; equals uses Objects.equals and hashCode uses Arrays.hashCode, which both
         * accept null.
         */
        public final source.Source.PeriodId mediaPeriodId;
        public final long eventPositionMs;
        public final common.Timeline currentTimeline;
        public final int currentWindowIndex;
        public final source.Source.PeriodId currentMediaPeriodId;
        public final long contentPositionMs;
        public final long bufferedPositionMs;

        public EventTime(long realtimeMs, common.Timeline timeline, int windowIndex,
                         source.Source.PeriodId mediaPeriodId, long eventPositionMs,
                         common.Timeline currentTimeline, int currentWindowIndex,
                         source.Source.PeriodId currentMediaPeriodId, long contentPositionMs, long bufferedPositionMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPositionMs = eventPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.contentPositionMs = contentPositionMs;
            this.bufferedPositionMs = bufferedPositionMs;
        }

        @Override
        public boolean equals(Object o) {
            // The identity check returns early for the same instance and skips the field
            // comparisons.
            if (this == o) {
                return true;
            }
            // An exact class check means an object of any other class never compares equal.
            if (o == null || EventTime.class != o.getClass()) {
                return false;
            }
            EventTime other = (EventTime) o;
            // Compares all ten fields. Object fields go through Objects.equals. Keep this list and
            // hashCode in step when a field is added, so equal instances hash alike.
            return realtimeMs == other.realtimeMs
                    && windowIndex == other.windowIndex
                    && eventPositionMs == other.eventPositionMs
                    && currentWindowIndex == other.currentWindowIndex
                    && contentPositionMs == other.contentPositionMs
                    && bufferedPositionMs == other.bufferedPositionMs
                    && Objects.equals(timeline, other.timeline)
                    && Objects.equals(mediaPeriodId, other.mediaPeriodId)
                    && Objects.equals(currentTimeline, other.currentTimeline)
                    && Objects.equals(currentMediaPeriodId, other.currentMediaPeriodId);
        }

        @Override
        public int hashCode() {
            // Each field is boxed into an array so that Arrays.hashCode combines them in
            // declaration order; a null timeline or period contributes 0.
            return Arrays.hashCode(new Object[]{realtimeMs, timeline, windowIndex, mediaPeriodId, eventPositionMs,
                    currentTimeline, currentWindowIndex, currentMediaPeriodId, contentPositionMs,
                    bufferedPositionMs});
        }
    }

    @Deprecated
    public void onSeekProcessed();

    public void onRenderedFirstFrame();

    public void onSurfaceSizeChanged();

    public void onSkipSilenceChanged();

    public void onAudioAttributesChanged();

    public void onAudioSessionChanged();

    /**
     * Deprecated, but ControllerCallback still calls it for kind 0.
     */
    @Deprecated
    public void onLoadingStateChanged();

    public void onPlayWhenReadyChanged();

    public void onPlaybackSuppressionChanged();

    public void onIsPlayingChanged();

    public void onTrackSelectionChanged();

    public void onTracksChanged();

    public void onPlaybackStateChanged();

    public void onPlayerError();

    /**
     * DatabaseCallbacks calls this with the new size just before onSizeChangedDeprecated.
     */
    public void onSizeChanged(common.SizeInfo listener);

    @Deprecated
    public void onPlayerStateChanged();

    public void onPlayerErrorChanged();

    @Deprecated
    public void onDecoderEnabled();

    public void onDecoderInitialized();

    public void onDecoderReleased();

    public void onInputFormatChanged();

    public void onDownstreamFormatChanged();

    public void onUpstreamDiscarded();

    public void onLoadStarted();

    /**
     * Deprecated; InfoMapper.invoke calls it immediately before onPositionJump.
     */
    @Deprecated
    public void onPositionJumpDeprecated();

    public void onLoadCompleted();

    public void onLoadCanceled();

    public void onLoadError();

    public void onBandwidthEstimate();

    public void onDrmSessionAcquired();

    public void onDrmKeysLoaded();

    public void onDrmSessionManagerError();

    @Deprecated
    public void onDrmKeysRestored();

    public void onDrmKeysRemoved();

    public void onDrmSessionReleased();

    public void onAudioEnabled();

    public void onAudioDecoderInitialized();

    public void onAudioDisabled(decoder.Counters eventTime);

    @Deprecated
    public void onAudioInputFormatChanged();

    public void onAudioPositionAdvancing();

    public void onAudioUnderrun();

    public void onAudioDecoderReleased();

    @Deprecated
    public void onVideoDecoderInitializedDeprecated();

    @Deprecated
    public void onSizeChangedDeprecated();

    public void onVideoEnabled();

    public void onVideoDecoderInitialized();

    public void onVideoInputFormatChanged();

    public void onVideoDisabled();

    /**
     * Receives the player and the EventFlags built in onIterationFinished, which group the events
     * raised in one iteration with their times.
     */
    public void onEvents(common.Player player, EventFlags flags);

    public void onVideoDecoderReleased();

    public void onLoadDataAt(EventTime eventTime, source.LoadInfo mediaLoadData);

    /**
     * InfoMapper passes its kind value here.
     */
    public void onPositionJump(int playbackState);

    public void onLoadReported(source.LoadInfo mediaLoadData);

    public void onBufferingChanged();

    public void onMediaInfoChanged(common.MediaInfo mediaLoadData);

    public void onCuesChanged();

    public void onVolumeChanged();

    void onDeviceInfoChanged();

    /**
     * Receives the EventTime the drops apply to, the number of dropped frames and the elapsed time
     * in ms.
     */
    void onFramesDropped(EventTime eventTime, int droppedFrames, long elapsedMs);

    public void onErrorCleared();

    void onFocusChanged();

    public void onRepeatModeChanged();

    public void onShuffleChanged();

    public void onLoadingChanged();

    void onAvailableCommandsChanged();

    public void onPlaylistChanged();

    public void onMetadataUpdated();

    public void onSeekStarted();

    void onIndexedUpdate();

    void onIndexedChange();

    /**
     * Receives the EventTime together with an index and a position in microseconds.
     */
    void onIndexedPosition(EventTime eventTime, int index, long positionUs);

    void onRangeReported();

    void onTripleUpdate();

    void onTripleChange();

    void onTimedUpdate();

    void onPairChanged();

    void onLoadError(loading.LoadData loadData);

    void onScheduled();

    void onValueChanged();

    void onLevelChanged();

    void onStateChanged();

    void onModeChanged();

    void onReasonReported();
}
