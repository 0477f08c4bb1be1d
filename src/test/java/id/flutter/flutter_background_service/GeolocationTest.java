package id.flutter.flutter_background_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;

import app.bridge.TaggedHandler;
import app.media.RuntimeCallbacks;

import com.google.android.gms.common.api.Status;

import geolocation.ErrorCode;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.CallbackAdapter;
import unnamed.TaskDispatcher;

@RunWith(RobolectricTestRunner.class)
public class GeolocationTest {
    private static final StandardMethodCodec CODEC = StandardMethodCodec.INSTANCE;
    private final DartExecutor host = new DartExecutor();
    /** What the Dart side receives: events and replies, an error as "code: message". */
    private final List<Object> received = new ArrayList<>();
    private final Location location = new Location("fused");

    private void receive(ByteBuffer bytes) {
        try {
            received.add(CODEC.decodeEnvelope(bytes));
        } catch (FlutterException e) {
            received.add(e.code + ": " + e.getMessage());
        }
    }

    /** The result of a method call that Dart makes on a channel of the engine. */
    private channel.CallChannel.Result result() {
        Object[] result = new Object[1];
        new MethodChannel(host, "geolocator").setMethodCallHandler((call, r) -> result[0] = r);
        host.getDartSide().send("geolocator", CODEC.encodeMethodCall(new MethodCall("call", null)), this::receive);
        return (channel.CallChannel.Result) result[0];
    }

    private static String error(ErrorCode code) {
        return code + ": " + code.toDescription();
    }

    @Test
    public void positionsReachEventSinkAsSameMaps() {
        Object[] sink = new Object[1];
        new EventChannel(host, "updates").setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                sink[0] = events;
            }

            @Override
            public void onCancel(Object arguments) {
            }
        });
        host.getDartSide().setMessageHandler("updates", (bytes, reply) -> receive(bytes), null);
        host.getDartSide().send("updates", CODEC.encodeMethodCall(new MethodCall("listen", null)), null);
        location.setLatitude(52.5);
        location.setLongitude(4.25);
        location.setTime(1000);
        location.setSpeed(2);
        new TaggedHandler(0, sink[0]).onLocationChanged(location);
        new CallbackAdapter(0, sink[0]).onLocationChanged(location);
        Map<String, Object> map = Map.of("latitude", 52.5, "longitude", 4.25, "timestamp", 1000L, "is_mocked", false,
                "speed", 2.0);
        assertEquals(List.of(map, map), received);
    }

    @Test
    public void errorsReplyOrOnlyLog() {
        new TaskDispatcher(0, result()).onError(ErrorCode.locationServicesDisabled);
        new TaggedHandler(0, new TaskDispatcher(0, result())).onFailure(new Exception("last known"));
        new TaggedHandler(0, null).onFailure(new Exception("last known"));
        assertEquals(List.of(error(ErrorCode.locationServicesDisabled), error(ErrorCode.errorWhileAcquiringPosition)),
                received);
        assertEquals(2, ShadowLog.getLogsForTag("Geolocator").size());
    }

    @Test
    public void settingsCheckAnswersAndFetchedLocationIsDelivered() {
        Object[] responses = {new m9.e_2(new m9.f_2(new m9.g_2(false, true))), new m9.e_2(new m9.f_2(null)), null};
        for (Object response : responses) {
            u9.j<Object> check = new u9.j<>();
            check.a.addOnCompleteListener(new CallbackAdapter(6, new l5.c_2(result())));
            check.d(response);
        }
        u9.j<Object> failed = new u9.j<>();
        failed.a.addOnCompleteListener(new CallbackAdapter(6, new l5.c_2(result())));
        try {
            failed.fail(new Exception("settings"));
        } catch (tasks.TaskFailedException afterReply) {
            // After the error reply the code still reads the failed task's result, as upstream geolocator
            // does (Baseflow/flutter-geolocator#1366); Play's task throws there.
        }
        String disabled = error(ErrorCode.locationServicesDisabled);
        assertEquals(List.of(true, false, disabled, disabled), received);

        locator.LocationClient client = new locator.LocationClient(7, null);
        List<Location> delivered = new ArrayList<>();
        client.callback = delivered::add;
        new TaskDispatcher(0, client).onSuccess(location);
        assertEquals(List.of(location), delivered);
    }

    @Test
    public void settingsFailureResolvesRetriesOrReportsDisabled() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        locator.LocationClient client = new locator.LocationClient(7, "request");
        PendingIntent resolution = PendingIntent.getActivity(activity, 0, new Intent("resolve"),
                PendingIntent.FLAG_IMMUTABLE);
        new RuntimeCallbacks(client, activity, new TaskDispatcher(0, result()))
                .onFailure(new api.ResolvableFailure(new Status(6, resolution)));
        assertEquals(7, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        assertEquals(resolution.getIntentSender(), shadowOf(activity).getLastIntentSenderRequest().intentSender);

        new RuntimeCallbacks(client, null, new TaskDispatcher(0, result()))
                .onFailure(new api.ResolvableFailure(new Status(6, resolution)));
        new RuntimeCallbacks(client, activity, new TaskDispatcher(0, result()))
                .onFailure(new api.ApiFailure(new Status(8502, null)));
        assertTrue(client.updating);
        assertSame("request", client.request);
        new RuntimeCallbacks(client, activity, new TaskDispatcher(0, result()))
                .onFailure(new api.ApiFailure(new Status(16, null)));
        String disabled = error(ErrorCode.locationServicesDisabled);
        assertEquals(List.of(disabled, disabled), received);
    }
}
