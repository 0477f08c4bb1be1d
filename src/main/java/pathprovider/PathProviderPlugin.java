/*
 * Plugin that implements both path API interfaces and holds the Android context given at
 * construction.
 */
package pathprovider;

import android.content.Context;

public class PathProviderPlugin implements PathMessages.PathHostApi, PathMessages.PathProviderApi {
    public final Context context;

    public PathProviderPlugin(Context context) {
        this.context = context;
    }
}
