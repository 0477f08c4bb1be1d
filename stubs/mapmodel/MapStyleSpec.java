// Stand-in for the Maps SDK's MapStyleOptions.
package mapmodel;

import android.os.*;

public final class MapStyleSpec implements Parcelable {
    public String json;

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) { dest.writeString(json); }
}
