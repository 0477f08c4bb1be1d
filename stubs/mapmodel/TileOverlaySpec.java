// Stand-in for the Maps SDK's TileOverlayOptions.
package mapmodel;

import android.os.*;

import com.google.android.gms.maps.model.TileProvider;

import dynamic.WrappedValue;

public final class TileOverlaySpec implements Parcelable {
    public TileProvider tileProvider;

    public int describeContents() { return 0; }

    /**
     * Only the provider; TileOverlayOptions also writes z-index, visibility and more.
     */
    public void writeToParcel(Parcel dest, int flags) { dest.writeStrongBinder(WrappedValue.wrap(tileProvider)); }
}
