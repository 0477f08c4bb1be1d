/*
 * Sends host-side WebView events to Dart over BasicMessageChannels. Each channel is named
 * WebViewApi.CHANNEL_PREFIX plus a method name and uses the standard message codec. Before
 * sending, every object argument is turned into a long identifier by identify. identify looks the
 * object up in the Dispatcher and, the first time it sees an object, registers it and sends a
 * create message. Arguments are evaluated before the event is sent, so create messages go out
 * ahead of the event that refers to them. Dart replies are handled by the given reply objects, or
 * by lambdas for file choosers and JavaScript dialogs.
 */
package webview;

import android.net.Uri;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.bridge.MultiCallback;
import app.bridge.TaggedHandler;
import app.compat.ChannelHandler;
import app.compat.ExtractorFactory;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import relays.TaggedRelay;
import unnamed.CallbackAdapter;
import unnamed.TaskDispatcher;

public final class ChannelBridge {
    /**
     * Name prefixes for the two groups of events: CLIENT for WebViewClient navigation events and
     * CHROME for WebChromeClient events.
     */
    private static final String CLIENT = "WebViewClientFlutterApi.", CHROME = "WebChromeClientFlutterApi.";
    public final io.flutter.plugin.common.BinaryMessenger messenger;
    public final Dispatcher registry;

    public ChannelBridge(io.flutter.plugin.common.BinaryMessenger messenger, Dispatcher registry) {
        this.messenger = messenger;
        this.registry = registry;
    }

    /**
     * Sends the arguments as one positional list on a newly created channel. For example,
     * send("x", r, 1L, "a") sends [1, "a"] on CHANNEL_PREFIX + "x".
     */
    private void send(String method, BasicMessageChannel.Reply<Object> reply, Object... args) {
        new BasicMessageChannel<>(messenger, WebViewApi.CHANNEL_PREFIX + method, StandardMessageCodec.INSTANCE)
                .send(new ArrayList<>(Arrays.asList(args)), reply);
    }

    /**
     * Unwraps a reply only when it is a list with exactly one element. For example, [true] gives
     * true, while [], [a, b] and null all give null.
     */
    private static Object valueOf(Object reply) {
        return reply instanceof List && ((List<?>) reply).size() == 1 ? ((List<?>) reply).get(0) : null;
    }

    /**
     * For an already registered instance, returns its id and sends nothing. Otherwise registers it
     * under the next host-created id and announces it by type. WebView is tested before View
     * because a WebView is also a View, so it gets WebViewFlutterApi.create. An instance that
     * matches no branch is still registered and its id is returned, but no create message is sent.
     */
    public long identify(Object instance) {
        Long known = registry.identifierOf(instance);
        if (known != null) return known;
        long id = registry.addHostCreatedInstance(instance);
        if (instance instanceof HttpAuthHandler) {
            send("HttpAuthHandlerFlutterApi.create", new TaggedHandler(22, new TaggedRelay(22)), id);
        } else if (instance instanceof PermissionRequest) {
            // Besides the id, sends the requested resource names as a list.
            send("PermissionRequestFlutterApi.create", new CallbackAdapter(24, new TaggedRelay(24)), id,
                    Arrays.asList(((PermissionRequest) instance).getResources()));
        } else if (instance instanceof GeolocationPermissions.Callback) {
            send("GeolocationPermissionsCallbackFlutterApi.create", new TaskDispatcher(21, new TaggedRelay(21)), id);
        } else if (instance instanceof WebChromeClient.CustomViewCallback) {
            send("CustomViewCallbackFlutterApi.create", new TaskDispatcher(20, new TaggedRelay(20)), id);
        } else if (instance instanceof WebChromeClient.FileChooserParams) {
            WebChromeClient.FileChooserParams params = (WebChromeClient.FileChooserParams) instance;
            // Sends a snapshot of the chooser settings: capture flag, accept types as a list, mode
            // widened to long, and filename hint.
            send("FileChooserParamsFlutterApi.create", new ChannelHandler(21, new TaggedRelay(21)), id,
                    params.isCaptureEnabled(), Arrays.asList(params.getAcceptTypes()), (long) params.getMode(),
                    params.getFilenameHint());
        } else if (instance instanceof WebView) {
            send("WebViewFlutterApi.create", new TaggedHandler(26, new ExtractorFactory(24)), id);
        } else if (instance instanceof View) {
            send("ViewFlutterApi.create", new TaskDispatcher(23, new TaggedRelay(23)), id);
        }
        return id;
    }

    /**
     * InstanceRegistry's registry callback calls this for each identifier it is given.
     */
    public void dispose(long identifier) {
        send("JavaObjectFlutterApi.dispose", new TaggedHandler(21, new lambdas.ReplyRelay()), identifier);
    }

