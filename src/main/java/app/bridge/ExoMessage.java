/*
 * Carries a typed payload to a target and lets threads waiting on it learn when it has been
 * handled.
 */
package app.bridge;
public class ExoMessage {
    public interface Target {
        void handle(int type, Object payload) throws PlayerException;
    }
    public final Target target;
    public final int type;
    public final Object payload;
    public boolean processed;
    public boolean delivered;
    public ExoMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }
    public synchronized void markProcessed(boolean isDelivered) {
        // The OR keeps delivered true once any call has reported delivery; notifyAll wakes every
        // thread waiting on this message's monitor.
        delivered |= isDelivered;
        processed = true;
        notifyAll();
    }
}
