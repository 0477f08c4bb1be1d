/*
 * Bundle values rebuilt by a creator whose fromBundle just forwards to restoreFromBundle, so one
 * lambda serves both creator interfaces.
 */
package player;

import android.os.Bundle;

public interface Restorable extends BundleValue {
    interface Creator extends BundleValue.Creator {
        Restorable restoreFromBundle(Bundle bundle);

        @Override
        default BundleValue fromBundle(Bundle bundle) {
            return restoreFromBundle(bundle);
        }
    }
}
