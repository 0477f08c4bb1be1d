/*
 * Handles the three marker-drag binder calls, each carrying the dragged marker's binder: code 1
 * starts a drag, 2 reports movement and 3 ends it. Each case converts the binder with
 * DelegateHelper, wraps it in a new MarkerImpl and calls the matching listener method on the
 * MarkerDragListenerWrapper. Any other code returns false.
 */
package maps.internal;

import android.os.Parcel;

import mapmodel.MarkerImpl;
import mapsapi.MarkerDragListenerWrapper;
import modelinternal.DelegateHelper;
import modelinternal.MarkerDelegate;
import modelinternal.ParcelUtils;
import modelinternal.RemoteStub;

public abstract class MarkerDragListenerStub extends RemoteStub {
  public MarkerDragListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    switch (code) {
      case 1:
        // onMarkerDragStart
        MarkerDelegate startDelegate = DelegateHelper.asMarkerDelegate(data.readStrongBinder());
        // finishRead runs before the listener is called, so the parcel has been fully read before
        // listener code runs.
        ParcelUtils.finishRead(data);
        ((MarkerDragListenerWrapper) this).listener.onMarkerDragStart(new MarkerImpl(startDelegate));
        reply.writeNoException();
        return true;
      case 2:
        // onMarkerDrag
        MarkerDelegate dragDelegate = DelegateHelper.asMarkerDelegate(data.readStrongBinder());
        ParcelUtils.finishRead(data);
        ((MarkerDragListenerWrapper) this).listener.onMarkerDrag(new MarkerImpl(dragDelegate));
        reply.writeNoException();
        return true;
      case 3:
        // onMarkerDragEnd
        MarkerDelegate endDelegate = DelegateHelper.asMarkerDelegate(data.readStrongBinder());
        ParcelUtils.finishRead(data);
        ((MarkerDragListenerWrapper) this).listener.onMarkerDragEnd(new MarkerImpl(endDelegate));
        reply.writeNoException();
        return true;
      // An unknown code returns false without reading the parcel or writing a reply.
      default:
        return false;
    }
  }
}
