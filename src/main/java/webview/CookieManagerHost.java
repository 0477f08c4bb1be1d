/*
 * Passes the Dispatcher to CookieHostImpl; InstanceRegistry binds the cookie channels to an
 * instance of this class.
 */
package webview;

public class CookieManagerHost extends CookieHostImpl {
    public CookieManagerHost(Dispatcher instanceManager) {
        super(instanceManager);
    }
}
