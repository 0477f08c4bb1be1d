/*
 * Runnable with three untyped slots whose kind picks one of four deferred calls. Kinds 0 to 2
 * report a downstream format change. Kinds 0 and 2 go to a forwarding listener's outer event
 * listener using a (window index, period id) pair. Kind 1 goes straight to a given listener using
 * the dispatcher's own window index and period id. Any other kind builds a CallOperation from a
 * call and its reply and queues it on a database.
 */
package app.bridge;

import android.util.Pair;

public final class PairRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object session;

    public PairRunnable(Object target, Object payload, Object session, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.session = session;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each branch casts target, payload and session to its own types, so the slots must have
        // been filled for this kind or run throws ClassCastException.
        switch (kind) {
            case 0:
                SourceList.ForwardingListener owner = (SourceList.ForwardingListener) target;
                Pair<Integer, source.Source.PeriodId> params = (Pair) payload;
                source.LoadData questionFactory = (source.LoadData) session;
                source.SourceEventListener sourceListener = owner.outer.eventListener;
                // The boxed Integer is unboxed here, so a null index throws NullPointerException.
                int idx = params.first;
                source.Source.PeriodId periodId = params.second;
                // A null period id throws NullPointerException at this point, before the listener
                // is called.
                periodId.getClass();
                sourceListener.onDownstreamFormatChanged(idx, periodId, questionFactory);
                return;
            case 1:
                source.SourceEventListener.Dispatcher owner2 = (source.SourceEventListener.Dispatcher) target;
                source.SourceEventListener sourceListener2 = (source.SourceEventListener) payload;
                source.LoadData questionFactory2 = (source.LoadData) session;
                // The window index and period id come from the dispatcher in target, not from
                // payload, which holds the listener itself.
                sourceListener2.onDownstreamFormatChanged(owner2.windowIndex, owner2.periodId, questionFactory2);
                return;
            case 2:
                exoplayer.SourceList.ForwardingListener owner3 = (exoplayer.SourceList.ForwardingListener) target;
                Pair<Integer, exosource.Source.PeriodId> params2 = (Pair) payload;
                exosource.LoadData promise = (exosource.LoadData) session;
                // Same report as kind 0, but with the exoplayer and exosource types.
                owner3.outer.eventListener.onDownstreamFormatChanged(params2.first, params2.second, promise);
                return;
            default:
                messaging.Call owner4 = (messaging.Call) target;
                messaging.CallChannel.Result reply = (messaging.CallChannel.Result) payload;
                sqlite.Database database = (sqlite.Database) session;
                sqliteops.CallOperation operation = new sqliteops.CallOperation(owner4, reply);
                database.getClass();
                // The operation is passed twice: once directly, and once wrapped together with the
                // database in an app.tasks2.TaskRunnable built with tag 20.
                database.runQueued(operation, new app.tasks2.TaskRunnable(database, 20, operation));
                return;
        }
    }
}
