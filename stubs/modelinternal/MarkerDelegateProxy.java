// Stand-in for the Maps SDK's IMarkerDelegate proxy.
package modelinternal;

import android.os.*;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerDelegateProxy extends ShapeDelegateProxy implements MarkerDelegate {
    public MarkerDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 2);
    }

    public LatLng getPosition() {
        Parcel reply = transact(newParcel(), 4);
        LatLng position = ParcelUtils.readTypedObject(reply, LatLng.CREATOR);
        reply.recycle();
        return position;
    }
}
