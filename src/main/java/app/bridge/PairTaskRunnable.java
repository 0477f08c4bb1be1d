/*
 * Runnable with four untyped slots whose kind picks one load callback. Kind 0 and every other kind
 * except 1 report a completed load through a forwarding listener's outer event listener, using a
 * (window index, period id) pair. Kind 1 reports a started load to a given listener, using the
 * dispatcher's window index and period id. The source and exosource variants differ only in the
 * types they cast to.
 */
package app.bridge;

import android.util.Pair;

public final class PairTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public final Object listener;
    public final Object session;

    public PairTaskRunnable(Object target, Object payload, Object listener, Object session, int kind) {
        this.kind = kind;
        // The first constructor argument is stored in payload and the second in target. run reads
        // them that way, casting payload to the owner and target to the pair or listener.
        this.payload = target;
        this.target = payload;
        this.listener = listener;
        this.session = session;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 1 is the only branch that calls onLoadStarted. Every other kind, including negative
        // values, ends in onLoadCompleted.
        switch (kind) {
            case 0:
                SourceList.ForwardingListener owner = (SourceList.ForwardingListener) payload;
                Pair<Integer, source.Source.PeriodId> params = (Pair) target;
                source.LoadInfo invoker = (source.LoadInfo) listener;
                source.LoadData questionFactory = (source.LoadData) session;
                owner.outer.eventListener.onLoadCompleted(params.first, params.second, invoker, questionFactory);
                return;
            case 1:
                source.SourceEventListener.Dispatcher owner2 = (source.SourceEventListener.Dispatcher) payload;
                source.SourceEventListener sourceListener = (source.SourceEventListener) target;
                source.LoadInfo invoker2 = (source.LoadInfo) listener;
                source.LoadData questionFactory2 = (source.LoadData) session;
                sourceListener.onLoadStarted(owner2.windowIndex, owner2.periodId, invoker2, questionFactory2);
                return;
            default:
                exoplayer.SourceList.ForwardingListener owner3 = (exoplayer.SourceList.ForwardingListener) payload;
                Pair<Integer, exosource.Source.PeriodId> params2 = (Pair) target;
                exosource.LoadInfo invoker3 = (exosource.LoadInfo) listener;
                exosource.LoadData promise = (exosource.LoadData) session;
                owner3.outer.eventListener.onLoadCompleted(params2.first, params2.second, invoker3, promise);
                return;
        }
    }
}
