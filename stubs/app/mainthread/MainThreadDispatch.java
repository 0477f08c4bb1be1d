// Stand-in for kotlinx-coroutines-android's HandlerDispatcher: runs blocks on its thread.
package app.mainthread;

public abstract class MainThreadDispatch {
    public abstract void dispatch(Runnable block);
}
