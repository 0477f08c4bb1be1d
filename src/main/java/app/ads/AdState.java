/*
 * Holds an ad schedule as immutable values: ad groups, a resume position, a duration and a removed
 * count. Both the whole state and each group can be rebuilt from a Bundle through Creator
 * instances.
 */
package app.ads;

import android.net.Uri;

import java.util.ArrayList;

import app.compat.ExtractorFactory;
import app.player.Bundleable;

public final class AdState implements Bundleable {
    /**
     * Bundle keys for the top-level fields; whatever writes a bundle and whatever reads it must
     * agree on these strings.
     */
    public static final String FIELD_GROUPS = "1", FIELD_RESUME_POSITION = "2", FIELD_DURATION = "3", FIELD_REMOVED = "4";
    public static final Bundleable.Creator CREATOR = new ExtractorFactory(19);
    public final AdGroup[] groups;
    public final long resumePositionUs;
    public final long durationUs;
    public final int removedCount;

    public AdState(AdGroup[] groups, long resumePositionUs, long durationUs, int removedCount) {
        this.groups = groups;
        this.resumePositionUs = resumePositionUs;
        this.durationUs = durationUs;
        this.removedCount = removedCount;
    }

    public static final class AdGroup implements Bundleable {
        /**
         * Rebuilds a group from a Bundle: key "0" is the time, "1" the count (-1 when absent), "2"
         * the URIs, "3" the states and "4" the durations. Any missing array becomes an empty one,
         * so the array fields are never null after restoring.
         */
        public static final Bundleable.Creator CREATOR = b -> {
            ArrayList<Uri> uris = b.getParcelableArrayList("2");
            int[] states = b.getIntArray("3");
            long[] durationsUs = b.getLongArray("4");
            return new AdGroup(b.getLong("0"), b.getInt("1", -1), uris == null ? new Uri[0] : uris.toArray(new Uri[0]),
                    states == null ? new int[0] : states, durationsUs == null ? new long[0] : durationsUs);
        };
        public final long timeUs;
        public final int count;
        public final Uri[] uris;
        public final int[] states;
        public final long[] durationsUs;

        public AdGroup(long timeUs, int count, Uri[] uris, int[] states, long[] durationsUs) {
            this.timeUs = timeUs;
            this.count = count;
            this.uris = uris;
            this.states = states;
            this.durationsUs = durationsUs;
        }
    }
}
