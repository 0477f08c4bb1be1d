// Stand-in for the Maps SDK's renderer: keeps the camera, used through a proxy on its binder.
package maps.internal;

import android.os.Parcel;

import com.google.android.gms.maps.model.*;

import modelinternal.*;

public final class MapRenderer extends RemoteStub {
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);

    public MapRenderer() {
        super(GoogleMapDelegateProxy.DESCRIPTOR);
        attachInterface(new GoogleMapDelegateProxy(this), GoogleMapDelegateProxy.DESCRIPTOR);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) return false;
        reply.writeNoException();
        ParcelUtils.writeTypedObject(reply, camera);
        return true;
    }
}
