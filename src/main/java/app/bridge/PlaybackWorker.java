/*
 * Answers playlist-update requests from a source list by sending an empty message through a
 * wrapper built around the given Android handler.
 */
package app.bridge;
public class PlaybackWorker implements SourceList.Listener {
    public final mediautil.MessageHandler handler;
    public PlaybackWorker(android.os.Handler handler) {
        this.handler = new mediautil.MessageHandler(handler);
    }
    @Override
    public void onPlaylistUpdateRequested() {
        handler.sendEmptyMessage(22);
    }
}
