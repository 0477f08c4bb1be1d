// Stand-in for a Flutter API reply under the name tasks.Channel.
package tasks;

public interface Channel {
    interface Reply {
        interface Handler extends webview.WebViewApi.EventFlutterApi.Reply {
            void onResult(Object result);

            @Override
            default void reply(Object result) {
                onResult(result);
            }
        }
    }
}
