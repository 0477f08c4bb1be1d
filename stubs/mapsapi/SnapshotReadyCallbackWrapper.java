// Stand-in for the Maps SDK's ISnapshotReadyCallback wrapper: code 2 delivers the image.
package mapsapi;

import android.graphics.Bitmap;
import android.os.Parcel;

import maps.MapController;
import modelinternal.RemoteStub;
import wrappers.ObjectWrappers;

public final class SnapshotReadyCallbackWrapper extends RemoteStub {
    public final MapController.SnapshotCallback callback;

    public SnapshotReadyCallbackWrapper(MapController.SnapshotCallback callback) {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
        this.callback = callback;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 2) return false;
        callback.onSnapshot((Bitmap) ObjectWrappers.unwrap(ObjectWrappers.asHandle(data.readStrongBinder())));
        reply.writeNoException();
        return true;
    }
}
