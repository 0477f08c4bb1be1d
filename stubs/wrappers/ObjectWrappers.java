// Stand-in for Play services' IObjectWrapper.Stub.asInterface and ObjectWrapper.unwrap.
package wrappers;

import android.os.*;

import dynamic.*;
import remote.RemoteProxy;

public final class ObjectWrappers {
    public static ObjectHandle fromReply(Parcel reply) {
        ObjectHandle handle = asHandle(reply.readStrongBinder());
        reply.recycle();
        return handle;
    }

    public static ObjectHandle asHandle(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(ObjectHandle.DESCRIPTOR);
        return local instanceof ObjectHandle ? (ObjectHandle) local : new HandleProxy(binder);
    }

    public static Object unwrap(ObjectHandle handle) {
        if (handle == null) return null;
        if (handle instanceof WrappedValue) return ((WrappedValue) handle).getValue();
        // Play services instead reads the binder's one private declared field by reflection, and
        // throws only when the binder lacks exactly one such field.
        throw new IllegalArgumentException("Could not unwrap a handle from another process");
    }

    private static final class HandleProxy extends RemoteProxy implements ObjectHandle {
        HandleProxy(IBinder binder) {
            super(binder, DESCRIPTOR, 1);
        }
    }
}
