/*
 * Three-object callback whose first, second and third fields take different types depending on
 * which interface method runs, so it must be built with the triple that method casts to. apply
 * reads event rows from a cursor into StoredEvents, and invoke reports that the audio decoder was
 * released. map saves a new messaging token and reports a refresh. execute persists an event and
 * schedules its destination. onFailure tries to resolve a location failure and otherwise reports
 * that location services are disabled.
 */
package app.media;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.Store;

import java.util.HashMap;
import java.util.List;

public final class RuntimeCallbacks
        implements util.ListenerSet.Event, tasks.SuccessMapper, sync.Guard.Section, persistence.EventStore.Function,
        tasks.FailureListener {
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object apply(Object obj) {
        persistence.EventStore store = (persistence.EventStore) this.first;
        List list = (List) this.second;
        transport.Destination destination = (transport.Destination) this.third;
        Cursor cursor = (Cursor) obj;
        encoding.Encoding defaultEncoding = persistence.EventStore.DEFAULT_ENCODING;
        // Reads from the cursor's current position to its end; each row becomes one StoredEvent
        // appended to list and tagged with the destination from third.
        while (cursor.moveToNext()) {
            // Columns read: 0 id, 1 name, 2 timestamp, 3 uptime, 4 encoding name, 5 inline bytes,
            // 6 optional code, 7 inline flag.
            long eventId = cursor.getLong(0);
            // Column 7 tells whether the payload is stored inline or in event_payloads.
            boolean inlinePayload = cursor.getInt(7) != 0;
            transport.Event.Builder builder = new transport.Event.Builder();
            builder.metadata = new HashMap<>();
            builder.setName(cursor.getString(1));
            builder.timestamp = cursor.getLong(2);
            builder.uptime = cursor.getLong(3);
            if (inlinePayload) {
                // A null encoding name falls back to the store's default encoding, both here and
                // in the out-of-line branch.
                String encodingName = cursor.getString(4);
                builder.setPayload(new transport.Payload(encodingName == null ? persistence.EventStore.DEFAULT_ENCODING : new encoding.Encoding(encodingName), cursor.getBlob(5)));
            } else {
                String encodingName = cursor.getString(4);
                // For an out-of-line payload the bytes come from the event_payloads rows for this
                // event id, read in sequence_num order.
                builder.setPayload(new transport.Payload(
                        encodingName == null ? persistence.EventStore.DEFAULT_ENCODING : new encoding.Encoding(encodingName), (byte[]) persistence.EventStore.readCursor(store.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), new common.ValueMapper(6))));
            }
            // code is set only when column 6 is not null, so a missing code leaves the builder's
            // default.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }
            transport.Event event = builder.build();
            list.add(new persistence.StoredEvent(eventId, destination, event));
        }
        // Returns null; the results are delivered through list.
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerEventListener) listener).onAudioDecoderReleased();
    }

    @Override
    public final tasks.PendingResult map(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
        String scope = (String) this.second;
        Store.Token previousToken = (Store.Token) this.third;
        String token = (String) obj;
        Store tokenStore = FirebaseMessaging.getStore(firebaseMessaging.context);
        String subtype = firebaseMessaging.getSubtype();
        String version = firebaseMessaging.metadata.getAppVersionCode();
        synchronized (tokenStore) {
            String encoded = Store.Token.encode(System.currentTimeMillis(), token, version);
            // A null encoding skips the write, which leaves any token stored earlier in place.
            if (encoded != null) {
                SharedPreferences.Editor edit = tokenStore.store.edit();
                edit.putString(Store.createTokenKey(subtype, scope), encoded);
                // commit writes synchronously, so the token is saved before the refresh check
                // below runs.
                edit.commit();
            }
        }
        // invokeOnTokenRefresh runs only when there was no previous token or the token changed.
        if (previousToken == null || !token.equals(previousToken.token)) {
            firebaseMessaging.invokeOnTokenRefresh(token);
        }
        // Returns a result that already holds the token, whether or not a refresh was reported.
        return tasks.Results.forValue(token);
    }

    @Override
    public final Object execute() {
        upload.UploadTask task = (upload.UploadTask) this.first;
        transport.Destination destination = (transport.Destination) this.second;
        transport.PendingEvent pendingEvent = (transport.PendingEvent) this.third;
        // The event is persisted before its destination is scheduled, so it is already stored when
        // the scheduling happens.
        task.store.persist(destination, pendingEvent);
        task.scheduler.schedule(destination, 1);
        return null;
    }

    @Override
    public final void onFailure(Exception exc) {
        location.LocationClient client = (location.LocationClient) this.first;
        Activity activity = (Activity) this.second;
        errors.ErrorCallback callback = (errors.ErrorCallback) this.third;
        // Resolution starts only for a resolvable failure with an activity, status code 6 and a
        // non-null resolution; if sending the intent fails, control falls through to the error
        // callback.
        if (exc instanceof api.ResolvableFailure) {
            if (activity != null) {
                Status status = ((api.ResolvableFailure) exc).status;
                if (status.statusCode == 6) {
                    try {
                        int requestCode = client.requestCode;
                        PendingIntent pendingIntent = status.resolution;
                        if (pendingIntent == null) {
                            // A missing resolution returns without calling the error callback.
                            return;
                        }
                        check.Checks.notNull(pendingIntent);
                        // The result returns to the activity under the client's requestCode.
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0);
                        return;
                    } catch (IntentSender.SendIntentException ignored) {
                    }
                }
            }
        } else if (((api.ApiFailure) exc).status.statusCode == 8502) {
            client.requestUpdates(client.request);
            return;
        }
        // Reached when no branch returned: there was no activity, the status code was different,
        // or the intent could not be sent.
        callback.onError(errors.ErrorCode.locationServicesDisabled);
    }

    public RuntimeCallbacks(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
