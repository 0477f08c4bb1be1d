// Stand-in for the Maps SDK's ITileOverlayDelegate proxy.
package modelinternal;

import android.os.IBinder;

public final class TileOverlayDelegateProxy extends ShapeDelegateProxy implements TileOverlayDelegate {
    public TileOverlayDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 3);
    }
}
