// Stand-in for the Maps SDK's PolygonOptions.
package mapmodel;

import android.os.*;

import com.google.android.gms.maps.model.LatLng;

import java.util.*;

public final class PolygonSpec implements Parcelable {
    public final List<LatLng> points = new ArrayList<>();

    public int describeContents() { return 0; }

    /**
     * Only the points; PolygonOptions also writes holes, stroke and fill.
     */
    public void writeToParcel(Parcel dest, int flags) { dest.writeTypedList(points); }
}
