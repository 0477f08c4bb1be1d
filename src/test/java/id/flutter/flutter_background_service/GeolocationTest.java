/*
 * Drives the geolocator plugin's method and event channels from the Dart side of MainActivity's
 * engine, against location clients whose settings states, failures and mock locations the tests
 * set directly. Every reply, event and error lands in one received list, with errors written as
 * code and message, so each test compares the whole sequence in order. give sets a mock location
 * and returns the map Dart should get for it, with zero longitude and timestamp and is_mocked
 * false.
 */
package id.flutter.flutter_background_service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;

import geolocation.ErrorCode;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeolocationTest {
    /**
     * Event channel name: listen and cancel are sent on it as method calls, and the position
     * events come back on it.
     */
    private static final String UPDATES = "flutter.baseflow.com/geolocator_updates_android";
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final DartExecutor dart = activity.getFlutterEngine().getDartExecutor().getDartSide();
    /**
     * Both clients come from LocationServices for this activity, and the tests set their fields to
     * shape the plugin's answers.
     */
    private final FusedLocationProviderClient device = LocationServices.getFusedLocationProviderClient(activity);
    private final SettingsClient settings = LocationServices.getSettingsClient(activity);
    /** What the Dart side receives: replies and events, an error as "code: message". */
    private final List<Object> received = new ArrayList<>();
    /**
     * Used for calls on the main channel and for the listen and cancel replies.
     */
    private final MethodChannel.Result receive = new MethodChannel.Result() {
        @Override
        public void success(Object result) {
            received.add(result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            received.add(errorCode + ": " + errorMessage);
        }

        @Override
        public void notImplemented() {
        }
    };

    /** Dart's call of a geolocator method, or of listen/cancel on the updates channel. */
    private void call(String channel, String method) {
        new MethodChannel(dart, channel).invokeMethod(method, null, receive);
    }

    private void call(String method) {
        call("flutter.baseflow.com/geolocator_android", method);
    }

    /** Gives the device a location at this latitude; returns the map Dart should get for it. */
    private Map<String, Object> give(double latitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        device.setMockLocation(location);
        return Map.of("latitude", latitude, "longitude", 0.0, "timestamp", 0L, "is_mocked", false);
    }

    private static String error(ErrorCode code) {
        return code + ": " + code.toDescription();
    }

    @Test
    public void listeningDeliversGivenPositionsInOrderUntilCancelled() {
        settings.states = new com.google.android.gms.location.LocationSettingsStates(true, false);
        // Events arrive as encoded envelopes on the updates channel; a success decodes to its
        // value, and an error envelope throws FlutterException, which is recorded as code and
        // message.
        dart.setMessageHandler(UPDATES, (bytes, reply) -> {
            try {
                received.add(StandardMethodCodec.INSTANCE.decodeEnvelope(bytes));
            } catch (FlutterException e) {
                received.add(e.code + ": " + e.getMessage());
            }
        }, null);
        // listen replies null and each location given after it becomes an event in order; after
        // cancel, the location at latitude 3 produces nothing.
        call(UPDATES, "listen");
        Map<String, Object> first = give(1);
        Map<String, Object> second = give(2);
        call(UPDATES, "cancel");
        give(3);
        // With no settings states, the next listen sends the disabled-services error as an event,
        // and that arrives before the listen's own null reply.
        settings.states = null;
        call(UPDATES, "listen");
        assertEquals(Arrays.asList(null, first, second, null, error(ErrorCode.locationServicesDisabled), null),
                received);
    }

    @Test
    public void serviceCheckAndPositionsAnswerTheGivenSettingsAndLatestLocation() {
        // With these states the service check replies true, and both position calls reply the
        // latest location, the one at latitude 2.
        settings.states = new com.google.android.gms.location.LocationSettingsStates(false, true);
        call("isLocationServiceEnabled");
        give(1);
        Map<String, Object> latest = give(2);
        call("getCurrentPosition");
        call("getLastKnownPosition");
        assertEquals(List.of(true, latest, latest), received);
    }

    @Test
    public void withLocationOffPositionsAnswerErrorsRetryOrStartTheResolution() {
        // With no settings states set, the service check replies false, getCurrentPosition fails
        // with services disabled, and getLastKnownPosition fails while acquiring.
        call("isLocationServiceEnabled");
        call("getCurrentPosition");
        call("getLastKnownPosition");
        // With a failure status of code 8502, getCurrentPosition still replies the given location,
        // here the one at latitude 1.
        settings.failure = new Status(8502, null);
        Map<String, Object> retried = give(1);
        call("getCurrentPosition");
        assertEquals(List.of(false, error(ErrorCode.locationServicesDisabled),
                error(ErrorCode.errorWhileAcquiringPosition), retried), received);

        PendingIntent resolution = PendingIntent.getActivity(activity, 0, new Intent("resolve"),
                PendingIntent.FLAG_IMMUTABLE);
        // A status of code 6 with a resolution makes the plugin start that resolution's intent
        // sender on the activity; nothing is replied, so the count stays at 4.
        settings.failure = new Status(6, resolution);
        call("getCurrentPosition");
        assertEquals(resolution.getIntentSender(), shadowOf(activity).getLastIntentSenderRequest().intentSender);
        assertEquals(4, received.size());
    }
}
