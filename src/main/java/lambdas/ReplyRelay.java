/*
 * Counts how many results it has been given; the results themselves are discarded.
 */
package lambdas;

public final class ReplyRelay implements webview.WebViewApi.ObjectCallbacks.Reply {
    public int answers;

    @Override
    public void dispatchResult(Object result) {
        answers++;
    }
}
