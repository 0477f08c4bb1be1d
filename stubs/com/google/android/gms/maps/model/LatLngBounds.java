// Stand-in for the Maps SDK's LatLngBounds: south-west and north-east corners.
package com.google.android.gms.maps.model;

import android.os.*;

import java.util.Collection;

public final class LatLngBounds implements Parcelable {
    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * Unlike the Maps SDK, which throws when the south-west latitude exceeds the north-east one,
     * corners aren't checked here.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static LatLngBounds including(Collection<LatLng> points) {
        double south = 90, north = -90, west = 180, east = -180;
        for (LatLng p : points) {
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            west = Math.min(west, p.longitude);
            east = Math.max(east, p.longitude);
        }
        return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        southwest.writeToParcel(dest, flags);
        northeast.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<LatLngBounds> CREATOR = new Parcelable.Creator<LatLngBounds>() {
        public LatLngBounds createFromParcel(Parcel s) { return new LatLngBounds(LatLng.CREATOR.createFromParcel(s), LatLng.CREATOR.createFromParcel(s)); }
        public LatLngBounds[] newArray(int size) { return new LatLngBounds[size]; }
    };
}
