/*
 * A thin subclass of app.bridge.SourceList; its constructor and its nested ForwardingListener pass
 * every argument unchanged to the parent classes.
 */
package exoplayer;
public class SourceList extends app.bridge.SourceList {
    public static class ForwardingListener extends app.bridge.SourceList.ForwardingListener {
        public ForwardingListener(app.bridge.SourceList outer, Object uid) {
            super(outer, uid);
        }
    }
    public SourceList(app.bridge.SourceList.Listener listener, source.SourceEventListener eventListener, android.os.Handler handler) {
        super(listener, eventListener, handler);
    }
}
