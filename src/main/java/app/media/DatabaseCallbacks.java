/*
 * Multi-purpose callback whose meaning depends on which interface method is called. Each method
 * casts first and second to its own types, so the object must be built with the pair that method
 * expects. apply loads a batch of persisted events for a destination, tops it up from other
 * priorities and attaches stored metadata. reply turns a channel response into success or error,
 * and execute records dropped-event counts. invoke and onIterationFinished forward to player
 * listeners, and createExtractors builds a single extractor for a format. kind is read only by
 * invoke.
 */
package app.media;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class DatabaseCallbacks
    implements util.ListenerSet.Event, util.ListenerSet.IterationFinishedEvent, extractor.ExtractorsFactory,
        sync.Guard.Section, persistence.EventStore.Function, legacy.Listeners.Event, messages.Channel.Reply,
        plugin.Connector.Callback {

    /**
     * Selects the callback in invoke: 0 metadata updated, 2 audio enabled, 3 size changed, and
     * anything else (1 included) failure changed on an analytics listener.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DatabaseCallbacks(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object database) {
        persistence.EventStore store = (persistence.EventStore) this.first;
        transport.Destination destination = (transport.Destination) this.second;
        SQLiteDatabase db = (SQLiteDatabase) database;
        persistence.StoreConfig config = store.config;
        // Starts with up to batchSize events at the destination's own priority; the loop below
        // fills whatever room is left.
        ArrayList<persistence.PersistedEvent> loaded = store.loadEvents(db, destination, config.batchSize());
        // Fill the remaining batch with events of the other priorities.
        for (encoding.Priority next : encoding.Priority.values()) {
            if (next != destination.priority()) {
                // Example: batchSize 100 with 70 already loaded leaves 30 for this priority; once
                // nothing remains the loop stops without querying further priorities.
                int remaining = config.batchSize() - loaded.size();
                if (remaining <= 0) {
                    break;
                }
                // Copies the destination with only the priority changed, so loadEvents reads the
                // same name and extras at the next priority.
                transport.DestinationData.Builder builder = transport.Destination.builder();
                builder.setName(destination.name());
                builder.setPriority(next);
                builder.extras = destination.extras();
                loaded.addAll(store.loadEvents(db, builder.build(), remaining));
            }
        }
        HashMap<Long, Set<persistence.EventStore.Metadata>> hashMap = new HashMap<>();
        // Lists every loaded id in a where clause; for example, ids 4, 9 and 12 give event_id IN
        // (4,9,12).
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < loaded.size(); i++) {
            sb.append(loaded.get(i).getId());
            if (i < loaded.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // The metadata rows for those ids are read together with hashMap; the loop below relies on
        // hashMap mapping each event id to its set of metadata entries.
        persistence.EventStore.readCursor(db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new unnamed.CallbackAdapter(9, hashMap));
        ListIterator<persistence.PersistedEvent> listIterator = loaded.listIterator();
        // Each event with metadata is replaced in place through the list iterator, so the batch
        // keeps its order and size; events without metadata stay as loaded.
        while (listIterator.hasNext()) {
            persistence.PersistedEvent event = listIterator.next();
            if (hashMap.containsKey(Long.valueOf(event.getId()))) {
                transport.Event.Builder builder = event.getEvent().toBuilder();
                for (persistence.EventStore.Metadata metadata : hashMap.get(Long.valueOf(event.getId()))) {
                    builder.addMetadata(metadata.key, metadata.value);
                }
                // The rebuilt event keeps the original id and destination and carries every stored
                // key and value.
                listIterator.set(new persistence.StoredEvent(event.getId(), event.getDestination(), builder.build()));
            }
        }
        return loaded;
    }

    @Override
    public void reply(Object response) {
        bridge.Api.ResultHandler handler = (bridge.Api.ResultHandler) this.first;
        String channelName = (String) this.second;
        bridge.Api.ReplyError error;
        if (response instanceof List) {
            List<Object> list = (List<Object>) response;
            if (list.size() > 1) {
                error = new bridge.Api.ReplyError((String) list.get(0), (String) list.get(1), list.get(2));
            } else if (list.get(0) != null) {
                handler.success((bridge.Api.Response) list.get(0));
                return;
            } else {
                error = new bridge.Api.ReplyError("null-error", "Flutter api returned null value for non-null return value.", "");
            }
        } else {
            error = bridge.Api.channelError(channelName);
        }
        // Every path that did not call success ends here, so the handler receives exactly one of
        // success or error.
        handler.error(error);
    }

    @Override
    public Object execute() {
        delivery.Uploader uploader = (delivery.Uploader) this.first;
        Map<String, Integer> map = (Map<String, Integer>) this.second;
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            uploader.metrics.record(entry.getValue().intValue(), logging.DroppedEvent.Reason.INVALID_PAYLOD, entry.getKey());
        }
        return null;
    }

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((PlayerEventListener) listener).onMetadataUpdated();
                return;
            case 2:
                ((PlayerEventListener) listener).onAudioEnabled();
                return;
            case 3: {
                // Only this case reads second, as the size handed to the listener.
                common.SizeInfo metadata = (common.SizeInfo) this.second;
                PlayerEventListener value = (PlayerEventListener) listener;
                // The new size callback runs before the deprecated one.
                value.onSizeChanged(metadata);
                int timeType = metadata.width;
                value.onSizeChangedDeprecated();
                return;
            }
            default:
                ((analytics.EventListener) listener).onFailureChanged();
        }
    }

    @Override
    public void onIterationFinished(Object listener, common.FlagSet flags) {
        // Pairs the flags raised in this iteration with the registry's event times, so onEvents
        // receives the player together with a time for each flag.
        EventTimeRegistry value = (EventTimeRegistry) this.first;
        common.Player player = (common.Player) this.second;
        PlayerEventListener.EventFlags eventFlags = new PlayerEventListener.EventFlags(flags, value.eventTimes);
        ((PlayerEventListener) listener).onEvents(player, eventFlags);
    }

    /**
     * Hands the request held in second and the result to the handler held in first.
     */
    public final void onResult(plugin.Messages.Result result) {
        ((plugin.Handler) this.first).handle((plugin.Messages.Request) this.second, result);
    }

    /**
     * Both with-methods ignore their argument and return this, so configuration never changes what
     * createExtractors builds.
     */
    @Override
    public extractor.ExtractorsFactory withSubtitleParserFactory(text.SubtitleParser.Factory factory) {
        return this;
    }

    @Override
    public extractor.ExtractorsFactory withFlag(boolean b) {
        return this;
    }

    /**
     * Returns exactly one extractor: a subtitle extractor when the subtitle factory supports the
     * format, otherwise a placeholder for the same format.
     */
    public final extractor.Extractor[] createExtractors() {
        source.SourceFactory factory = (source.SourceFactory) this.first;
        common.Format format = (common.Format) this.second;
        return new extractor.Extractor[]{factory.subtitleFactory.supports(format)
                ? new text.SubtitleExtractor(factory.subtitleFactory.create(format), format)
                : new source.SourceFactory.PlaceholderExtractor(format)};
    }

    /**
     * The uri and map are ignored; the result is the same array createExtractors builds.
     */
    @Override
    public extractor.Extractor[] createExtractorsFor(Uri uri, Map map) {
        return createExtractors();
    }
}
