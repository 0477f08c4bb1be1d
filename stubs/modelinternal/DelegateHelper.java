// Stand-in for the Maps SDK's I*Delegate.Stub.asInterface: local delegate or proxy.
package modelinternal;

import android.os.*;

import java.util.function.Function;

public final class DelegateHelper {
    @SuppressWarnings("unchecked")
    public static <T> T as(IBinder binder, String descriptor, Function<IBinder, T> proxy) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(descriptor);
        // Unlike Play services, the local interface is cast without first checking its type.
        return local != null ? (T) local : proxy.apply(binder);
    }

    public static MarkerDelegate asMarkerDelegate(IBinder binder) {
        return DelegateHelper.<MarkerDelegate>as(binder, MarkerDelegate.DESCRIPTOR, MarkerDelegateProxy::new);
    }
}
