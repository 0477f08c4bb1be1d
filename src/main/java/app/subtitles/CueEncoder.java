/*
 * Serializes captions plus a duration into bytes: each caption becomes a bundle, the list goes
 * under "c" and the duration under "d", and the bundle is marshalled through a Parcel.
 */
package app.subtitles;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import app.text.Caption;

public final class CueEncoder {
    public static byte[] encode(long durationUs, List cues) {
        ArrayList<Bundle> bundles = new ArrayList<>();
        for (Object cue : cues) {
            // Every element must be a Caption; anything else throws ClassCastException before any
            // parcel is obtained.
            bundles.add(((Caption) cue).toBundle());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", bundles);
        bundle.putLong("d", durationUs);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        // marshall has already copied the bytes out, so the parcel can go back to the pool.
        parcel.recycle();
        return bytes;
    }
}
