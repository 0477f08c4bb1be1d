/*
 * Handles the map-ready binder call by resolving the supplied binder to a GoogleMapDelegate,
 * wrapping it in a MapDelegateHolder and passing the holder to the wrapper's callback. The stub
 * must be a MapReadyCallbackWrapper.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import mapsapi.MapDelegateHolder;
import mapsapi.MapReadyCallbackWrapper;
import modelinternal.ParcelUtils;
import modelinternal.RemoteStub;

public abstract class MapReadyCallbackStub extends RemoteStub {
  public MapReadyCallbackStub() {
    super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    if (code != 1) return false;
    IBinder binder = data.readStrongBinder();
    GoogleMapDelegate map;
    if (binder == null) {
      map = null;
    } else {
      // A binder from this process yields its local delegate; otherwise GoogleMapDelegateProxy
      // forwards calls. A null binder leaves map null, and the holder then wraps null.
      IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
      map = local instanceof GoogleMapDelegate ? (GoogleMapDelegate) local : new GoogleMapDelegateProxy(binder);
    }
    ParcelUtils.finishRead(data);
    MapReadyCallbackWrapper wrapper = (MapReadyCallbackWrapper) this;
    MapDelegateHolder holder = new MapDelegateHolder(map);
    wrapper.callback.onMapReady(holder);
    reply.writeNoException();
    return true;
  }
}
