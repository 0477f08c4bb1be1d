/*
 * Creates Google Maps platform views through the flutter/platform_views channel and drives each
 * one over pigeon channels whose names end in the map id. For every map it creates, the test
 * registers MapsCallbackApi handlers that append "method message" to dart and reply with the
 * current answer. The renderer returned by create supplies clicks, drags, camera moves and tile
 * requests, and the tests check what reached Dart and what the renderer's camera and objects hold.
 * The instance initializer fills map 7 with objects, and tests pick them by their index in
 * renderer.objects.
 */
package maps;

import static org.junit.Assert.*;

import android.graphics.*;

import com.google.android.gms.maps.model.*;
import id.flutter.flutter_background_service.MainActivity;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.*;
import maps.internal.*;
import mapmodel.CircleSpec;
import mapplugin.MapConverters;
import mapplugin.Messages;
import modelinternal.MapObjectStub;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Dart creates maps as platform views and calls MapsApi; the renderer stand-in makes the user's gestures. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {
    private static final Messages.MessagesCodec asFieldLists = new Messages.MessagesCodec() {
        @Override
        protected Object readValueOfType(byte type, java.nio.ByteBuffer b) {
            // A negative type byte is 128 or above, meaning a pigeon class; reading the next value
            // instead turns each such class into its plain field list, so a LatLng logs as [3.0,
            // 4.0].
            return type < 0 ? readValue(b) : super.readValueOfType(type, b);
        }
    };
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final DartExecutor dartSide = activity.getFlutterEngine().getDartExecutor().getDartSide();
    private final List<String> dart = new ArrayList<>();
    /**
     * Default reply for every callback; the tile test swaps in a tile and then an error list.
     */
    private Object answer = List.of();
    /**
     * Field initializers run in order, so activity, dartSide, dart and answer already exist when
     * map 7 is created here.
     */
    private final MapRenderer renderer = create(7, true, 400);

    {
        // Runs after every field initializer, so map 7 exists when these updates add one cluster
        // manager, markers m2 and m3 in cluster cm, and one each of marker m1, circle, polygon,
        // polyline and tile overlay.
        api(7, "updateClusterManagers", List.of(Map.of("clusterManagerId", "cm")), List.of());
        api(7, "updateMarkers", List.of(Map.of("markerId", "m1", "position", latLng(1, 2), "consumeTapEvents", true),
                Map.of("markerId", "m2", "position", latLng(3, 4), "clusterManagerId", "cm"),
                Map.of("markerId", "m3", "position", latLng(3.5, 4.5), "clusterManagerId", "cm")), List.of(), List.of());
        api(7, "updateCircles", List.of(Map.of("circleId", "c1", "center", latLng(5, 6), "radius", 10.0)), List.of(), List.of());
        api(7, "updatePolygons", List.of(Map.of("polygonId", "pg1", "points", List.of(latLng(0, 0), latLng(1, 1)))), List.of(), List.of());
        api(7, "updatePolylines", List.of(Map.of("polylineId", "pl1", "points", List.of(latLng(0, 0)))), List.of(), List.of());
        api(7, "updateTileOverlays", List.of(Map.of("tileOverlayId", "to1")), List.of(), List.of());
    }

    private static Messages.LatLngData latLng(double latitude, double longitude) {
        return MapConverters.toLatLngData(new LatLng(latitude, longitude));
    }

    /** Creates map id as Flutter does, and listens on its MapsCallbackApi channels as Dart. */
    private MapRenderer create(int id, boolean trackCameraPosition, double width) {
        // Creation params go through the pigeon codec as raw bytes, as the platform view factory
        // expects.
        byte[] params = Messages.MessagesCodec.INSTANCE.encodeMessage(Map.of("trackCameraPosition", trackCameraPosition)).array();
        new MethodChannel(dartSide, "flutter/platform_views").invokeMethod("create", Map.of("id", id, "viewType",
                "plugins.flutter.dev/google_maps_android", "width", width, "height", 300.0, "params", params), null);
        for (String m : ("onCameraMoveStarted onCameraMove onTap onLongPress onCircleTap onPolygonTap onPolylineTap onMarkerTap "
                + "onMarkerDragStart onMarkerDrag onMarkerDragEnd onInfoWindowTap onClusterTap getTileOverlayTile").split(" ")) {
            // Channel names end in the map id, so maps 7 and 8 get separate handlers but log into
            // the same dart list.
            new BasicMessageChannel<>(dartSide, "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi." + m + "." + id,
                    asFieldLists).setMessageHandler((message, reply) -> {
                        dart.add(m + " " + message);
                        reply.reply(answer);
                    });
        }
        return (MapRenderer) activity.getFlutterEngine().getPlatformViewsController().getPlatformViewById(id);
    }

    private List<?> api(int id, String call, Object... args) {
        Object[] reply = new Object[1];
        // Each call sends its arguments as one list and returns the reply list, which holds the
        // result or an error.
        new BasicMessageChannel<>(dartSide, "dev.flutter.pigeon.google_maps_flutter_android.MapsApi." + call + "." + id,
                asFieldLists).send(new ArrayList<>(Arrays.asList(args)), r -> reply[0] = r);
        return (List<?>) reply[0];
    }

    @Test
    public void cameraMovesReachDartWithThePositionWhileTracking() {
        // Map 7 tracks the camera, so its move logs both start and position; map 8 does not, so
        // its move logs only onCameraMoveStarted.
        api(7, "moveCamera", List.of("newLatLngZoom", latLng(5, 6), 12.5));
        create(8, false, 400).move(new CameraPosition(new LatLng(1, 1), 3, 0, 0), 1);
        assertEquals(List.of("onCameraMoveStarted null", "onCameraMove [[0.0, [5.0, 6.0], 0.0, 12.5]]",
                "onCameraMoveStarted null"), dart);
    }

    @Test
    public void tapAndLongPress() {
        renderer.tap(new LatLng(3, 4));
        renderer.longPress(new LatLng(-3, -4));
        assertEquals(List.of("onTap [[3.0, 4.0]]", "onLongPress [[-3.0, -4.0]]"), dart);
    }

    @Test
    public void shapeTapsReachDartUnlessDartNeverAddedTheShape() {
        MapObjectStub polygon = renderer.objects.get(3);
        for (int i = 2; i <= 4; i++) renderer.click(renderer.objects.get(i));
        // A circle added through the delegate and never by Dart is clicked without a log, and once
        // Dart removes pg1 the polygon leaves the renderer and its click logs nothing.
        renderer.click((MapObjectStub) new GoogleMapDelegateProxy(renderer.binder).addCircle(new CircleSpec()));
        api(7, "updatePolygons", List.of(), List.of(), List.of("pg1"));
        renderer.click(polygon);
        assertFalse(renderer.objects.contains(polygon));
        assertEquals(List.of("onCircleTap [c1]", "onPolygonTap [pg1]", "onPolylineTap [pl1]"), dart);
    }

    @Test
    public void markerClickDragAndInfoWindow() {
        MapObjectStub marker = renderer.objects.get(0);
        // m1 has consumeTapEvents set, so the click reports the tap as consumed.
        assertTrue(renderer.click(marker));
        renderer.drag(marker, new LatLng(7, 8));
        renderer.infoWindowClick(marker);
        // Both the click and the long click on the info window log onInfoWindowTap.
        renderer.infoWindowLongClick(marker);
        assertEquals(List.of("onMarkerTap [m1]", "onMarkerDragStart [m1, [1.0, 2.0]]", "onMarkerDrag [m1, [7.0, 8.0]]",
                "onMarkerDragEnd [m1, [7.0, 8.0]]", "onInfoWindowTap [m1]", "onInfoWindowTap [m1]"), dart);
    }

    @Test
    public void cameraUpdatesAndProjection() {
        var camera = new Messages.CameraPositionData();
        camera.target = latLng(10, 20);
        camera.zoom = 3.0;
        camera.tilt = 30.0;
        camera.bearing = 90.0;
        api(7, "moveCamera", List.of("newCameraPosition", camera));
        // With the camera on (10, 20), the target sits at the centre of the 400 x 300 view, which
        // is (200, 150).
        assertEquals(List.of(List.of(200L, 150L)), api(7, "getScreenCoordinate", latLng(10, 20)));
        api(7, "moveCamera", List.of("scrollBy", 40.0, -30.0));
        // Scrolling by (40, -30) moves the camera, so the same point moves to (200 - 40, 150 + 30)
        // = (160, 180).
        assertEquals(List.of(List.of(160L, 180L)), api(7, "getScreenCoordinate", latLng(10, 20)));
        List<?> focus = (List<?>) api(7, "getLatLng", new Messages.TilePoint(100, 50)).get(0);
        api(7, "moveCamera", List.of("zoomBy", 1.0, new Messages.TilePoint(100, 50)));
        // Zooming about a focus point keeps the place under (100, 50) at that pixel after the
        // zoom.
        assertEquals(List.of(List.of(100L, 50L)), api(7, "getScreenCoordinate", latLng((Double) focus.get(0), (Double) focus.get(1))));
        api(7, "moveCamera", List.of("zoomTo", 4.0));
        api(7, "moveCamera", List.of("zoomIn"));
        api(7, "moveCamera", List.of("zoomBy", -0.5));
        api(7, "moveCamera", List.of("newLatLng", latLng(1, 2)));
        // zoomTo 4, zoomIn to 5 and zoomBy -0.5 give 4.5, and newLatLng moves only the target, so
        // tilt 30 and bearing 90 remain.
        assertEquals(List.of(1.0, 2.0, 4.5f, 30f, 90f), List.of(renderer.camera.target.latitude,
                renderer.camera.target.longitude, renderer.camera.zoom, renderer.camera.tilt, renderer.camera.bearing));
        var bounds = new Messages.LatLngBoundsData();
        bounds.southwest = latLng(0, 0);
        bounds.northeast = latLng(10, 20);
        // Padding 50 on each side leaves 300 x 200 pixels for bounds 20 degrees wide and 10 high,
        // and the smaller scale, 300 / 20 = 15 pixels a degree, is the one the note below uses.
        api(7, "moveCamera", List.of("newLatLngBounds", bounds, 50));
        // 15 pixels a degree: 400 x 300 pixels show 26.7 x 20 degrees round (5, 10).
        var region = (List<?>) api(7, "getVisibleRegion").get(0);
        // From centre (5, 10), half of 20 and 26.7 degrees gives latitudes -5 to 15 and longitudes
        // -3.33 to 23.33; the first corner holds the larger values.
        assertEquals(List.of(List.of(15.0, 23.33), List.of(-5.0, -3.33)), List.of(rounded(region.get(0)), rounded(region.get(1))));
    }

    private static List<Double> rounded(Object latLng) {
        List<Double> values = new ArrayList<>();
        // Rounds to two decimals, so 23.333 becomes 23.33.
        for (Object value : (List<?>) latLng) values.add(Math.round((Double) value * 100) / 100.0);
        return values;
    }

    @Test
    public void clusterTap() {
        // Clicking the cluster returns false and sends the manager id, position, bounds and member
        // marker ids.
        assertFalse(renderer.click(renderer.objects.get(1)));
        assertEquals(List.of("onClusterTap [[cm, [3.0, 4.0], [[3.5, 4.5], [3.0, 4.0]], [m2, m3]]]"), dart);
    }

    @Test
    public void snapshotIsPngOfTheRendererOrFailure() {
        byte[] png = (byte[]) api(7, "takeSnapshot").get(0);
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(List.of(400, 300), List.of(bitmap.getWidth(), bitmap.getHeight()));
        create(8, false, 0);
        // Map 8 was created zero pixels wide, and its snapshot replies the error text at index 0.
        assertEquals("Snapshot failure", api(8, "takeSnapshot").get(0));
    }

    @Test
    public void tileRequestReachesDartAndItsTileTheRenderer() {
        var tile = new Messages.TileData();
        tile.width = 256L;
        tile.height = 128L;
        tile.data = new byte[] {1, 2};
        answer = List.of(tile);
        Tile got = renderer.requestTile(renderer.objects.get(5), 5, 6, 7);
        assertEquals(List.of("getTileOverlayTile [to1, [5, 6], 7]"), dart);
        // The tile request carried overlay id, [x, y] and zoom, and Dart's TileData came back as a
        // Tile with the same size and bytes.
        assertEquals(List.of(256, 128, 1, 2), List.of(got.width, got.height, (int) got.data[0], (int) got.data[1]));
        answer = Arrays.asList("error", "no tile", null);
        // An error reply from Dart makes the tile request return NO_TILE.
        assertSame(TileProvider.NO_TILE, renderer.requestTile(renderer.objects.get(5), 5, 6, 7));
    }
}
