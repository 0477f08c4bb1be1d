// Stand-in for the Maps SDK's MarkerOptions.
package mapmodel;

import android.os.*;

import com.google.android.gms.maps.model.LatLng;

import modelinternal.ParcelUtils;

public final class MarkerSpec implements Parcelable {
    public LatLng position;

    public int describeContents() { return 0; }

    /**
     * Only the position; MarkerOptions also writes title, icon and more.
     */
    public void writeToParcel(Parcel dest, int flags) { ParcelUtils.writeTypedObject(dest, position); }
}
