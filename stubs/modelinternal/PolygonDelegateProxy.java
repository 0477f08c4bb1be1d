// Stand-in for the Maps SDK's IPolygonDelegate proxy.
package modelinternal;

import android.os.IBinder;

public final class PolygonDelegateProxy extends ShapeDelegateProxy implements PolygonDelegate {
    public PolygonDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 2);
    }
}
