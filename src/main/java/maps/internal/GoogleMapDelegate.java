/*
 * Declares the map operations used across a binder: camera queries and moves, map type and layer
 * toggles, UI settings and projection access, listener registration, adding shapes and overlays
 * from spec objects, padding, snapshot and style. Listener setters take the wrapper classes whose
 * stubs cast themselves back to those wrappers in onTransact, so the wrapper passed here decides
 * which listener those stubs call. Every adder returns a delegate for the created item, such as
 * CircleDelegate, whose getId the click stubs look up in the controller's registries.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import dynamic.ObjectHandle;
import dynamic.WrappedValue;
import mapmodel.CircleSpec;
import mapmodel.MapStyleSpec;
import mapmodel.MarkerSpec;
import mapmodel.PolygonSpec;
import mapmodel.PolylineSpec;
import mapmodel.TileOverlaySpec;
import mapsapi.CameraIdleListenerWrapper;
import mapsapi.CameraMoveListenerWrapper;
import mapsapi.CameraMoveStartedListenerWrapper;
import mapsapi.CircleClickListenerWrapper;
import mapsapi.InfoWindowClickListenerWrapper;
import mapsapi.InfoWindowLongClickListenerWrapper;
import mapsapi.MapClickListenerWrapper;
import mapsapi.MapLongClickListenerWrapper;
import mapsapi.MarkerClickListenerWrapper;
import mapsapi.MarkerDragListenerWrapper;
import mapsapi.MyLocationButtonClickListenerWrapper;
import mapsapi.PolygonClickListenerWrapper;
import mapsapi.PolylineClickListenerWrapper;
import mapsapi.SnapshotReadyCallbackWrapper;
import modelinternal.CircleDelegate;
import modelinternal.MarkerDelegate;
import modelinternal.PolygonDelegate;
import modelinternal.PolylineDelegate;
import modelinternal.TileOverlayDelegate;

public interface GoogleMapDelegate extends IInterface {

  CameraPosition getCameraPosition();

  float getMinZoomLevel();

  float getMaxZoomLevel();

  /**
   * Takes an ObjectHandle such as those the CameraUpdateFactoryDelegate methods return; moveCamera
   * and animateCamera share this argument type.
   */
  void moveCamera(ObjectHandle update);

  void animateCamera(ObjectHandle update);

  void setMapType(int type);

  boolean isTrafficEnabled();

  void setTrafficEnabled(boolean enabled);

  boolean setIndoorEnabled(boolean enabled);

  void setMyLocationEnabled(boolean enabled);

  UiSettingsDelegate getUiSettings();

  ProjectionDelegate getProjection();

  void setOnCameraMoveStartedListener(CameraMoveStartedListenerWrapper listener);

  /**
   * For the camera-move stub, the wrapper's listener has to be a MapController, because that stub
   * casts it and reads trackCameraPosition, map and callbackApi from it.
   */
  void setOnCameraMoveListener(CameraMoveListenerWrapper listener);

  void setOnCameraIdleListener(CameraIdleListenerWrapper listener);

  void setOnMapClickListener(MapClickListenerWrapper listener);

  void setOnMapLongClickListener(MapLongClickListenerWrapper listener);

  void setOnMarkerClickListener(MarkerClickListenerWrapper listener);

  void setOnMarkerDragListener(MarkerDragListenerWrapper listener);

  void setOnInfoWindowClickListener(InfoWindowClickListenerWrapper listener);

  void setOnInfoWindowLongClickListener(InfoWindowLongClickListenerWrapper listener);

  void setOnMyLocationButtonClickListener(MyLocationButtonClickListenerWrapper listener);

  MarkerDelegate addMarker(MarkerSpec options);

  PolylineDelegate addPolyline(PolylineSpec options);

  PolygonDelegate addPolygon(PolygonSpec options);

  TileOverlayDelegate addTileOverlay(TileOverlaySpec options);

  void clear();

  void setPadding(int left, int top, int right, int bottom);

  boolean isBuildingsEnabled();

  void snapshot(SnapshotReadyCallbackWrapper callback, WrappedValue bitmap);

  CircleDelegate addCircle(CircleSpec options);

  /**
   * The circle, polygon and polyline click stubs also need a MapController listener, whose
   * registries turn map ids into Dart ids.
   */
  void setOnCircleClickListener(CircleClickListenerWrapper listener);

  void setMinZoomPreference(float zoom);

  void setBuildingsEnabled(boolean enabled);

  void setMaxZoomPreference(float zoom);

  void setLatLngBoundsForCameraTarget(LatLngBounds bounds);

  boolean setMapStyle(MapStyleSpec style);

  void setOnPolygonClickListener(PolygonClickListenerWrapper listener);

  void setOnPolylineClickListener(PolylineClickListenerWrapper listener);
}
