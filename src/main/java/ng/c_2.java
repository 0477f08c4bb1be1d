package ng;

import webview.Dispatcher;

public class c_2 implements k_2.c_2 {
    public final Dispatcher a;

    public c_2(Dispatcher a) {
        this.a = a;
    }
}
