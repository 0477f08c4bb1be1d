// Stand-in for Play services' IObjectWrapper: an object handed across a binder.
package dynamic;

import android.os.IInterface;

public interface ObjectHandle extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
}
