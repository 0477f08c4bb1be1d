// Stand-in for what the Maps SDK's model delegates share.
package modelinternal;

import android.os.IInterface;

public interface ShapeDelegate extends IInterface {
    String getId();

    void remove();
}
