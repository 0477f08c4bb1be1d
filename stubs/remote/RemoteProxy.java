// Stand-in for Play services' binder proxy base (BaseProxy).
package remote;

import android.os.*;

import mapmodel.RemoteFailure;

public class RemoteProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor, int replyHeader) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel newParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected final Parcel transact(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            if (!remote.transact(code, data, reply, 0)) throw new RemoteException("Transaction " + code + " not handled");
            reply.setDataPosition(0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw new RemoteFailure(e);
        } finally {
            data.recycle();
        }
    }
}
