// Stand-in for Play services' parcel helpers: typed objects and binders in parcels.
package modelinternal;

import android.os.*;

public final class ParcelUtils {
    public static void finishRead(Parcel data) {
        if (data.dataAvail() > 0) throw new BadParcelableException("Parcel data not fully consumed, unread size: " + data.dataAvail());
    }

    public static <T> T readTypedObject(Parcel data, Parcelable.Creator<T> creator) {
        return data.readInt() == 0 ? null : creator.createFromParcel(data);
    }

    public static void writeTypedObject(Parcel data, Parcelable value) {
        data.writeInt(value == null ? 0 : 1);
        if (value != null) value.writeToParcel(data, 0);
    }

    public static void writeWrapper(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
