/*
 * Declares the camera-update factory operations, and every one returns an ObjectHandle for the
 * update it builds, the same type GoogleMapDelegate.moveCamera and animateCamera accept.
 * CameraUpdateFactoryProxy implements it by sending each call as a binder transaction.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import dynamic.ObjectHandle;

public interface CameraUpdateFactoryDelegate extends IInterface {

  ObjectHandle zoomIn();

  ObjectHandle zoomOut();

  ObjectHandle scrollBy(float xPixel, float yPixel);

  ObjectHandle zoomBy(float amount);

  ObjectHandle zoomByAt(float amount, int x, int y);

  ObjectHandle zoomTo(float zoom);

  ObjectHandle newCameraPosition(CameraPosition cameraPosition);

  ObjectHandle newLatLng(LatLng latLng);

  ObjectHandle newLatLngZoom(LatLng latLng, float zoom);

  ObjectHandle newLatLngBounds(LatLngBounds bounds, int padding);
}
