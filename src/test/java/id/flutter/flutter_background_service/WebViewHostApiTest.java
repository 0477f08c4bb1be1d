/*
 * Plays the Dart side of the webview host API. It sends StandardMessageCodec lists on channels
 * under WebViewApi.CHANNEL_PREFIX, which create Android objects under Dart-chosen identifiers in
 * the plugin's instance registry. When Android calls back toward Dart, handlers installed with
 * answer record each message in heard and return a canned reply. The constructor finds the
 * InstanceRegistry plugin through FlutterEngine's private plugins list, so tests can map
 * identifiers to objects with getInstance and back with identifierOf. Successful void calls reply
 * OK, results come as one-element lists, and errors are lists with the exception class name at
 * index 1.
 */
package id.flutter.flutter_background_service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.webkit.*;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.*;

import java.lang.reflect.*;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import webview.*;

@RunWith(RobolectricTestRunner.class)
public class WebViewHostApiTest {
    private static final List<Object> OK = Collections.singletonList(null);
    private static final String URL = "https://a.test", CLIENT = "WebViewClientHostApi.create",
            CHROME = "WebChromeClientHostApi.create", SET = "WebChromeClientHostApi.setSynchronousReturnValueFor",
            URL_LOADING = "WebViewClientHostApi.setSynchronousReturnValueForShouldOverrideUrlLoading";
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final WebView view = new WebView(activity);
    /**
     * Messages Dart-side handlers receive, in arrival order across all channels answered in a
     * test.
     */
    private final List<Object> heard = new ArrayList<>();
    private InstanceRegistry registry;
    private Dispatcher instances;

    public WebViewHostApiTest() throws Exception {
        // The engine's plugin list is private, so reflection is the only way to get the registry;
        // the last InstanceRegistry found wins.
        Field plugins = FlutterEngine.class.getDeclaredField("plugins");
        plugins.setAccessible(true);
        for (Object plugin : (List<?>) plugins.get(activity.getFlutterEngine())) {
            if (plugin instanceof InstanceRegistry) registry = (InstanceRegistry) plugin;
        }
        instances = registry.instances;
    }

    private BasicMessageChannel<Object> channel(String method) {
        return new BasicMessageChannel<>(activity.getFlutterEngine().getDartExecutor().getDartSide(),
                WebViewApi.CHANNEL_PREFIX + method, StandardMessageCodec.INSTANCE);
    }

    private List<?> send(String method, Object... args) {
        Object[] reply = new Object[1];
        // Arguments are copied into a mutable ArrayList before encoding; the reply comes back
        // during send.
        channel(method).send(new ArrayList<>(Arrays.asList(args)), r -> reply[0] = r);
        return (List<?>) reply[0];
    }

    private void answer(String method, Object answer) {
        // Replaces any earlier handler on that channel, so a later answer for the same method
        // changes what Dart replies from then on.
        channel(method).setMessageHandler((message, reply) -> { heard.add(message); reply.reply(answer); });
    }

    @SuppressWarnings("unchecked")
    private <T> T instance(long id) {
        // Unchecked cast to whatever type the caller expects, so a wrong type fails only where the
        // result is used.
        return (T) instances.getInstance(id);
    }

    /**
     * Uses three consecutive identifiers: the view, its client and its chrome client, so
     * webView(20) yields client 21 and chrome 22.
     */
    private WebView webView(long id) {
        send("WebViewHostApi.create", id);
        send(CLIENT, id + 1);
        send(CHROME, id + 2);
        send("WebViewHostApi.setWebViewClient", id, id + 1);
        send("WebViewHostApi.setWebChromeClient", id, id + 2);
        return instance(id);
    }

