package maps;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.*;

import com.google.android.gms.maps.model.*;
import dynamic.WrappedValue;
import id.flutter.flutter_background_service.MainActivity;
import maps.internal.*;
import mapplugin.Messages;
import mapsapi.*;
import modelinternal.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final mapplugin.MapController plugin = new mapplugin.MapController(activity.getFlutterEngine().getDartExecutor(), "7");
    private final List<String> dart = new ArrayList<>();
    private final MapRenderer renderer = new MapRenderer();

    {
        listen(null, "onCameraMoveStarted onCameraMove onTap onLongPress onCircleTap onPolygonTap onPolylineTap onMarkerTap "
                + "onMarkerDragStart onMarkerDrag onMarkerDragEnd onInfoWindowTap onClusterTap");
    }

    private void listen(Object answer, String methods) {
        var asFieldLists = new Messages.MessagesCodec() {
            @Override
            protected Object readValueOfType(byte type, java.nio.ByteBuffer b) {
                return type < 0 ? readValue(b) : super.readValueOfType(type, b);
            }
        };
        for (String m : methods.split(" ")) {
            new io.flutter.plugin.common.BasicMessageChannel<>(activity.getFlutterEngine().getDartExecutor().getDartSide(),
                    "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi." + m + ".7", asFieldLists)
                    .setMessageHandler((msg, reply) -> {
                        dart.add(m + " " + msg);
                        reply.reply(answer);
                    });
        }
    }

    private static Parcel transact(IBinder b, int code, Object... args) throws Exception {
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken(b.getInterfaceDescriptor());
        for (Object a : args) {
            if (a instanceof IBinder) data.writeStrongBinder((IBinder) a);
            else ParcelUtils.writeTypedObject(data, (Parcelable) a);
        }
        if (!b.transact(code, data, reply, 0)) return null;
        reply.readException();
        return reply;
    }

    private static MapObjectStub shape(String descriptor, String id) {
        return new MapObjectStub(descriptor, id, new LatLng(1, 2));
    }

    @Test
    public void cameraMoveStartedAndMove() throws Exception {
        transact(new MapReadyCallbackWrapper(plugin), 1, renderer);
        transact(new CameraMoveStartedListenerWrapper(plugin), 1);
        var move = new CameraMoveListenerWrapper(plugin);
        transact(move, 1);
        plugin.trackCameraPosition = true;
        renderer.camera = new CameraPosition(new LatLng(5, 6), 12.5f, 30, 90);
        transact(move, 1);
        assertEquals(List.of("onCameraMoveStarted null", "onCameraMove [[90.0, [5.0, 6.0], 30.0, 12.5]]"), dart);
    }

    @Test
    public void tapAndLongPress() throws Exception {
        transact(new MapClickListenerWrapper(plugin), 1, new LatLng(3, 4));
        transact(new MapLongClickListenerWrapper(plugin), 1, new LatLng(-3, -4));
        assertEquals(List.of("onTap [[3.0, 4.0]]", "onLongPress [[-3.0, -4.0]]"), dart);
    }

    @Test
    public void shapeTaps() throws Exception {
        plugin.circles.dartIdsByMapId.put("s", "c");
        plugin.polygons.dartIdsByMapId.put("s", "pg");
        plugin.polylines.dartIdsByMapId.put("s", "pl");
        var circle = new CircleClickListenerWrapper(plugin);
        transact(circle, 1, shape(CircleDelegate.DESCRIPTOR, "s"));
        transact(new PolygonClickListenerWrapper(plugin), 1, shape(PolygonDelegate.DESCRIPTOR, "s"));
        transact(new PolylineClickListenerWrapper(plugin), 1, shape(PolylineDelegate.DESCRIPTOR, "s"));
        assertNotNull(transact(circle, 1, shape(CircleDelegate.DESCRIPTOR, "x")));
        assertEquals(List.of("onCircleTap [c]", "onPolygonTap [pg]", "onPolylineTap [pl]"), dart);
        assertNull(transact(new PolygonClickListenerWrapper(plugin), 2));
    }

    @Test
    public void markerEvents() throws Exception {
        plugin.markers.dartIdsByMapId.put("m0", "mk");
        plugin.markers.controllersById.put("mk", new mapplugin.ShapeItem(true));
        var marker = shape(MarkerDelegate.DESCRIPTOR, "m0");
        var click = new MarkerClickListenerWrapper(plugin);
        assertEquals(1, transact(click, 1, marker).readInt());
        assertEquals(0, transact(click, 1, shape(MarkerDelegate.DESCRIPTOR, "m9")).readInt());
        for (int code = 1; code <= 3; code++) transact(new MarkerDragListenerWrapper(plugin), code, marker);
        transact(new InfoWindowClickListenerWrapper(plugin), 1, marker);
        plugin.infoWindowLongClickListener = m -> dart.add("long " + m.getId());
        transact(new InfoWindowLongClickListenerWrapper(plugin), 1, marker);
        assertEquals(List.of("onMarkerTap [mk]", "onMarkerDragStart [mk, [1.0, 2.0]]",
                "onMarkerDrag [mk, [1.0, 2.0]]", "onMarkerDragEnd [mk, [1.0, 2.0]]",
                "onInfoWindowTap [mk]", "long m0"), dart);
    }

    @Test
    public void mapReadyLocalOrProxy() throws Exception {
        Object local = renderer.queryLocalInterface(renderer.getInterfaceDescriptor());
        var ready = new MapReadyCallbackWrapper(plugin);
        transact(ready, 1, renderer);
        assertSame(local, plugin.map.delegate);
        renderer.attachInterface(null, "");
        transact(ready, 1, renderer);
        assertNotSame(local, plugin.map.delegate);
    }

    private static final class Remote extends Binder {
        String descriptor = "ICameraUpdateFactoryDelegate";
        Parcel seen = Parcel.obtain();
        Object answer;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("com.google.android.gms.maps.internal." + descriptor);
            seen.setDataSize(0);
            seen.writeInt(code);
            seen.appendFrom(data, data.dataPosition(), data.dataAvail());
            seen.setDataPosition(0);
            reply.writeNoException();
            if (answer instanceof IBinder) reply.writeStrongBinder((IBinder) answer);
            else ParcelUtils.writeTypedObject(reply, (Parcelable) answer);
            return true;
        }
    }

    @Test
    public void proxyCodesAndArguments() {
        var remote = new Remote();
        Parcel in = remote.seen;
        var handle = WrappedValue.wrap("u");
        remote.answer = handle;
        assertSame(handle, new CameraUpdateFactoryProxy(remote).zoomByAt(2f, 100, 200));
        assertEquals(List.of(6, 2f, 100, 200), List.of(in.readInt(), in.readFloat(), in.readInt(), in.readInt()));
        var projection = new ProjectionProxy(remote);
        remote.descriptor = "IProjectionDelegate";
        remote.answer = new LatLng(7, 8);
        var point = WrappedValue.wrap("p");
        assertEquals(8, projection.fromScreenLocation(point).longitude, 0);
        assertEquals(List.of(1, point), List.of(in.readInt(), in.readStrongBinder()));
        remote.answer = handle;
        assertSame(handle, projection.toScreenLocation(new LatLng(5, 6)));
        assertEquals(List.of(2, 1, 5.0), List.of(in.readInt(), in.readInt(), LatLng.CREATOR.createFromParcel(in).latitude));
        LatLng a = new LatLng(0, 0), b = new LatLng(1, 1);
        remote.answer = new mapmodel.ViewRegion(a, b, a, b, new LatLngBounds(a, b));
        assertEquals(1, projection.getVisibleRegion().nearRight.latitude, 0);
        assertEquals(3, in.readInt());
    }

    @Test
    public void clusterTap() {
        var clusters = new clusterviews.ClusterMarkerRenderer();
        clusters.clickListener = new mapsplugin.ClusterHandler(plugin.callbackApi);
        var cluster = new clustering.ItemCluster(new LatLng(1, 1));
        cluster.items.add(new mapsplugin.ClusterItemMarker("c1", "m1", new LatLng(0, 3)));
        cluster.items.add(new mapsplugin.ClusterItemMarker("c2", "m2", new LatLng(2, 0)));
        var tapped = new mapmodel.MarkerImpl(shape(MarkerDelegate.DESCRIPTOR, "m0"));
        var empty = new mapmodel.MarkerImpl(shape(MarkerDelegate.DESCRIPTOR, "m1"));
        var byMarker = clusters.markerCache.clustersByMarker;
        byMarker.put(tapped, cluster);
        byMarker.put(empty, new clustering.ItemCluster(new LatLng(0, 0)));
        var click = new app.bridge.MultiCallback(0, clusters);
        assertFalse(click.onMarkerClick(empty));
        assertFalse(click.onMarkerClick(tapped));
        assertEquals(List.of("onClusterTap [[c1, [1.0, 1.0], [[2.0, 3.0], [0.0, 0.0]], [m1, m2]]]"), dart);
    }

    @Test
    public void snapshotPngOrFailure() throws Exception {
        Object[] out = new Object[1];
        var callback = new SnapshotReadyCallbackWrapper(new unnamed.TaskDispatcher(0,
                new mapsplugin.MapsMessages.Result<byte[]>() {
                    public void success(byte[] bytes) { out[0] = bytes; }
                    public void error(Throwable error) { out[0] = ((Messages.FlutterError) error).code; }
                }));
        var bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        transact(callback, 2, WrappedValue.wrap(bitmap));
        assertEquals("PNG", new String((byte[]) out[0], 1, 3));
        assertTrue(bitmap.isRecycled());
        transact(callback, 2, WrappedValue.wrap(null));
        assertEquals("Snapshot failure", out[0]);
    }

    @Test
    public void tileRequest() {
        var tiles = new TileController(plugin.callbackApi, "o1", new Handler(Looper.getMainLooper()));
        assertSame(TileProvider.NO_TILE, tiles.getTile(5, 6, 7));
        var tile = new Messages.TileData();
        tile.width = 256L;
        tile.height = 128L;
        tile.data = new byte[] {1, 2};
        listen(List.of(tile), "getTileOverlayTile");
        var got = tiles.getTile(5, 6, 7);
        assertEquals(List.of("getTileOverlayTile [o1, [5, 6], 7]"), dart);
        assertEquals(List.of(256, 128), List.of(got.width, got.height));
        assertArrayEquals(new byte[] {1, 2}, got.data);
    }

    @Test
    public void tileReplyBranches() {
        Object[] out = new Object[1];
        var reply = new app.media.DatabaseCallbacks(new bridge.Api.ResultHandler() {
            public void success(bridge.Api.Response r) {}
            public void error(Throwable e) { out[0] = ((Messages.FlutterError) e).code; }
        }, 8, "tiles");
        Object[][] cases = {{Arrays.asList("bad-tile", "no tile", null), "bad-tile"},
                {Arrays.asList((Object) null), "null-error"}, {null, "channel-error"}};
        for (Object[] c : cases) {
            reply.reply(c[0]);
            assertEquals(c[1], out[0]);
        }
    }
}
