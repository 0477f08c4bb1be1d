/*
 * Listener contract that joins the player, source, meter and DRM session listeners with audio and
 * video renderer callbacks. These cover format changes, decoder readiness, counters being enabled
 * or disabled, codec and sink failures, dropped frames, underruns and the first frame.
 * attachPlayer ties an implementation to a player and a Looper, and attachTracker ties it to a
 * session tracker. updateQueue passes a list with a period id, and release ends the
 * implementation's use.
 */
package app.media;

import android.os.Looper;

public interface MediaEventListener extends common.Player.Listener, source.SourceEventListener,
        upstream.Meter.Listener,
        drm.SessionListener {
    void onSinkStarted(output.Sink.SourceEvent sourceEvent);

    void onSinkReset();

    void onAudioCountersEnabled(decoder.Counters input);

    void onVideoFormat(common.Format sourceFormat, decoder.ReuseResult sourceInfo);

    void onVideoCountersDisabled(decoder.Counters output);

    void attachTracker(SessionTracker renderTarget);

    void onVideoDecoderName(String message);

    void onVideoFrameOffset(long bytesLoaded, int maxDrops);

    void updateQueue(collect.SeqList id, source.Source.PeriodId adjustor);

    void onAudioDecoderName(String inputFormat);

    void onAudioSinkFailure(Exception audioException);

    void onAudioPosition(long outputFormat);

    void onAudioCodecFailure(Exception audioException);

    void onVideoCodecFailure(Exception textureViewException);

    void attachPlayer(common.Player dataSource, Looper renderer);

    void onFirstFrame(long videoException, Object textureView);

    void onAudioDecoderReady(long format, long input, String output);

    void onUnderrun(int inputFormat, long eventTime, long sourceFormat);

    void onDroppedFrames(long renderersCount, int renderer);

    void onVideoDecoderReady(long droppedFrameCount, long start, String elapsedRealtimeMs);

    void release();

    void onAudioCountersDisabled(decoder.Counters positionMs);

    void onSinkStopped(output.Sink.SourceEvent source);

    void onVideoCountersEnabled(decoder.Counters sourceEvent);

    void onAudioFormat(common.Format previousCount, decoder.ReuseResult loadedBytes);
}
