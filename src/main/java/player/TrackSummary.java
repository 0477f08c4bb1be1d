/*
 * Holds details for each track group: the group itself, whether it is adaptive, each track's state
 * and whether each track is selected.
 */
package player;
public final class TrackSummary {
    public static final class Group implements BundleValue {
        public static final String KEY_TRACK_GROUP = "0", KEY_TRACK_STATES = "1", KEY_TRACK_FLAGS = "3", KEY_ADAPTIVE = "4";
        public static final BundleValue.Creator CREATOR = new app.media.TimedExtractorFactory(7);
        public final source.TrackGroup group;
        public final boolean adaptive;
        public final int[] trackStates;
        public final boolean[] trackSelected;
        public Group(source.TrackGroup group, boolean adaptive, int[] trackStates, boolean[] trackSelected) {
            this.group = group;
            // Adaptive is kept only when the group has more than one track; for example, true with
            // a length of 1 stores false.
            this.adaptive = adaptive && group.length > 1;
            // Both arrays are stored as given and not copied, so later changes the caller makes to
            // them show through.
            this.trackStates = trackStates;
            this.trackSelected = trackSelected;
        }
    }
}