    @Test
    public void cookiesSetAndRemoved() {
        assertEquals(OK, send("CookieManagerHostApi.create", 1));
        assertEquals(OK, send("CookieManagerHostApi.setCookie", 1, URL, "k=v"));
        assertEquals("k=v", CookieManager.getInstance().getCookie(URL));
        // removeAllCookies replies its boolean result wrapped in a one-element list, and the
        // cookie is gone afterwards.
        assertEquals(List.of(true), send("CookieManagerHostApi.removeAllCookies", 1));
        assertNull(CookieManager.getInstance().getCookie(URL));
    }

    @Test
    public void webStorageDataDeleted() {
        assertEquals(OK, send("WebStorageHostApi.create", 2));
        assertEquals(OK, send("WebStorageHostApi.deleteAllData", 2));
    }

    @Test
    public void httpAuthTakesDartsAnswers() {
        List<Object> calls = new ArrayList<>();
        HttpAuthHandler handler = new HttpAuthHandler() {
            public boolean useHttpAuthUsernamePassword() { return true; }
            public void proceed(String user, String password) { calls.add(user + password); }
            public void cancel() { calls.add("cancel"); }
        };
        answer("HttpAuthHandlerFlutterApi.create", null);
        send(CLIENT, 3);
        // The auth request makes the plugin register the handler and tell Dart its new identifier,
        // which is the first element of the heard message.
        this.<WebViewClient>instance(3).onReceivedHttpAuthRequest(view, handler, "h", "r");
        long id = (Long) ((List<?>) heard.get(0)).get(0);
        assertEquals(List.of(true), send("HttpAuthHandlerHostApi.useHttpAuthUsernamePassword", id));
        assertEquals(OK, send("HttpAuthHandlerHostApi.proceed", id, "user", "secret"));
        assertEquals(OK, send("HttpAuthHandlerHostApi.cancel", id));
        // proceed reached the handler with user and password concatenated, and then cancel reached
        // it.
        assertEquals(List.of("usersecret", "cancel"), calls);
    }

    @Test
    public void webViewHoldsDartsClientsAndChannels() {
        WebView web = webView(20);
        answer("JavaScriptChannelFlutterApi.postMessage", null);
        for (long id : new long[] {23, 24}) {
            send("JavaScriptChannelHostApi.create", id, "bridge" + id);
            assertEquals(OK, send("WebViewHostApi.addJavaScriptChannel", 20, id));
            ((ScriptChannel) shadowOf(web).getJavascriptInterface("bridge" + id)).postMessage("hello");
        }
        // JavaScript channel messages reach Dart through posted tasks, so the looper must idle
        // before heard holds [channelId, message] for each.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(instance(21), web.getWebViewClient());
        assertSame(instance(22), web.getWebChromeClient());
        assertEquals(List.of(List.of(23L, "hello"), List.of(24L, "hello")), heard);
    }

    @Test
    public void clientsReturnValuesDartSets() {
        assertEquals(OK, send(CLIENT, 5));
        assertEquals(OK, send(CHROME, 6));
        WebViewClient client = instance(5);
        WebChromeClient chrome = instance(6);
        // A proxy request answers Uri.EMPTY for getUrl and true for every other call.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class},
                (p, m, a) -> m.getName().equals("getUrl") ? Uri.EMPTY : true);
        assertEquals(OK, send(URL_LOADING, 5, true));
        // With Dart's synchronous value set to true, shouldOverrideUrlLoading returns true without
        // waiting for Dart.
        assertTrue(client.shouldOverrideUrlLoading(view, request));

