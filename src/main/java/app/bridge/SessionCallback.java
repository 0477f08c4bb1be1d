/*
 * Source caller whose onConnected ignores both the source and the timeline and only posts to the
 * owner's message handler.
 */
package app.bridge;

public final class SessionCallback implements source.Source.Caller {
    public final SourceList owner;

    public SessionCallback(SourceList owner) {
        this.owner = owner;
    }

    @Override // source.Source.Caller
    public final void onConnected(source.Source mediaSource, media.SourceTimeline timeline) {
        mediautil.MessageHandler handler = ((FragmentTransaction) owner.listener).handler;
        // Pending messages with what 2 are removed from the queue before 22 is posted.
        // owner.listener must be a FragmentTransaction.
        handler.removeMessages(2);
        handler.sendEmptyMessage(22);
    }
}
