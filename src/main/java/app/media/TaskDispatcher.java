/*
 * Dispatch object that, depending on the method, sends stored playbacks for processing, emits
 * grouped analytics events, calls one listener method chosen by kind, or builds video-track infos.
 * create works out the smallest track resolution that still nearly fills the viewport. It then
 * marks each track as within that limit or not. The other methods only pass first and second on to
 * the objects they are cast to.
 */
package app.media;

import android.graphics.Point;

import core.PlayerCore;

public final class TaskDispatcher implements util.ListenerSet.Event, sync.Guard.Section,
        legacy.Listeners.IterationFinishedEvent, legacy.Listeners.Event, selection.TrackSelector.TrackInfo.Factory {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object execute() {
        delivery.Uploader store = (delivery.Uploader) this.first;
        Iterable playbacks = (Iterable) this.second;
        // Passes the iterable to the uploader's event store and returns null, because the section
        // has no result.
        store.eventStore.process(playbacks);
        return null;
    }

    @Override
    public void onIterationFinished(Object listener, legacy.FlagBits tracks) {
        analytics.Collector media = (analytics.Collector) this.first;
        PlayerCore format = (PlayerCore) this.second;
        ((analytics.EventListener) listener).onEvents(format,
                new analytics.EventListener.Events(tracks, media.eventTimes));
    }

    @Override
    public void invoke(Object listener) {
        // Kinds 0 to 2 go to a PlayerEventListener, 5 goes to onPlayStateChanged, and any other
        // value goes to onPlayingChanged on an analytics listener.
        switch (this.kind) {
            case 0: ((PlayerEventListener) listener).onLoadStarted(); break;
            case 1: ((PlayerEventListener) listener).onLoadCanceled(); break;
            case 2: ((PlayerEventListener) listener).onBandwidthEstimate(); break;
            case 5: ((analytics.EventListener) listener).onPlayStateChanged(); break;
            default: ((analytics.EventListener) listener).onPlayingChanged();
        }
    }

    @Override
    public collect.SeqList create(int rendererIndex, mediasource.TrackGroup group, int[] formatSupport) {
        selection.TrackSelector.Parameters params = (selection.TrackSelector.Parameters) this.first;
        int[] mixedMimeTypeSupport = (int[]) this.second;
        collect.Order<Integer> mixedMimeTypeAdaptationsKey = selection.TrackSelector.FORMAT_ORDER;
        // second is indexed by renderer, so it needs an entry at rendererIndex.
        int mixedMimeTypeSupportMode = mixedMimeTypeSupport[rendererIndex];
        int maxVideoPixels = Integer.MAX_VALUE;
        // When either viewport dimension is Integer.MAX_VALUE, maxVideoPixels stays at MAX_VALUE
        // and every track counts as within constraints.
        if (params.viewportWidth != Integer.MAX_VALUE && params.viewportHeight != Integer.MAX_VALUE) {
            Point maxVideoSize = new Point(params.viewportWidth, params.viewportHeight);
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                core.TrackFormat format = group.formats[trackIndex];
                int width = format.width;
                // Tracks with a zero, negative or unknown size cannot set the limit.
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int fitWidth;
                        int fitHeight;
                        // Turn the viewport when the track's orientation differs and turning is allowed.
                        if (params.viewportOrientationMayChange
                                && (width > height) != (maxVideoSize.x > maxVideoSize.y)) {
                            fitHeight = maxVideoSize.x;
                            fitWidth = maxVideoSize.y;
                        } else {
                            fitWidth = maxVideoSize.x;
                            fitHeight = maxVideoSize.y;
                        }
                        // Cross-multiplying compares aspect ratios without dividing. Example: a
                        // 1920x1080 track in a 1280x720 viewport gives 1,382,400 on both sides, so
                        // the width fills and the height becomes ceil(1080*1280/1920) = 720.
                        int scaledWidth = width * fitHeight;
                        int scaledHeight = height * fitWidth;
                        Point maxVideoSizeInViewport;
                        if (scaledWidth >= scaledHeight) {
                            // (a + b - 1) / b rounds a division of positive values up.
                            maxVideoSizeInViewport = new Point(fitWidth, (scaledHeight + width - 1) / width);
                        } else {
                            maxVideoSizeInViewport = new Point((scaledWidth + height - 1) / height, fitHeight);
                        }
                        // Keep the smallest track that still nearly fills the viewport.
                        int pixelCount = format.width * format.height;
                        // Continuing the example, a 1280x720 fit gives 98% thresholds of 1254 and
                        // 705. The 1920x1080 track passes, so maxVideoPixels becomes 2,073,600
                        // unless a smaller passing track is found.
                        if (format.width >= (int) ((float) maxVideoSizeInViewport.x * 0.98F) && format.height >= (int) ((float) maxVideoSizeInViewport.y * 0.98F) && pixelCount < maxVideoPixels) {
                            maxVideoPixels = pixelCount;
                        }
                    }
                }
            }
        }

        collect.FixedList.Itr trackSelections = collect.FixedList.EMPTY_ITR;
        collect.FixedList.Builder builder = new collect.FixedList.Builder<>();
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            core.TrackFormat format = group.formats[trackIndex];
            // A width or height of -1 marks an unknown size; such a track gets -1 and is within
            // constraints only when there is no limit.
            int pixelCount = format.width != -1 && format.height != -1 ? format.width * format.height : -1;
            boolean isWithinConstraints = maxVideoPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxVideoPixels);
            // Every track is added in group order whether or not it is within constraints; the
            // flag only marks it.
            builder.add(new selection.TrackSelector.VideoTrackInfo(
                    rendererIndex, group, trackIndex, params,
                    formatSupport[trackIndex], mixedMimeTypeSupportMode, isWithinConstraints));
        }
        return builder.build();
    }
}