        List<Uri[]> chosen = new ArrayList<>();
        // Dart answers with a list of URI strings inside the reply list, and the chooser callback
        // receives them parsed into one Uri array.
        answer("WebChromeClientFlutterApi.onShowFileChooser", List.of(List.of("file:///a.png")));
        assertEquals(OK, send(SET + "OnShowFileChooser", 6, true));
        assertTrue(chrome.onShowFileChooser(view, chosen::add, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[0]; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        }));
        assertArrayEquals(new Uri[] {Uri.parse("file:///a.png")}, chosen.get(0));
    }

    @Test
    public void jsDialogsAnswerAsDartReplies() {
        WebView web = webView(7);
        WebChromeClient chrome = web.getWebChromeClient();
        JsResult yes = new JsResult(r -> { }) { }, no = new JsResult(r -> { }) { }, alert = new JsResult(r -> { }) { };
        // webView(7) puts the chrome client at 9, so these settings target it.
        send(SET + "OnJsAlert", 9, true);
        send(SET + "OnJsConfirm", 9, false);
        answer("WebChromeClientFlutterApi.onJsAlert", List.of());
        assertTrue(chrome.onJsAlert(web, "u", "m", alert));
        assertFalse(chrome.onJsConfirm(web, "u", "m", no));
        // Only the alert reached Dart, as [chrome id, view id, url, message]; the confirm set to
        // false returned false without a message.
        assertEquals(List.of(List.of(9L, 7L, "u", "m")), heard);
        send(SET + "OnJsConfirm", 9, true);
        answer("WebChromeClientFlutterApi.onJsConfirm", List.of(true));
        assertTrue(chrome.onJsConfirm(web, "u", "m", yes));
        // Dart answering true confirms the yes result, and answering false cancels the no result.
        answer("WebChromeClientFlutterApi.onJsConfirm", List.of(false));
        chrome.onJsConfirm(web, "u", "m", no);
        // The alert was confirmed after Dart's empty reply.
        assertTrue(yes.getResult() && alert.getResult() && shadowOf(no).wasCancelled());
        assertFalse(shadowOf(yes).wasCancelled() || shadowOf(alert).wasCancelled());
    }

    @Test
    public void permissionGeolocationAndCustomView() {
        send(CHROME, 8);
        WebChromeClient chrome = instance(8);
        List<Object> calls = new ArrayList<>();
        PermissionRequest request = new PermissionRequest() {
            public Uri getOrigin() { return null; }
            public String[] getResources() { return new String[] {RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { }
            public void deny() { calls.add("deny"); }
        };
        GeolocationPermissions.Callback geolocation = (o, allow, retain) -> calls.add(o + allow + retain);
        WebChromeClient.CustomViewCallback customView = () -> calls.add("hidden");
        answer("PermissionRequestFlutterApi.create", null);
        chrome.onPermissionRequest(request);
        chrome.onGeolocationPermissionsShowPrompt(URL, geolocation);
        chrome.onShowCustomView(view, customView);
        // The permission request was registered with an identifier, and Dart heard that identifier
        // with the requested resources; the callbacks also got identifiers, which the host calls
        // below use.
        long id = instances.identifierOf(request);
        assertEquals(List.of(List.of(id, List.of(PermissionRequest.RESOURCE_VIDEO_CAPTURE))), heard);
        assertEquals(OK, send("PermissionRequestHostApi.deny", id));
        assertEquals(OK, send("GeolocationPermissionsCallbackHostApi.invoke", instances.identifierOf(geolocation),
                URL, true, false));
        assertEquals(OK, send("CustomViewCallbackHostApi.onCustomViewHidden", instances.identifierOf(customView)));
        // The geolocation callback received origin, allow and retain in that order.
        assertEquals(List.of("deny", URL + "truefalse", "hidden"), calls);
    }

    @Test
    public void instancesRemovedFinalizedAndCleared() {
        answer("JavaObjectFlutterApi.dispose", null);
        long id = 12;
        send("WebViewHostApi.create", id);
        WebView web = instance(id);
        assertEquals(OK, send("JavaObjectHostApi.dispose", id));
        // Disposing destroys the WebView and drops the strong reference, while a weak reference
        // stays in weakInstances.
        assertTrue(shadowOf(web).wasDestroyCalled());
        assertFalse(instances.getStrongInstances().containsKey(id));
        // Enqueuing the weak reference makes it look collected; after the looper runs for three
        // seconds, the plugin tells Dart to dispose that identifier.
        instances.weakInstances.get(id).enqueue();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of(List.of(id)), heard);

        assertEquals(OK, send(CHROME, 9));
        assertEquals(OK, send("InstanceManagerHostApi.clear"));
        assertNull(instances.getInstance(9L));
        // After clear, identifier 9 is free again, so a second create with it succeeds.
        assertEquals(OK, send(CHROME, 9));
    }

    @Test
    public void assetsListedAndNamed() throws Exception {
        List<String> names = Arrays.asList(activity.getAssets().list(""));
        assertFalse(names.isEmpty());
        // The plugin lists the same asset names as the AssetManager and maps a name to its path
        // under flutter_assets.
        assertEquals(List.of(names), send("FlutterAssetManagerHostApi.list", ""));
        assertEquals(List.of("flutter_assets/web/index.html"),
                send("FlutterAssetManagerHostApi.getAssetFilePathByName", "web/index.html"));
    }

    @Test
    public void hostCallsReachDart() {
        for (String method : List.of("WebViewFlutterApi.create", "WebViewClientFlutterApi.onPageFinished",
                "WebViewClientFlutterApi.doUpdateVisitedHistory", "WebChromeClientFlutterApi.onConsoleMessage",
                "WebViewFlutterApi.onScrollChanged")) {
            // Every host-to-Dart call in this test needs a handler that replies, or its message
            // would go unanswered and unrecorded.
            answer(method, List.of());
        }
        WebView web = webView(10);
        // The chrome client of webView(10) is 12.
        send(SET + "OnConsoleMessage", 12, true);
        web.getWebViewClient().onPageFinished(view, URL);
        web.getWebViewClient().doUpdateVisitedHistory(web, URL, true);
        web.getWebChromeClient().onConsoleMessage(new ConsoleMessage("m", "s", 3, ConsoleMessage.MessageLevel.WARNING));
        web.scrollTo(0, 9);
        // The field view was never created by Dart, so the plugin created an identifier for it and
        // told Dart first.
        long id = instances.identifierOf(view);
        // The heard messages show the client (11) passing the field view for page finished and web
        // (10) for history, the console message as a map with a lowercase level, and the scroll as
        // new then old x and y, so scrollTo(0, 9) sends 0, 9, 0, 0.
        assertEquals(List.of(List.of(id), List.of(11L, id, URL), List.of(11L, 10L, URL, true),
                List.of(12L, Map.of("lineNumber", 3L, "message", "m", "level", "warning", "sourceId", "s")),
                List.of(10L, 0L, 9L, 0L, 0L)), heard);
    }

    @Test
    public void unknownOrTakenIdentifiers() {
        // An unknown identifier in setCookie gives an error reply naming NullPointerException,
        // while removeAllCookies lets the exception escape the send call.
        assertEquals("NullPointerException", send("CookieManagerHostApi.setCookie", 99, URL, "k=v").get(1));
        assertThrows(NullPointerException.class, () -> send("CookieManagerHostApi.removeAllCookies", 99));
        send("WebStorageHostApi.create", 1);
        // Identifier 1 is already held by a WebStorage, so creating a CookieManager under it
        // replies IllegalArgumentException.
        assertEquals("IllegalArgumentException", send("CookieManagerHostApi.create", 1).get(1));
        send("WebViewHostApi.create", 30);
        send("JavaScriptChannelHostApi.create", 31, "gone");
        send("WebViewHostApi.addJavaScriptChannel", 30, 31);
        ScriptChannel gone = (ScriptChannel) shadowOf((WebView) instance(30)).getJavascriptInterface("gone");
        send("InstanceManagerHostApi.clear");
        gone.postMessage("lost"); // a channel Dart no longer knows
        // The channel's identifier was cleared, so its message fails with IllegalStateException
        // when the posted task runs.
        assertThrows(IllegalStateException.class, () -> shadowOf(Looper.getMainLooper()).idle());
    }
}
