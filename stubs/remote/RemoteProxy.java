// Stand-in for Play services' binder proxy base (BaseProxy).
package remote;

import android.os.*;

import mapmodel.RemoteFailure;
import modelinternal.ParcelUtils;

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

    protected final Parcel newParcel(Object... args) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        for (Object a : args) {
            if (a instanceof Integer) data.writeInt((Integer) a);
            else if (a instanceof Float) data.writeFloat((Float) a);
            else if (a instanceof Boolean) data.writeInt((Boolean) a ? 1 : 0);
            else if (a instanceof Parcelable) ParcelUtils.writeTypedObject(data, (Parcelable) a);
            else ParcelUtils.writeWrapper(data, (IInterface) a);
        }
        return data;
    }

    /** Sends call code with its arguments written in order, and returns the reply. */
    public final Parcel send(int code, Object... args) {
        return transact(newParcel(args), code);
    }

    protected final Parcel transact(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            // Play services' proxy ignores the boolean that transact returns and declares
            // RemoteException. This stub fails when transact returns false and rethrows
            // RemoteException as an unchecked RemoteFailure.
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
