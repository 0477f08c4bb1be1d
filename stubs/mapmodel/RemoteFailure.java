// Stand-in for the Maps SDK's RuntimeRemoteException.
package mapmodel;

import android.os.RemoteException;

public final class RemoteFailure extends RuntimeException {
    public RemoteFailure(RemoteException cause) {
        super(cause);
    }
}
