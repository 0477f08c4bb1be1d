/*
 * Handles the info-window tap binder call. It converts the supplied binder to a MarkerDelegate
 * through DelegateHelper, wraps it in a MarkerImpl and passes it to the wrapper's listener. The
 * stub must be an InfoWindowClickListenerWrapper, and any code other than 1 returns false.
 */
package maps.internal;

import android.os.Parcel;

import mapmodel.MarkerImpl;
import mapsapi.InfoWindowClickListenerWrapper;
import modelinternal.DelegateHelper;
import modelinternal.MarkerDelegate;
import modelinternal.ParcelUtils;
import modelinternal.RemoteStub;

public abstract class InfoWindowClickListenerStub extends RemoteStub {
  public InfoWindowClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    if (code != 1) return false;
    MarkerDelegate marker = DelegateHelper.asMarkerDelegate(data.readStrongBinder());
    ParcelUtils.finishRead(data);
    InfoWindowClickListenerWrapper wrapper = (InfoWindowClickListenerWrapper) this;
    MarkerImpl markerImpl = new MarkerImpl(marker);
    wrapper.listener.onInfoWindowClick(markerImpl);
    reply.writeNoException();
    return true;
  }
}
