/*
 * Adds nothing to CookieManagerHostApiImpl beyond passing the Dispatcher through.
 */
package webview;

public class CookieHostImpl extends CookieManagerHostApiImpl {
    public CookieHostImpl(Dispatcher instanceManager) {
        super(instanceManager);
    }
}
