/*
 * Library dispatcher subclass that only forwards its finalization listener to the superclass
 * constructor.
 */
package app.webview;

public class Dispatcher extends webview.Dispatcher {
    public Dispatcher(FinalizationListener listener) {
        super(listener);
    }
}
