/*
 * Thin wrapper over an Android Handler that posts and cancels empty messages by their what code
 * and returns the handler's enqueue result.
 */
package mediautil;
public class MessageHandler {
    private final android.os.Handler handler;
    public MessageHandler(android.os.Handler handler) {
        this.handler = handler;
    }
    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }
    public void removeMessages(int what) {
        handler.removeMessages(what);
    }
}
