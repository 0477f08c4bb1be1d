/*
 * Groups an error-wrapping helper and many host API and reply types, most of them empty
 * interfaces. The nested Reply, VoidReply and GetHandler types only rename Dispatcher.Reply,
 * ListenerFlutterApi.Reply or callback types from other packages, so each API has its own reply
 * name. ListenerFlutterApi.Reply is the one type here that declares a method.
 */
package webview;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public class WebViewApi {
    public static final String CHANNEL_PREFIX = "dev.flutter.pigeon.webview_flutter_android.";

    /**
     * Packs a throwable into a mutable three-item list: its toString, its class's simple name,
     * then one string with the cause and the full stack trace. For example, new
     * IllegalStateException("x") gives ["java.lang.IllegalStateException: x",
     * "IllegalStateException", "Cause: null, Stacktrace: ..."]. A missing cause prints as the word
     * null.
     */
    public static ArrayList<Object> wrapError(Throwable e) {
        return new ArrayList<>(Arrays.asList(e.toString(), e.getClass().getSimpleName(),
                "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)));
    }

    /**
     * Interfaces from here down declare no members, so implementing one only marks a class as
     * belonging to that API.
     */
    public interface CookieManagerHostApi {
    }

    public interface CookieHostApi extends CookieManagerHostApi {
    }

    public interface CookieManagerApi extends CookieManagerHostApi {
    }

    public interface WebStorageHostApi {
    }

    public interface StorageHostApi extends WebStorageHostApi {
    }

    public interface HttpAuthHandlerHostApi {
    }

    public interface HttpAuthHostApi extends HttpAuthHandlerHostApi {
    }

    public interface ChannelHostApi {
    }

    public interface ClientHostApi {
    }

    public interface ChromeClientHostApi {
    }

    public interface ChromeClientApi extends ChromeClientHostApi {
    }

    public interface CreateApi extends ChromeClientHostApi {
    }

    public interface GeolocationApi {
    }

    public interface AssetHostApi {
    }

    public interface CustomViewCallbackHostApi {
    }

    public interface InstanceHostApi {
    }

    public interface PermissionHostApi {
    }

    public interface TermReply {
    }

    public interface ChromeCallbacks {
        interface Reply extends Dispatcher.Reply {
        }
    }

    public interface ViewCallbacks {
        interface Reply extends Dispatcher.Reply {
        }
    }

    public interface ClientCallbacks {
        interface Reply extends Dispatcher.Reply {
        }
    }

    public interface ObjectCallbacks {
        interface Reply extends Dispatcher.Reply {
        }
    }

    /**
     * reply(Object) takes any object, so type checks on the reply are left to each caller.
     */
    public interface ListenerFlutterApi {
        interface Reply {
            void reply(Object reply);
        }
    }

    public interface CallbackFlutterApi {
        interface Reply extends ListenerFlutterApi.Reply {
        }
    }

    public interface ViewClientApi {
        interface VoidReply extends ListenerFlutterApi.Reply {
        }
    }

    public interface ChromeApi {
        interface VoidReply extends ListenerFlutterApi.Reply {
        }
    }

    public interface Callbacks {
        interface GetHandler extends ListenerFlutterApi.Reply {
        }
    }

    /**
     * This reply and the three after it extend callback types from other packages rather than
     * Dispatcher.Reply.
     */
    public interface EventFlutterApi {
        interface Reply extends callbacks.EventReply {
        }
    }

    public interface ClientFlutterApi {
        interface Reply extends app.webview.ReplyCallback {
        }
    }

    public interface ChromeFlutterApi {
        interface Reply extends app.webview.ReplyCallback {
        }
    }

    public interface ViewFlutterApi {
        interface Reply extends app.webview.ReplyCallback {
        }
    }
}
