// Stand-in for the Maps SDK's model delegate proxies: remove and getId over a binder.
package modelinternal;

import android.os.*;

import remote.RemoteProxy;

public class ShapeDelegateProxy extends RemoteProxy implements ShapeDelegate {
    private final int idCode;

    public ShapeDelegateProxy(IBinder remote, String descriptor, int idCode) {
        super(remote, descriptor, 1);
        this.idCode = idCode;
    }

    public String getId() {
        Parcel reply = transact(newParcel(), idCode);
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    public void remove() {
        send(1).recycle();
    }
}
