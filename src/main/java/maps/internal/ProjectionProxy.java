/*
 * Implements ProjectionDelegate by sending each conversion to the remote projection as a numbered
 * transaction, using codes 1 to 3.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import dynamic.ObjectHandle;
import dynamic.WrappedValue;
import mapmodel.ViewRegion;
import modelinternal.ParcelUtils;
import remote.RemoteProxy;
import wrappers.ObjectWrappers;

public final class ProjectionProxy extends RemoteProxy implements ProjectionDelegate {
  public ProjectionProxy(IBinder remote) {
    super(remote, "com.google.android.gms.maps.internal.IProjectionDelegate", 1);
  }

  @Override
  public final LatLng fromScreenLocation(WrappedValue location) {
    Parcel p = newParcel();
    ParcelUtils.writeWrapper(p, location);
    Parcel r = transact(p, 1);
    // The reply is decoded into a LatLng here and then recycled, because this method reads the
    // reply itself instead of passing it to ObjectWrappers.fromReply.
    LatLng result = ParcelUtils.readTypedObject(r, LatLng.CREATOR);
    r.recycle();
    return result;
  }

  @Override
  public final ObjectHandle toScreenLocation(LatLng latLng) {
    Parcel p = newParcel();
    ParcelUtils.writeTypedObject(p, latLng);
    return ObjectWrappers.fromReply(transact(p, 2));
  }

  @Override
  public final ViewRegion getVisibleRegion() {
    // The request parcel carries no arguments; the ViewRegion is read from the reply before the
    // reply is recycled.
    Parcel r = transact(newParcel(), 3);
    ViewRegion result = ParcelUtils.readTypedObject(r, ViewRegion.CREATOR);
    r.recycle();
    return result;
  }
}
