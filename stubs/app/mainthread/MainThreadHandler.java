// Stand-in for kotlinx-coroutines-android's HandlerContext: a dispatcher that posts to a Handler.
package app.mainthread;

public final class MainThreadHandler extends MainThreadDispatch {
    public final android.os.Handler handler;

    public MainThreadHandler(android.os.Handler handler) {
        this.handler = handler;
    }

    @Override
    public void dispatch(Runnable block) {
        handler.post(block);
    }
}
