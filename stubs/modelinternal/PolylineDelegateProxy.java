// Stand-in for the Maps SDK's IPolylineDelegate proxy.
package modelinternal;

import android.os.IBinder;

public final class PolylineDelegateProxy extends ShapeDelegateProxy implements PolylineDelegate {
    public PolylineDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 2);
    }
}
