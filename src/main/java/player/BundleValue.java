/*
 * Declares values that can be restored from a Bundle through a nested creator.
 */
package player;

import android.os.Bundle;

public interface BundleValue {
    interface Creator {
        BundleValue fromBundle(Bundle bundle);
    }
}
