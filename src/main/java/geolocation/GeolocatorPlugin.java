/*
 * Serves one-off requests over a method channel and a position stream over an event channel, both
 * through LocationClient. Each method call gets its own client, and that client's location
 * callback stops it and replies with the mapped position. The stream keeps one client in updates
 * from onListen until onCancel. Errors reach Flutter through the client's error handler or through
 * task failure listeners.
 */
package geolocation;

import android.app.Activity;

import app.bridge.MultiCallback;
import app.bridge.TaggedHandler;

import com.google.android.gms.location.LocationServices;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import locator.LocationClient;

import unnamed.CallbackAdapter;
import unnamed.TaskDispatcher;

/** The geolocator plugin: current and last known position, the location-service check and the position stream. */
public final class GeolocatorPlugin implements MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    /** The request code the location settings resolution is started with. */
    private static final int RESOLUTION_REQUEST = 2400;
    private final Activity activity;
    /**
     * The client of the current stream; each onListen replaces it.
     */
    private LocationClient updates;

    private GeolocatorPlugin(Activity activity) {
        this.activity = activity;
    }

    public static void setUp(BinaryMessenger messenger, Activity activity) {
        // One instance serves both channels, so the stream state lives next to the method handler.
        GeolocatorPlugin plugin = new GeolocatorPlugin(activity);
        new MethodChannel(messenger, "flutter.baseflow.com/geolocator_android").setMethodCallHandler(plugin);
        new EventChannel(messenger, "flutter.baseflow.com/geolocator_updates_android").setStreamHandler(plugin);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Built for every call, but only getCurrentPosition starts it and only
        // getLastKnownPosition passes it on.
        LocationClient client = new LocationClient(RESOLUTION_REQUEST, call.arguments, activity);
        client.callback = location -> {
            // Stops the client first, because a Flutter result may be answered only once.
            client.stop();
            result.success(LocationMapper.toMap(location));
        };
        switch (call.method) {
            case "isLocationServiceEnabled":
                LocationServices.getSettingsClient(activity).checkLocationSettings(false)
                        .addOnCompleteListener(new CallbackAdapter(6, new LocationServiceReply((channel.CallChannel.Result) result)));
                return;
            case "getLastKnownPosition":
                // Runnable::run as the executor runs the success listener on the thread that
                // completes the task.
                LocationServices.getFusedLocationProviderClient(activity).getLastLocation()
                        .addOnSuccessListener(Runnable::run, new TaskDispatcher(0, client))
                        .addOnFailureListener(new TaggedHandler(0, new MultiCallback(0, result)));
                return;
            case "getCurrentPosition":
                // The argument to start handles error codes; the location itself comes through
                // client.callback.
                client.start(new TaskDispatcher(0, result));
                return;
            default:
                result.notImplemented();
        }
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        updates = new LocationClient(RESOLUTION_REQUEST, arguments, activity);
        updates.callback = new TaggedHandler(0, events);
        // Errors go out as the code string from toString plus the description, with no details.
        updates.start(errorCode -> events.error(errorCode.toString(), errorCode.toDescription(), null));
    }

    @Override
    public void onCancel(Object arguments) {
        // Stops the client that the latest onListen created.
        updates.stop();
    }
}
