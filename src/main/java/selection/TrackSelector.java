/*
 * Track selection types: an ordering for format values, viewport parameters with a builder that
 * can read from a bundle, overrides that fix which tracks of a group are used, and records of
 * track info for video and text. Parameters copy their values from a Builder, whose defaults set
 * both viewport sizes to Integer.MAX_VALUE.
 */
package selection;

import android.os.Bundle;

import java.util.Arrays;

import app.media.ExtractorFactory;
import app.media.TimedExtractorFactory;
import collect.Order;
import collect.SeqList;
import player.BundleValue;

public class TrackSelector {
    /**
     * Treats -1 as lower than any other value and otherwise compares numerically; (-1, 5) gives
     * -1, (3, -1) gives 1, (-1, -1) gives 0 and (3, 5) gives a negative result.
     */
    public static final Order<Integer> FORMAT_ORDER = Order.from((a, b) -> a == -1 ? (b == -1 ? 0 : -1)
            : b == -1 ? 1 : Integer.compare(a, b));

    public static class Parameters implements BundleValue {
        /**
         * Built from an empty builder, so both viewport sizes are Integer.MAX_VALUE and the
         * orientation may change.
         */
        public static final Parameters DEFAULTS = new Parameters(new Builder());
        public static final BundleValue.Creator CREATOR = new ExtractorFactory(4);
        public final int viewportWidth;
        public final int viewportHeight;
        public final boolean viewportOrientationMayChange;

        public Parameters(Builder builder) {
            viewportWidth = builder.viewportWidth;
            viewportHeight = builder.viewportHeight;
            viewportOrientationMayChange = builder.viewportOrientationMayChange;
        }

        public static final class Builder {
            public int viewportWidth = Integer.MAX_VALUE;
            public int viewportHeight = Integer.MAX_VALUE;
            public boolean viewportOrientationMayChange = true;

            public Builder() {
            }

            public Builder(Bundle bundle) {
                // Each key falls back to the builder default when it is absent, so an empty bundle
                // gives the same values as the no-argument builder.
                viewportWidth = bundle.getInt("0", viewportWidth);
                viewportHeight = bundle.getInt("1", viewportHeight);
                viewportOrientationMayChange = bundle.getBoolean("2", true);
            }
        }
    }

    public static final class SelectionOverride implements BundleValue {
        public static final String KEY_GROUP_INDEX = "0", KEY_TRACKS = "1", KEY_TYPE = "2";
        public static final BundleValue.Creator CREATOR = new TimedExtractorFactory(11);
        public final int groupIndex;
        public final int type;
        public final int[] tracks;

        public SelectionOverride(int groupIndex, int type, int[] tracks) {
            this.groupIndex = groupIndex;
            this.type = type;
            // The tracks are cloned before sorting, so the caller's array is left untouched; for
            // example, {3, 1, 2} is stored as {1, 2, 3}.
            this.tracks = tracks.clone();
            Arrays.sort(this.tracks);
        }
    }

    /**
     * Identifies a track by its renderer index, its group and its position within that group,
     * together with its format support level.
     */
    public abstract static class TrackInfo {
        public interface Factory {
            /**
             * Builds the list of track info entries for one renderer's track group, given the
             * support value for each format.
             */
            SeqList create(int rendererIndex, mediasource.TrackGroup group, int[] formatSupport);
        }

        public final int rendererIndex;
        public final common.TrackList group;
        public final int trackIndex;
        public final int formatSupport;

        TrackInfo(int rendererIndex, common.TrackList group, int trackIndex, int formatSupport) {
            this.rendererIndex = rendererIndex;
            this.group = group;
            this.trackIndex = trackIndex;
            this.formatSupport = formatSupport;
        }
    }

    public static final class VideoTrackInfo extends TrackInfo {
        public final boolean isWithinMaxConstraints;

        public VideoTrackInfo(int rendererIndex, mediasource.TrackGroup group, int trackIndex, Parameters parameters,
                              int formatSupport, int mixedMimeTypeSupport, boolean isWithinMaxConstraints) {
            super(rendererIndex, group, trackIndex, formatSupport);
            this.isWithinMaxConstraints = isWithinMaxConstraints;
        }
    }

    public static class TextTrackInfo extends TrackInfo {
        public final String selectedAudioLanguage;

        public TextTrackInfo(int rendererIndex, common.TrackList group, int trackIndex, Parameters parameters,
                             int formatSupport, String selectedAudioLanguage) {
            super(rendererIndex, group, trackIndex, formatSupport);
            this.selectedAudioLanguage = selectedAudioLanguage;
        }
    }
}
