/*
 * Source list subclass that passes its listener, event listener and handler straight to the
 * parent; ForwardingListener exposes the outer list.
 */
package session;
public class SessionRegistry extends app.bridge.SourceList {
    public interface ForwardingListener {
        app.bridge.SourceList getOuter();
    }
    public SessionRegistry(app.bridge.SourceList.Listener listener, source.SourceEventListener eventListener, android.os.Handler handler) {
        super(listener, eventListener, handler);
    }
}
