// Stand-in for the Maps SDK's CircleOptions.
package mapmodel;

import android.os.*;

import com.google.android.gms.maps.model.LatLng;

import modelinternal.ParcelUtils;

public final class CircleSpec implements Parcelable {
    public LatLng center;
    public double radius;

    public int describeContents() { return 0; }

    /**
     * Only centre and radius; CircleOptions also writes stroke, fill and more.
     */
    public void writeToParcel(Parcel dest, int flags) { ParcelUtils.writeTypedObject(dest, center); dest.writeDouble(radius); }
}
