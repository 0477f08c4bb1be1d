/*
 * Keeps a list of media source entries, each with a uid and the first window index it occupies,
 * and relays their events to one shared listener on a handler. add records an entry and starts
 * preparing its source. A ForwardingListener bound to a uid shifts each event's window index by
 * that entry's offset and posts delivery to the handler. It drops the event when the uid is no
 * longer listed. release runs a per-entry action and then empties the list.
 */
package app.bridge;

import android.os.Handler;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
public class SourceList {
    public interface Listener {
        void onPlaylistUpdateRequested();
    }
    /**
     * firstWindowIndex is added to source-local window indices to give list-wide ones.
     */
    public static final class Entry {
        public final source.Source mediaSource;
        public final Object uid;
        public final int firstWindowIndex;
        public Entry(source.Source mediaSource, Object uid, int firstWindowIndex) {
            this.mediaSource = mediaSource;
            this.uid = uid;
            this.firstWindowIndex = firstWindowIndex;
        }
    }
    public static class ForwardingListener implements source.SourceEventListener,
            SourceRegistry.ForwardingListener, session.SessionRegistry.ForwardingListener,
            playback.SourceRegistry.EventForwarder {
        public final SourceList outer;
        public final Object uid;
        public ForwardingListener(SourceList outer, Object uid) {
            this.outer = outer;
            this.uid = uid;
        }
        @Override
        public SourceList getOuter() {
            return outer;
        }
        /**
         * Returns null when the uid has no entry, as after release; otherwise it shifts the index,
         * so local window 2 of an entry starting at window 5 becomes 7.
         */
        private Pair<Integer, source.Source.PeriodId> params(int windowIndex, source.Source.PeriodId periodId) {
            Entry entry = outer.find(uid);
            return entry == null ? null : Pair.create(windowIndex + entry.firstWindowIndex, periodId);
        }
        /**
         * A null pair means the entry is gone, so nothing is posted and the event is dropped.
         */
        private void post(Pair<Integer, source.Source.PeriodId> params, Runnable task) {
            if (params != null) {
                outer.handler.post(task);
            }
        }
        @Override
        public void onLoadStarted(int windowIndex, source.Source.PeriodId periodId, source.LoadInfo loadInfo, source.LoadData loadData) {
            Pair<Integer, source.Source.PeriodId> p = params(windowIndex, periodId);
            post(p, new TaskRunnable(this, p, loadInfo, loadData, 0));
        }
        @Override
        public void onLoadCompleted(int windowIndex, source.Source.PeriodId periodId, source.LoadInfo loadInfo, source.LoadData loadData) {
            Pair<Integer, source.Source.PeriodId> p = params(windowIndex, periodId);
            post(p, new PairTaskRunnable(this, p, loadInfo, loadData, 0));
        }
        @Override
        public void onUpstreamDiscarded(int windowIndex, source.Source.PeriodId periodId, source.LoadData loadData) {
            Pair<Integer, source.Source.PeriodId> p = params(windowIndex, periodId);
            // Delivered to the shared event listener with the shifted window index and the
            // unchanged period id.
            post(p, () -> outer.eventListener.onUpstreamDiscarded(p.first, p.second, loadData));
        }
        @Override
        public void onDownstreamFormatChanged(int windowIndex, source.Source.PeriodId periodId, source.LoadData loadData) {
            Pair<Integer, source.Source.PeriodId> p = params(windowIndex, periodId);
            post(p, new PairRunnable(this, p, loadData, 0));
        }
        @Override
        public void onPeriodEvent(int windowIndex, source.Source.PeriodId periodId) {
            Pair<Integer, source.Source.PeriodId> p = params(windowIndex, periodId);
            // The task is built only when the pair exists, since post ignores it otherwise.
            post(p, p == null ? null : new app.tasks2.TaskRunnable(this, 3, p));
        }
    }
    public final Listener listener;
    public final source.SourceEventListener eventListener;
    public final Handler handler;
    /**
     * Kept in insertion order; find returns the first matching uid, so a duplicate uid shadows any
     * later entry with the same uid.
     */
    private final List<Entry> entries = new ArrayList<>();
    public SourceList(Listener listener, source.SourceEventListener eventListener, Handler handler) {
        this.listener = listener;
        this.eventListener = eventListener;
        this.handler = handler;
    }
    public source.SourceEventListener getEvents() {
        return eventListener;
    }
    public Entry add(source.Source mediaSource, Object uid, int firstWindowIndex) {
        Entry entry = new Entry(mediaSource, uid, firstWindowIndex);
        entries.add(entry);
        // The entry is listed before preparation begins, so any lookup by uid made while preparing
        // already succeeds.
        mediaSource.prepareSource(new SessionCallback(this));
        return entry;
    }
    public Entry find(Object uid) {
        for (Entry entry : entries) {
            // Stored uids must be non-null, because equals is called on them.
            if (entry.uid.equals(uid)) {
                return entry;
            }
        }
        return null;
    }
    public void release() {
        for (Entry entry : entries) {
            new app.media.ExtractorFactory(0).accept(entry);
        }
        // Clearing after the per-entry actions means later events for any uid find no entry and
        // are dropped by the forwarding listeners.
        entries.clear();
    }
}
