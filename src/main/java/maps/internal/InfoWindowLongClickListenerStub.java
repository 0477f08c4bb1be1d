/*
 * Handles the info-window long-press binder call. It converts the supplied binder to a
 * MarkerDelegate with DelegateHelper, wraps it in a new MarkerImpl and hands it to
 * onInfoWindowLongClick on the wrapper's listener. No Dart channel is used here; the listener
 * receives the marker directly.
 */
package maps.internal;

import android.os.Parcel;

import mapmodel.MarkerImpl;
import mapsapi.InfoWindowLongClickListenerWrapper;
import modelinternal.DelegateHelper;
import modelinternal.MarkerDelegate;
import modelinternal.ParcelUtils;
import modelinternal.RemoteStub;

public abstract class InfoWindowLongClickListenerStub extends RemoteStub {
  public InfoWindowLongClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    if (code != 1) return false;
    MarkerDelegate marker = DelegateHelper.asMarkerDelegate(data.readStrongBinder());
    ParcelUtils.finishRead(data);
    InfoWindowLongClickListenerWrapper wrapper = (InfoWindowLongClickListenerWrapper) this;
    MarkerImpl markerImpl = new MarkerImpl(marker);
    wrapper.listener.onInfoWindowLongClick(markerImpl);
    reply.writeNoException();
    return true;
  }
}
