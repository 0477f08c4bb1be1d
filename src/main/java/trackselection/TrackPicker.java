/*
 * Groups track-selection types around TrackSelector: a shared format order, a Parameters subclass
 * built from a TrackSelector builder, and a TextTrackInfo that passes all its arguments to the
 * parent.
 */
package trackselection;

import collect.Order;
import collect.SeqList;
import selection.TrackSelector;

public final class TrackPicker {
    public static final Order<Integer> FORMAT_ORDER = TrackSelector.FORMAT_ORDER;

    public static class Parameters extends TrackSelector.Parameters {
        public Parameters(TrackSelector.Parameters.Builder builder) {
            super(builder);
        }
    }

    public interface TrackInfo {
        interface Factory {
            /**
             * Produces a SeqList for one renderer index and track group, given each format's
             * support value in formatSupport.
             */
            SeqList create(int rendererIndex, common.TrackList group, int[] formatSupport);
        }
    }

    public static final class TextTrackInfo extends TrackSelector.TextTrackInfo {
        public TextTrackInfo(int rendererIndex, common.TrackList group, int trackIndex, Parameters parameters,
                             int formatSupport, String selectedAudioLanguage) {
            super(rendererIndex, group, trackIndex, parameters, formatSupport, selectedAudioLanguage);
        }
    }
}
