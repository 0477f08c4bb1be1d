/*
 * Declares the map view operations: getting the view as an ObjectHandle, forwarding lifecycle
 * events and saved state, and requesting the map asynchronously through a MapReadyCallbackWrapper,
 * whose stub delivers a MapDelegateHolder.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;

import dynamic.ObjectHandle;
import mapsapi.MapReadyCallbackWrapper;

public interface MapViewDelegate extends IInterface {

  ObjectHandle getView();

  void onCreate(Bundle savedInstanceState);

  void onResume();

  void onPause();

  void onDestroy();

  void onLowMemory();

  void onSaveInstanceState(Bundle outState);

  void getMapAsync(MapReadyCallbackWrapper callback);
}
