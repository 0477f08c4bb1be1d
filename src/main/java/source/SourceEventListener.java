/*
 * Load and format events for media periods, with a Dispatcher that posts each event to every
 * registered listener on that listener's own handler. The dispatcher fixes the window index and
 * period id for every event it sends.
 */
package source;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
public interface SourceEventListener {
    void onLoadStarted(int windowIndex, Source.PeriodId periodId, LoadInfo loadInfo, LoadData loadData);
    void onLoadCompleted(int windowIndex, Source.PeriodId periodId, LoadInfo loadInfo, LoadData loadData);
    void onUpstreamDiscarded(int windowIndex, Source.PeriodId periodId, LoadData loadData);
    void onDownstreamFormatChanged(int windowIndex, Source.PeriodId periodId, LoadData loadData);
    void onPeriodEvent(int windowIndex, Source.PeriodId periodId);
    /**
     * By default, a source event is reported as a period event.
     */
    default void onSourceEvent(int windowIndex, Source.PeriodId periodId) {
        onPeriodEvent(windowIndex, periodId);
    }
    class Dispatcher {
        public final int windowIndex;
        public final Source.PeriodId periodId;
        /**
         * Handlers and listeners are parallel lists in which index i pairs handler i with listener
         * i, and addListener keeps this pairing by always appending to both.
         */
        private final List<Handler> handlers = new ArrayList<>();
        private final List<SourceEventListener> listeners = new ArrayList<>();
        public Dispatcher(int windowIndex, Source.PeriodId periodId) {
            this.windowIndex = windowIndex;
            this.periodId = periodId;
        }
        public void addListener(Handler handler, SourceEventListener listener) {
            handlers.add(handler);
            listeners.add(listener);
        }
        public void loadStarted(LoadInfo loadInfo, LoadData loadData) {
            for (int i = 0; i < listeners.size(); i++) {
                // Posting makes delivery asynchronous on each handler's thread, and a listener
                // added twice is called twice.
                handlers.get(i).post(new app.bridge.PairTaskRunnable(this, listeners.get(i), loadInfo, loadData, 1));
            }
        }
        public void downstreamFormatChanged(LoadData loadData) {
            for (int i = 0; i < listeners.size(); i++) {
                handlers.get(i).post(new app.bridge.PairRunnable(this, listeners.get(i), loadData, 1));
            }
        }
    }
}
