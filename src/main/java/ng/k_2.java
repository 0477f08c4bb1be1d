package ng;

import java.util.ArrayList;

import webview.WebViewApi;

public class k_2 extends WebViewApi {
    public static ArrayList<Object> a(Throwable exception) {
        return wrapError(exception);
    }

    public interface c_2 {
    }

    public interface f_2 extends AssetHostApi {
    }

    public interface i_2 extends HttpAuthHandlerHostApi {
    }

    public interface r_2 extends ClientHostApi {
    }

    public interface z extends ChromeClientHostApi {
    }

    public interface p_2 {
        interface a_2 {
            void b(Object reply);
        }
    }

    public interface x_2 {
        interface a_2 extends p_2.a_2 {
        }
    }
}
