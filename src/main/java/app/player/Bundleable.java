/*
 * Marks types that can be rebuilt from a Bundle through a nested creator.
 */
package app.player;

import android.os.Bundle;

public interface Bundleable {
    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
