/*
 * Declares the projection conversions between screen points and LatLng, plus the visible map
 * region; ProjectionProxy implements it over a binder.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

import dynamic.ObjectHandle;
import dynamic.WrappedValue;
import mapmodel.ViewRegion;

public interface ProjectionDelegate extends IInterface {

  LatLng fromScreenLocation(WrappedValue point);

  ObjectHandle toScreenLocation(LatLng latLng);

  ViewRegion getVisibleRegion();
}
