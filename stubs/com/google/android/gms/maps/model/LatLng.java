// Stand-in for the Maps SDK's LatLng.
package com.google.android.gms.maps.model;

import android.os.*;

/**
 * Identity equality here, while the Maps SDK's LatLng compares both coordinates.
 */
public final class LatLng implements Parcelable {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        this.longitude = -180.0 <= longitude && longitude < 180.0 ? longitude : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Parcelable.Creator<LatLng> CREATOR = new Parcelable.Creator<LatLng>() {
        public LatLng createFromParcel(Parcel source) { return new LatLng(source.readDouble(), source.readDouble()); }
        public LatLng[] newArray(int size) { return new LatLng[size]; }
    };
}
