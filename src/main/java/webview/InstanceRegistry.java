/*
 * Sets up the WebView bridge when the plugin is attached to an engine. First it creates an
 * app.webview.Dispatcher registry, passing a callback that forwards each identifier to
 * ChannelBridge.dispose. Next it creates the ChannelBridge, then the cookie, storage, HTTP auth,
 * client, chrome client and asset hosts. Each host is bound to one or more named
 * BasicMessageChannels through set, and the WebView host and its four channels come last. Every
 * channel made by set is recorded, so that detaching from the engine can remove all the handlers
 * before the registry is stopped.
 */
package webview;

import android.content.Context;
import android.os.Handler;

import app.bridge.MultiCallback;
import app.bridge.TaggedHandler;
import app.compat.ChannelHandler;

import io.flutter.embedding.engine.FlutterEngineConnectionRegistry.DefaultFlutterAssets;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.List;

import unnamed.CallbackAdapter;
import unnamed.TaskDispatcher;

public class InstanceRegistry implements FlutterPlugin {
    public app.webview.Dispatcher instances;
    public ChannelBridge flutterApi;
    private BinaryMessenger messenger;
    private final List<BasicMessageChannel<Object>> channels = new ArrayList<>();

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        Context context = binding.getApplicationContext();
        messenger = binding.getBinaryMessenger();
        // The lambda reads flutterApi only when it runs, so assigning flutterApi on the next line
        // is enough even though the registry is built first.
        instances = new app.webview.Dispatcher(identifier -> flutterApi.dispose(identifier));
        flutterApi = new ChannelBridge(messenger, instances);
        CookieManagerHost cookies = new CookieManagerHost(instances);
        StorageHostImpl storage = new StorageHostImpl(instances);
        app.webview.HttpAuthHostApiImpl httpAuth = new app.webview.HttpAuthHostApiImpl(instances);
        app.webview.ClientHostApiImpl clients = new app.webview.ClientHostApiImpl(instances, flutterApi);
        // This chrome client host, built with false, serves create and the other setters. A
        // separate host built with true is bound only to setSynchronousReturnValueForOnJsConfirm.
        WebChromeClientHostApiImpl chromeClients = new WebChromeClientHostApiImpl(instances, flutterApi, false);
        app.webview.AssetHostApiImpl assets = new app.webview.AssetHostApiImpl(new FlutterAssetManager.PluginBindingFlutterAssetManager(
                context.getAssets(), new DefaultFlutterAssets(new FlutterLoader())));
        set("InstanceManagerHostApi.clear", new MultiCallback(23, new MultiCallback(23, this)));
        set("JavaObjectHostApi.dispose", new ChannelHandler(24, new app.webview.InstanceHostApiImpl(instances)));
        set("CookieManagerHostApi.create", new TaskDispatcher(17, cookies));
        set("CookieManagerHostApi.setCookie", new TaggedHandler(20, cookies));
        set("CookieManagerHostApi.removeAllCookies", new MultiCallback(20, cookies));
        set("WebStorageHostApi.create", new TaskDispatcher(23, storage));
        set("WebStorageHostApi.deleteAllData", new TaggedHandler(25, storage));
        set("HttpAuthHandlerHostApi.useHttpAuthUsernamePassword", new ChannelHandler(23, httpAuth));
        set("HttpAuthHandlerHostApi.cancel", new CallbackAdapter(23, httpAuth));
        set("HttpAuthHandlerHostApi.proceed", new TaskDispatcher(18, httpAuth));
        set("JavaScriptChannelHostApi.create", new TaggedHandler(23,
                new ChannelHostImpl(instances, flutterApi, new Handler(context.getMainLooper()))));
        set("WebViewClientHostApi.create", new ChannelHandler(27, clients));
        // Bound to the same clients object as WebViewClientHostApi.create.
        String urlLoading = "WebViewClientHostApi.setSynchronousReturnValueForShouldOverrideUrlLoading";
        set(urlLoading, new TaskDispatcher(22, clients));
        // Shared prefix for the WebChromeClientHostApi channel names that follow.
        String chrome = "WebChromeClientHostApi.";
        set(chrome + "create", new MultiCallback(21, chromeClients));
        set(chrome + "setSynchronousReturnValueForOnShowFileChooser", new TaggedHandler(24, chromeClients));
        set(chrome + "setSynchronousReturnValueForOnConsoleMessage", new MultiCallback(24, chromeClients));
        set(chrome + "setSynchronousReturnValueForOnJsAlert", new CallbackAdapter(26, chromeClients));
        set(chrome + "setSynchronousReturnValueForOnJsConfirm",
                new CallbackAdapter(26, new WebChromeClientHostApiImpl(instances, flutterApi, true)));
        set("GeolocationPermissionsCallbackHostApi.invoke", new MultiCallback(22, new GeolocationHost(instances)));
        set("PermissionRequestHostApi.deny", new ChannelHandler(25, new app.webview.PermissionHostApiImpl(instances)));
        set("CustomViewCallbackHostApi.onCustomViewHidden", new CallbackAdapter(21, new CustomViewCallbackHostApiImpl(instances)));
        set("FlutterAssetManagerHostApi.list", new ChannelHandler(22, assets));
        set("FlutterAssetManagerHostApi.getAssetFilePathByName", new CallbackAdapter(22, assets));
        app.webview.WebViewHost webViews = new app.webview.WebViewHost(context, instances, flutterApi);
        // Binds one channel per listed method. Each handler casts the decoded message to a List,
        // calls webViews.call with the method name, and replies with the result. A message that is
        // not a List makes the cast throw ClassCastException.
        for (String method : List.of("create", "setWebViewClient", "setWebChromeClient", "addJavaScriptChannel")) {
            set("WebViewHostApi." + method, (message, reply) -> reply.reply(webViews.call(method, (List<?>) message)));
        }
    }

    /**
     * Uses the same WebViewApi.CHANNEL_PREFIX as ChannelBridge. Each channel is kept in channels
     * so that onDetachedFromEngine can unbind it.
     */
    private void set(String name, BasicMessageChannel.MessageHandler<Object> handler) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger, WebViewApi.CHANNEL_PREFIX + name,
                StandardMessageCodec.INSTANCE);
        channel.setMessageHandler(handler);
        channels.add(channel);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Handlers are unbound before the registry is stopped. Clearing the list means a later
        // attach starts with an empty set.
        for (BasicMessageChannel<Object> channel : channels) channel.setMessageHandler(null);
        channels.clear();
        instances.stop();
    }
}
