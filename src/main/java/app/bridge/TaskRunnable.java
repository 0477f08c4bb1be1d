/*
 * Runnable with four untyped slots that performs one of three deferred calls chosen by kind. Kind
 * 0 reports a load start to a forwarding listener's outer event listener, using a (window index,
 * period id) pair. Kind 1 hands a transport event to its registered backend. Every other kind
 * reports a load start straight to an exosource listener, using the dispatcher's window index and
 * period id. The slots must hold the types the chosen branch casts to, or run throws
 * ClassCastException.
 */
package app.bridge;

import android.util.Pair;

import java.util.logging.Logger;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final Object session;

    public final Object listener;
    public final int kind;

    public TaskRunnable(Object target, Object payload, Object session, Object listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.session = session;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The casts at the top of each branch sit outside any try block, so a mismatched slot type
        // escapes run even in kind 1.
        switch (kind) {
            case 0:
                SourceList.ForwardingListener owner = (SourceList.ForwardingListener) target;
                Pair<Integer, source.Source.PeriodId> params = (Pair) payload;
                source.LoadInfo invoker = (source.LoadInfo) session;
                source.LoadData questionFactory = (source.LoadData) listener;
                // The pair's first value is unboxed for the call, so a null index throws
                // NullPointerException.
                owner.outer.eventListener.onLoadStarted(params.first, params.second, invoker, questionFactory);
                return;
            case 1:
                scheduler.EventScheduler owner2 = (scheduler.EventScheduler) target;
                transport.TransportContext event = (transport.TransportContext) payload;
                relays.TaggedRelay callback = (relays.TaggedRelay) session;
                transport.InternalEvent internalEvent = (transport.InternalEvent) listener;
                owner2.getClass();
                Logger logger = scheduler.EventScheduler.LOGGER;
                try {
                    // The backend is looked up by the event's backend name each time run executes,
                    // so registration changes made before then are picked up.
                    backend.Backend transportBackend = owner2.backendRegistry.get(event.getBackendName());
                    if (transportBackend != null) {
                        // The backend decorates the internal event first. Only the decorated form
                        // is handed, with the owner and the transport context, to the guard's
                        // critical section.
                        final transport.DecoratedEvent encodedPayload = transportBackend.decorate(internalEvent);
                        owner2.guard.runCriticalSection(new app.media.RuntimeCallbacks(owner2, event, encodedPayload));
                        callback.getClass();
                    } else {
                        // An unregistered backend name is only logged as a warning, and nothing is
                        // scheduled for this event.
                        String str = String.format("Transport backend '%s' is not registered", event.getBackendName());
                        logger.warning(str);
                        new IllegalArgumentException(str);
                        callback.getClass();
                    }
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.getClass();
                    return;
                }
            default:
                exosource.SourceEventListener.Dispatcher owner3 = (exosource.SourceEventListener.Dispatcher) target;
                exosource.SourceEventListener var = (exosource.SourceEventListener) payload;
                exosource.LoadInfo invoker2 = (exosource.LoadInfo) session;
                exosource.LoadData promise = (exosource.LoadData) listener;
                // Window index and period id come from the dispatcher in target, while payload
                // holds the listener that receives the call.
                var.onLoadStarted(owner3.windowIndex, owner3.periodId, invoker2, promise);
                return;
        }
    }
}
