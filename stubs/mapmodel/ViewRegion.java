// Stand-in for the Maps SDK's VisibleRegion.
package mapmodel;

import android.os.*;

import com.google.android.gms.maps.model.*;

public final class ViewRegion implements Parcelable {
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    public ViewRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
    }

    public int describeContents() { return 0; }

    /**
     * Writes the four corners and the bounds back to back with no SafeParcelable header, unlike
     * VisibleRegion; CREATOR reads them back in this same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        for (LatLng p : new LatLng[] {nearLeft, nearRight, farLeft, farRight}) p.writeToParcel(dest, flags);
        latLngBounds.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<ViewRegion> CREATOR = new Parcelable.Creator<ViewRegion>() {
        public ViewRegion createFromParcel(Parcel s) {
            Parcelable.Creator<LatLng> c = LatLng.CREATOR;
            return new ViewRegion(c.createFromParcel(s), c.createFromParcel(s), c.createFromParcel(s), c.createFromParcel(s), LatLngBounds.CREATOR.createFromParcel(s));
        }

        public ViewRegion[] newArray(int size) { return new ViewRegion[size]; }
    };
}
