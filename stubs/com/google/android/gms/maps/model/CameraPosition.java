// Stand-in for the Maps SDK's CameraPosition.
package com.google.android.gms.maps.model;

import android.os.*;

public final class CameraPosition implements Parcelable {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    /**
     * Unlike the Maps SDK, a null target or tilt outside 0–90 isn't rejected, nor bearing wrapped.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        target.writeToParcel(dest, flags);
        dest.writeFloat(zoom);
        dest.writeFloat(tilt);
        dest.writeFloat(bearing);
    }

    public static final Parcelable.Creator<CameraPosition> CREATOR = new Parcelable.Creator<CameraPosition>() {
        public CameraPosition createFromParcel(Parcel s) { return new CameraPosition(LatLng.CREATOR.createFromParcel(s), s.readFloat(), s.readFloat(), s.readFloat()); }
        public CameraPosition[] newArray(int size) { return new CameraPosition[size]; }
    };
}
