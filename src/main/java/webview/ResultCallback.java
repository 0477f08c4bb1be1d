/*
 * Marker interface that adds nothing to Dispatcher.Reply except a webview-package name.
 */
package webview;

public interface ResultCallback extends Dispatcher.Reply {
}
