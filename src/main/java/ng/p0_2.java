package ng;

import webview.Dispatcher;

public class p0_2 extends app.webview.HttpAuthHostApiImpl {
    public p0_2(Dispatcher instanceManager) {
        super(instanceManager);
    }
}
