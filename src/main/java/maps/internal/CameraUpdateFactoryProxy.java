/*
 * Implements CameraUpdateFactoryDelegate by writing each call's arguments into a parcel and
 * sending it to the remote factory as a numbered transaction through RemoteProxy.transact.
 * Arguments are written in parameter order, and ObjectWrappers.fromReply turns each reply into an
 * ObjectHandle. The remote side reads the parcel in that same order, so reordering the writes or
 * renumbering the codes breaks the call.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import dynamic.ObjectHandle;
import modelinternal.ParcelUtils;
import remote.RemoteProxy;
import wrappers.ObjectWrappers;

public final class CameraUpdateFactoryProxy extends RemoteProxy implements CameraUpdateFactoryDelegate {
  public CameraUpdateFactoryProxy(IBinder remote) {
    // The descriptor string names the remote interface these transactions target.
    super(remote, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 1);
  }

  @Override
  public final ObjectHandle zoomIn() {
    Parcel p = newParcel();
    return ObjectWrappers.fromReply(transact(p, 1));
  }

  @Override
  public final ObjectHandle zoomOut() {
    Parcel p = newParcel();
    return ObjectWrappers.fromReply(transact(p, 2));
  }

  @Override
  public final ObjectHandle scrollBy(float xPixel, float yPixel) {
    Parcel p = newParcel();
    p.writeFloat(xPixel);
    p.writeFloat(yPixel);
    return ObjectWrappers.fromReply(transact(p, 3));
  }

  /**
   * zoomTo uses code 4 and zoomBy uses code 5, the reverse of their order in the interface,
   * because the codes and not the declaration order select the remote method.
   */
  @Override
  public final ObjectHandle zoomTo(float zoom) {
    Parcel p = newParcel();
    p.writeFloat(zoom);
    return ObjectWrappers.fromReply(transact(p, 4));
  }

  @Override
  public final ObjectHandle zoomBy(float amount) {
    Parcel p = newParcel();
    p.writeFloat(amount);
    return ObjectWrappers.fromReply(transact(p, 5));
  }

  @Override
  public final ObjectHandle zoomByAt(float amount, int x, int y) {
    Parcel p = newParcel();
    p.writeFloat(amount);
    p.writeInt(x);
    p.writeInt(y);
    return ObjectWrappers.fromReply(transact(p, 6));
  }

  @Override
  public final ObjectHandle newCameraPosition(CameraPosition cameraPosition) {
    Parcel p = newParcel();
    ParcelUtils.writeTypedObject(p, cameraPosition);
    return ObjectWrappers.fromReply(transact(p, 7));
  }

  @Override
  public final ObjectHandle newLatLng(LatLng value) {
    Parcel p = newParcel();
    ParcelUtils.writeTypedObject(p, value);
    return ObjectWrappers.fromReply(transact(p, 8));
  }

  @Override
  public final ObjectHandle newLatLngZoom(LatLng value, float zoom) {
    Parcel p = newParcel();
    ParcelUtils.writeTypedObject(p, value);
    p.writeFloat(zoom);
    return ObjectWrappers.fromReply(transact(p, 9));
  }

  @Override
  public final ObjectHandle newLatLngBounds(LatLngBounds bounds, int padding) {
    Parcel p = newParcel();
    ParcelUtils.writeTypedObject(p, bounds);
    p.writeInt(padding);
    // The bounds are written before the padding int, following the parameter order.
    return ObjectWrappers.fromReply(transact(p, 10));
  }
}
