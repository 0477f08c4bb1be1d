/*
 * Adds no behavior to SourceList beyond its constructor, and declares a forwarding-listener
 * interface that exposes the owning list.
 */
package app.bridge;
public class SourceRegistry extends SourceList {
    public interface ForwardingListener {
        SourceList getOuter();
    }
    public SourceRegistry(SourceList.Listener listener, source.SourceEventListener eventListener, android.os.Handler handler) {
        super(listener, eventListener, handler);
    }
}
