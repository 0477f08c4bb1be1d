// Stand-in for the Maps SDK's ICircleDelegate proxy.
package modelinternal;

import android.os.IBinder;

public final class CircleDelegateProxy extends ShapeDelegateProxy implements CircleDelegate {
    public CircleDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 2);
    }
}
