// Stand-in for the Maps SDK's MapView and its renderer: a view whose binder serves the map calls that the app makes
// from what the app gave it (camera, listeners, objects, tile providers), and the calls a user's gesture causes,
// which reach the app's listener wrappers as the SDK's transactions. Its projection is a plain latitude/longitude
// grid, 256 * 2^zoom pixels round the world, with the camera target at the view's centre; cameraUpdates stands in
// for the SDK's camera update factory.
package maps.internal;

import android.content.Context;
import android.graphics.*;
import android.os.*;
import android.view.View;

import com.google.android.gms.maps.model.*;

import dynamic.WrappedValue;
import mapmodel.ViewRegion;
import mapsapi.MapReadyCallbackWrapper;
import modelinternal.*;
import remote.RemoteProxy;
import wrappers.ObjectWrappers;

import java.util.*;
import java.util.function.Function;

public final class MapRenderer extends View {
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    public final List<MapObjectStub> objects = new ArrayList<>();
    private final Map<Integer, IBinder> listeners = new HashMap<>();
    private int nextId;

    public final RemoteStub binder = new RemoteStub(GoogleMapDelegateProxy.DESCRIPTOR) {
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply) {
            return serve(code, data, reply);
        }
    };

    private final RemoteStub projection = new RemoteStub("com.google.android.gms.maps.internal.IProjectionDelegate") {
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply) {
            reply.writeNoException();
            int width = getWidth(), height = getHeight();
            if (code == 1) {
                Point p = (Point) unwrap(data);
                ParcelUtils.writeTypedObject(reply, at(p.x, p.y));
            } else if (code == 2) {
                LatLng l = ParcelUtils.readTypedObject(data, LatLng.CREATOR);
                double scale = scale(camera.zoom);
                reply.writeStrongBinder(WrappedValue.wrap(new Point(
                        (int) Math.round(width / 2.0 + (l.longitude - camera.target.longitude) * scale),
                        (int) Math.round(height / 2.0 - (l.latitude - camera.target.latitude) * scale))));
            } else {
                LatLng nearLeft = at(0, height), farRight = at(width, 0);
                ParcelUtils.writeTypedObject(reply, new ViewRegion(nearLeft, at(width, height), at(0, 0), farRight,
                        new LatLngBounds(nearLeft, farRight)));
            }
            return true;
        }
    };

    public static final IBinder cameraUpdates = new RemoteStub("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate") {
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply) {
            Function<MapRenderer, CameraPosition> update = cameraUpdate(code, data);
            reply.writeNoException();
            reply.writeStrongBinder(WrappedValue.wrap(update));
            return true;
        }
    };

    public MapRenderer(Context context) {
        super(context);
        binder.attachInterface(new GoogleMapDelegateProxy(binder), GoogleMapDelegateProxy.DESCRIPTOR);
    }

    /** Pixels a degree at this zoom. */
    private static double scale(double zoom) {
        return 256 * Math.pow(2, zoom) / 360;
    }

    /** The position at view point (x, y) when the camera is at target and zoom. */
    private LatLng at(double x, double y, LatLng target, double zoom) {
        // Latitude follows y linearly here, where the SDK's Mercator projection stretches it
        // toward the poles; at zoom 2 the scale is about 2.84 pixels a degree, so 100 pixels off
        // centre is about 35.2 degrees.
        return new LatLng(target.latitude - (y - getHeight() / 2.0) / scale(zoom),
                target.longitude + (x - getWidth() / 2.0) / scale(zoom));
    }

    private LatLng at(double x, double y) {
        return at(x, y, camera.target, camera.zoom);
    }

    private CameraPosition to(LatLng target, double zoom) {
        return new CameraPosition(target, (float) zoom, camera.tilt, camera.bearing);
    }

    /** Reads a camera update's arguments in the order of its code, and returns how it moves a map's camera. */
    private static Function<MapRenderer, CameraPosition> cameraUpdate(int code, Parcel data) {
        switch (code) {
            case 1:
            case 2:
            case 5:
                float by = code == 5 ? data.readFloat() : code == 1 ? 1 : -1;
                return r -> r.to(r.camera.target, r.camera.zoom + by);
            case 3:
                float x = data.readFloat(), y = data.readFloat();
                return r -> r.to(r.at(r.getWidth() / 2.0 + x, r.getHeight() / 2.0 + y), r.camera.zoom);
            case 4:
                float zoom = data.readFloat();
                return r -> r.to(r.camera.target, zoom);
            case 6:
                float amount = data.readFloat();
                int focusX = data.readInt(), focusY = data.readInt();
                // The position under the focus stays there.
                return r -> r.to(r.at(r.getWidth() - focusX, r.getHeight() - focusY, r.at(focusX, focusY), r.camera.zoom + amount),
                        r.camera.zoom + amount);
            case 7:
                CameraPosition position = ParcelUtils.readTypedObject(data, CameraPosition.CREATOR);
                return r -> position;
            case 8:
            case 9:
                LatLng target = ParcelUtils.readTypedObject(data, LatLng.CREATOR);
                Float newZoom = code == 9 ? data.readFloat() : null;
                return r -> r.to(target, newZoom == null ? r.camera.zoom : newZoom);
            default:
                // Fits the bounds on the linear grid, not Mercator: a 512 by 512 view with no
                // padding and bounds 90 degrees wide and 45 high gives min(5.69, 11.38) / 0.711 =
                // 8, so zoom 3.
                LatLngBounds b = ParcelUtils.readTypedObject(data, LatLngBounds.CREATOR);
                int padding = data.readInt();
                // The largest zoom that shows the bounds inside the padding.
                return r -> r.to(new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
                        (b.southwest.longitude + b.northeast.longitude) / 2), Math.log(Math.min(
                        (r.getWidth() - 2 * padding) / (b.northeast.longitude - b.southwest.longitude),
                        (r.getHeight() - 2 * padding) / (b.northeast.latitude - b.southwest.latitude)) / scale(0)) / Math.log(2));
        }
    }

    private static Object unwrap(Parcel data) {
        return ObjectWrappers.unwrap(ObjectWrappers.asHandle(data.readStrongBinder()));
    }

    @SuppressWarnings("unchecked")
    private boolean serve(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, camera);
                return true;
            case 4:
                move(((Function<MapRenderer, CameraPosition>) unwrap(data)).apply(this), 3);
                break;
            case 9:
            case 10:
            case 11:
            case 13:
            case 35:
                MapObjectStub object = new MapObjectStub(code == 9 ? PolylineDelegate.DESCRIPTOR
                        : code == 10 ? PolygonDelegate.DESCRIPTOR : code == 11 ? MarkerDelegate.DESCRIPTOR
                        : code == 13 ? TileOverlayDelegate.DESCRIPTOR : CircleDelegate.DESCRIPTOR, "o" + nextId++, objects);
                data.readInt();
                // Only a marker's or circle's position and an overlay's tile provider are kept;
                // points and styling are dropped, though the SDK's map draws them.
                if (code == 11 || code == 35) object.position = ParcelUtils.readTypedObject(data, LatLng.CREATOR);
                if (code == 13) object.tileProvider = (TileProvider) unwrap(data);
                objects.add(object);
                reply.writeNoException();
                reply.writeStrongBinder(object);
                return true;
            case 26:
                reply.writeNoException();
                reply.writeStrongBinder(projection);
                return true;
            case 38:
                IBinder callback = data.readStrongBinder();
                Bitmap bitmap = null;
                if (getWidth() > 0 && getHeight() > 0) {
                    bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    draw(new Canvas(bitmap));
                }
                call(callback, 2, WrappedValue.wrap(bitmap));
                break;
            case 28: case 29: case 30: case 31: case 32: case 84: case 85: case 87: case 89: case 96: case 97:
                listeners.put(code, data.readStrongBinder());
                break;
            // Other codes, such as animateCamera (5), clear (14) and the idle listener (99), are
            // refused here, so no idle call ever follows a move as it does in the SDK.
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }

    private static Parcel call(IBinder to, int code, Object... args) {
        return to == null ? null : new RemoteProxy(to, ((Binder) to).getInterfaceDescriptor(), 1).send(code, args);
    }

    private Parcel call(int listener, int code, Object... args) {
        return call(listeners.get(listener), code, args);
    }

    /** Hands the map to the callback, as MapView.getMapAsync does. */
    public void getMapAsync(MapReadyCallbackWrapper callback) {
        // Calls back at once on this thread, where the SDK calls back later on the main thread.
        call(callback, 1, binder);
    }

    public void tap(LatLng point) {
        call(28, 1, point);
    }

    public void longPress(LatLng point) {
        call(29, 1, point);
    }

    /** A tap on a marker or shape; returns the marker listener's answer (false for shapes). */
    public boolean click(MapObjectStub object) {
        String kind = object.getInterfaceDescriptor();
        // A false answer does not centre the camera or open an info window, as the SDK's default
        // handling does.
        Parcel reply = call(kind.equals(MarkerDelegate.DESCRIPTOR) ? 30 : kind.equals(CircleDelegate.DESCRIPTOR) ? 89
                : kind.equals(PolygonDelegate.DESCRIPTOR) ? 85 : 87, 1, object);
        return reply != null && reply.dataAvail() > 0 && reply.readInt() != 0;
    }

    public void drag(MapObjectStub marker, LatLng to) {
        call(31, 1, marker);
        marker.position = to;
        call(31, 2, marker);
        call(31, 3, marker);
    }

    public void infoWindowClick(MapObjectStub marker) {
        call(32, 1, marker);
    }

    public void infoWindowLongClick(MapObjectStub marker) {
        call(84, 1, marker);
    }

    /** A camera move for a reason (1: gesture, 3: the app's moveCamera). */
    public void move(CameraPosition to, int reason) {
        call(96, 1, reason);
        camera = to;
        call(97, 1);
    }

    public Tile requestTile(MapObjectStub tileOverlay, int x, int y, int zoom) {
        return tileOverlay.tileProvider.getTile(x, y, zoom);
    }
}
