/*
 * SourceList subclass that passes its listener, event listener and handler straight to the parent
 * constructor.
 */
package source;
public class SourceRegistry extends app.bridge.SourceList {
    public SourceRegistry(app.bridge.SourceList.Listener listener, SourceEventListener eventListener, android.os.Handler handler) {
        super(listener, eventListener, handler);
    }
}