    public void onPageFinished(Object client, WebView view, String url) {
        // The url is sent as is, including null.
        send(CLIENT + "onPageFinished", new TaggedHandler(27, new ExtractorFactory(25)), identify(client),
                identify(view), url);
    }

    public void onReceivedError(Object client, WebView view, long code, String description, String url) {
        send(CLIENT + "onReceivedError", new MultiCallback(25, new ExtractorFactory(25)), identify(client),
                identify(view), code, description, url);
    }

    /**
     * Only notifies Dart. The navigation decision comes from Client.returnValue, which the caller
     * reads right after this call without waiting for the reply.
     */
    public void urlLoading(Object client, WebView view, String url, boolean isForMainFrame) {
        send(CLIENT + "urlLoading", new MultiCallback(25, new ExtractorFactory(25)), identify(client),
                identify(view), url, isForMainFrame);
    }

    public void doUpdateVisitedHistory(Object client, WebView view, String url, boolean isReload) {
        send(CLIENT + "doUpdateVisitedHistory", new CallbackAdapter(26, new TaggedRelay(26)), identify(client),
                identify(view), url, isReload);
    }

    public void onReceivedHttpAuthRequest(Object client, WebView view, HttpAuthHandler handler, String host,
            String realm) {
        send(CLIENT + "onReceivedHttpAuthRequest", new TaggedHandler(27, new ExtractorFactory(25)),
                identify(client), identify(view), identify(handler), host, realm);
    }

    /**
     * Turns the console message into a map with keys lineNumber (widened to long), message, level
     * and sourceId. The level is the enum name lowercased with the default locale, so ERROR
     * becomes "error".
     */
    public void onConsoleMessage(Object client, ConsoleMessage message) {
        Map<String, Object> map = new HashMap<>();
        map.put("lineNumber", (long) message.lineNumber());
        map.put("message", message.message());
        map.put("level", message.messageLevel().name().toLowerCase());
        map.put("sourceId", message.sourceId());
        send(CHROME + "onConsoleMessage", new MultiCallback(26, new ExtractorFactory(28)), identify(client), map);
    }

    public void onShowFileChooser(Object client, WebView view, WebChromeClient.FileChooserParams params,
            ValueCallback<Uri[]> callback) {
        // The expected reply is [[p1, p2]], which gives two Uris, each parsed from String.valueOf
        // of its element. Any other reply shape gives an empty array, so the callback still gets a
        // value.
        send(CHROME + "onShowFileChooser", reply -> {
            List<?> paths = valueOf(reply) instanceof List ? (List<?>) valueOf(reply) : new ArrayList<>();
            Uri[] uris = new Uri[paths.size()];
            for (int i = 0; i < uris.length; i++) uris[i] = Uri.parse(String.valueOf(paths.get(i)));
            callback.onReceiveValue(uris);
        }, identify(client), identify(view), identify(params));
    }

    public void onPermissionRequest(Object client, PermissionRequest request) {
        send(CHROME + "onPermissionRequest", new ChannelHandler(26, new ExtractorFactory(29)), identify(client),
                identify(request));
    }

    public void onGeolocationPermissionsShowPrompt(Object client, GeolocationPermissions.Callback callback,
            String origin) {
        send(CHROME + "onGeolocationPermissionsShowPrompt", new MultiCallback(26, new ExtractorFactory(29)),
                identify(client), identify(callback), origin);
    }

    public void onShowCustomView(Object client, View view, WebChromeClient.CustomViewCallback callback) {
        send(CHROME + "onShowCustomView", new ChannelHandler(26, new ExtractorFactory(29)), identify(client),
                identify(view), identify(callback));
    }

    public void onJsDialog(Object client, WebView view, String url, String message, JsResult result,
            boolean confirm) {
        // Handles both dialog kinds. When confirm is true, the onJsConfirm channel is used and
        // true is passed only for a reply of exactly [true]; null or any other reply passes false.
        // When confirm is false, the onJsAlert channel is used and the reply contents are ignored.
        send(CHROME + (confirm ? "onJsConfirm" : "onJsAlert"), reply -> {
            if (confirm) new TaggedHandler(28, result).dispatchResult(Boolean.TRUE.equals(valueOf(reply)));
            else new MultiCallback(27, result).reply(null);
        }, identify(client), identify(view), url, message);
    }

    /**
     * Only the view is identified, with no client. The offsets are sent as longs in the order
     * left, top, oldLeft, oldTop.
     */
    public void onScrollChanged(WebView view, long left, long top, long oldLeft, long oldTop) {
        send("WebViewFlutterApi.onScrollChanged", new ChannelHandler(27, new ExtractorFactory(26)), identify(view),
                left, top, oldLeft, oldTop);
    }
}
