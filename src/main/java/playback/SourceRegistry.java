/*
 * Source list subclass that forwards its listener, event listener and handler to its superclass,
 * with an interface that exposes the outer list.
 */
package playback;
public class SourceRegistry extends app.bridge.SourceList {
    public interface EventForwarder {
        app.bridge.SourceList getOuter();
    }
    public SourceRegistry(app.bridge.SourceList.Listener listener, source.SourceEventListener eventListener, android.os.Handler handler) {
        super(listener, eventListener, handler);
    }
}
