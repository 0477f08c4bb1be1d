/*
 * Declares paired setters and getters for the map's UI toggles: zoom controls, compass,
 * my-location button, scroll, zoom, tilt and rotate gestures, and the map toolbar. Each setter
 * takes a boolean and each getter returns one.
 */
package maps.internal;

import android.os.IInterface;

public interface UiSettingsDelegate extends IInterface {

  void setZoomControlsEnabled(boolean enabled);

  void setCompassEnabled(boolean enabled);

  void setMyLocationButtonEnabled(boolean enabled);

  void setScrollGesturesEnabled(boolean enabled);

  void setZoomGesturesEnabled(boolean enabled);

  void setTiltGesturesEnabled(boolean enabled);

  void setRotateGesturesEnabled(boolean enabled);

  boolean isZoomControlsEnabled();

  boolean isCompassEnabled();

  boolean isMyLocationButtonEnabled();

  boolean isScrollGesturesEnabled();

  boolean isZoomGesturesEnabled();

  boolean isTiltGesturesEnabled();

  boolean isRotateGesturesEnabled();

  void setMapToolbarEnabled(boolean enabled);

  boolean isMapToolbarEnabled();
}
