/*
 * Handles a marker-tap binder call. It converts the binder to a MarkerDelegate, wraps it in a
 * MarkerImpl and asks the wrapper's listener whether it handled the tap.
 */
package maps.internal;

import android.os.Parcel;

import mapmodel.MarkerImpl;
import mapsapi.MarkerClickListenerWrapper;
import modelinternal.DelegateHelper;
import modelinternal.MarkerDelegate;
import modelinternal.ParcelUtils;
import modelinternal.RemoteStub;

public abstract class MarkerClickListenerStub extends RemoteStub {
  public MarkerClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    if (code != 1) return false;
    MarkerDelegate marker = DelegateHelper.asMarkerDelegate(data.readStrongBinder());
    ParcelUtils.finishRead(data);
    MarkerClickListenerWrapper wrapper = (MarkerClickListenerWrapper) this;
    MarkerImpl markerImpl = new MarkerImpl(marker);
    boolean result = wrapper.listener.onMarkerClick(markerImpl);
    reply.writeNoException();
    // The listener's boolean goes back to the caller as an int, 1 for true and 0 for false, after
    // the no-exception header.
    reply.writeInt(result ? 1 : 0);
    return true;
  }
}
