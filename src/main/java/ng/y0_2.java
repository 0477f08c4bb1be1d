package ng;

import android.webkit.WebViewClient;

import webview.ChannelBridge;
import webview.Dispatcher;

public class y0_2 extends app.webview.ClientHostApiImpl {
    public y0_2(Dispatcher instanceManager, ChannelBridge flutterApi) {
        super(instanceManager, flutterApi);
    }

    public Dispatcher getA_5() {
        return instanceManager;
    }

    public static class c_2 extends WebViewClient {
        public Boolean returnValue;

        public Boolean getC() {
            return returnValue;
        }

        public void setC(Boolean value) {
            returnValue = value;
        }
    }
}
