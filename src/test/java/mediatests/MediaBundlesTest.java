/*
 * Checks that creator objects rebuild values from key/value Bundles: b packs alternating keys and
 * values into a Bundle, and r hands that Bundle to whichever of the two creator interfaces it is
 * given and casts the result to the caller's type. One test reads fields back to compare stored
 * values and the defaults for missing keys. Another round-trips Caption through toBundle. The last
 * feeds bad or missing input and expects the creators to throw.
 */
package mediatests;

import static app.text.Caption.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.os.*;
import app.ads.AdState;
import app.player.BinaryRating;
import app.player.Bundleable;
import app.selection.SelectionOverride;
import app.text.Caption;
import java.io.Serializable;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import player.*;
import player.MediaEntry.*;
import selection.Selector;
import video.FrameSize;

@RunWith(RobolectricTestRunner.class)
public class MediaBundlesTest {
    /**
     * kv must alternate String key and value, so an odd length ends in
     * ArrayIndexOutOfBoundsException. Nested Bundles are Parcelable and go through putParcelable.
     * Lists are copied into an ArrayList so the stored value is a Serializable ArrayList, and
     * anything else must itself be Serializable or the cast fails.
     */
    static Bundle b(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Parcelable p) b.putParcelable((String) kv[i], p);
            else b.putSerializable((String) kv[i], kv[i + 1] instanceof List<?> l ? new ArrayList<>(l) : (Serializable) kv[i + 1]);
        }
        return b;
    }

    /**
     * The unchecked cast means the target type is chosen by the assignment at the call site, so a
     * wrong expected type fails there with ClassCastException, not inside fromBundle.
     */
    static <T> T r(Object creator, Object... kv) {
        return (T) (creator instanceof Bundleable.Creator c ? c.fromBundle(b(kv)) : ((BundleValue.Creator) creator).fromBundle(b(kv)));
    }

    @Test
    public void valuesKeptAndMissingKeysGiveDefaults() {
        // The nested bundles under "8" and "9" become the two rating fields, and the casts below
        // fix their concrete types. isPlayable is expected to be null because its key is absent.
        MediaInfo.Builder info = ((MediaInfo) r(MediaInfo.CREATOR, "0", "T", "8", b("0", 2, "1", 4, "2", 3f), "9", b("0", 3, "2", true))).values;
        PercentRating percent = r(MediaRating.CREATOR, "0", 1, "1", 50f);
        HeartsRating heart = r(MediaRating.CREATOR, "0", 0, "1", true, "2", true);
        BinaryRating binary = r(BinaryRating.CREATOR, "0", 0, "1", true, "2", true);
        // A PercentRating bundle with no value key is expected to report -1f.
        app.player.PercentRating unset = r(app.player.PercentRating.CREATOR, "0", 1);
        assertEquals(asList("T", null, 3f, false, 50f, true, true, -1f), asList(info.title, info.isPlayable,
                ((StarsRating) info.userRating).starRating, ((ThumbsRating) info.overallRating).rated, percent.percent,
                heart.isHeart, binary.value, unset.percent));

        // Missing keys are expected to yield these defaults: width 0, the second ad group's count
        // -1 (its bundle is empty), durationUs -Long.MAX_VALUE, no groups for an empty AdState,
        // clip end Long.MIN_VALUE and targetOffsetMs -Long.MAX_VALUE.
        FrameSize size = r(FrameSize.CREATOR, "1", 2);
        AdState ads = r(AdState.CREATOR, "1", List.of(b("1", 2), b()), "2", 7L), none = r(AdState.CREATOR);
        ClipConfig clip = r(ClipConfig.CREATOR, "0", 3L);
        LiveSettings live = r(LiveSettings.CREATOR, "4", 2f);
        assertEquals(asList(0, 2, 2, -1, 7L, -Long.MAX_VALUE, 0, 3L, Long.MIN_VALUE, 2f, -Long.MAX_VALUE),
                asList(size.width, size.height, ads.groups[0].count, ads.groups[1].count, ads.resumePositionUs,
                        ads.durationUs, none.groups.length, clip.start, clip.end, live.maxPlaybackSpeed, live.targetOffsetMs));

        // One group bundle serves both TrackSummary.Group and SelectionOverride; its second format
        // bundle carries id "f1", which is read back through formats[1].
        Bundle group = b("0", List.of(b(), b("0", "f1")), "1", "g");
        TrackSummary.Group tracks = r(TrackSummary.Group.CREATOR, "0", group, "4", true), empty = r(TrackSummary.Group.CREATOR, "0", b());
        SelectionOverride over = r(SelectionOverride.CREATOR, "0", group, "1", new int[] {1});
        // The track array {5, 2} is expected to come back with 2 first, so the creator stores it
        // sorted.
        Selector.SelectionOverride sorted = r(Selector.SelectionOverride.CREATOR, "0", 1, "1", new int[] {5, 2}, "2", 3);
        Selector.Parameters params = r(Selector.Parameters.CREATOR, "2", false);
        assertEquals(asList("g", 2, true, "", "f1", List.of(1), 2, Integer.MAX_VALUE, false), asList(tracks.group.id,
                tracks.trackStates.length, tracks.adaptive, empty.group.id, over.group.formats[1].id, over.tracks,
                sorted.tracks[0], params.viewportWidth, params.viewportOrientationMayChange));
    }

    @Test
    public void captionKeysInPairsAndWindowColorOnlyWithFlag() {
        // Index 9 holds the value for FIELD_WINDOW_COLOR_SET, and the test flips it below to
        // rebuild with the flag set.
        Object[] in = {FIELD_LINE, 0.5f, FIELD_TEXT_SIZE, 2f, FIELD_TEXT_SIZE_TYPE, 1, FIELD_WINDOW_COLOR, 7, FIELD_WINDOW_COLOR_SET, false};
        Bundle out = ((Caption) r(Caption.CREATOR, in)).toBundle();
        // Changing in after the first r is harmless because b already copied the values into its
        // own Bundle.
        in[9] = true;
        // The 0.5f line value is expected back as -Float.MAX_VALUE. The window color 7 survives
        // even while the flag reads false.
        assertEquals(asList(-Float.MAX_VALUE, 2f, 1, 7, false, true), asList(out.getFloat(FIELD_LINE), out.getFloat(FIELD_TEXT_SIZE),
                out.getInt(FIELD_TEXT_SIZE_TYPE), out.getInt(FIELD_WINDOW_COLOR), out.getBoolean(FIELD_WINDOW_COLOR_SET),
                ((Caption) r(Caption.CREATOR, in)).toBundle().getBoolean(FIELD_WINDOW_COLOR_SET)));
    }

    @Test
    public void checksThrow() {
        // Each row is a creator followed by its key/value pairs, and copyOfRange drops the creator
        // before they are passed on. The rows cover empty rating bundles, a negative clip start or
        // end, and an empty track array.
        for (Object[] x : new Object[][] {{ThumbsRating.CREATOR}, {BinaryRating.CREATOR}, {app.player.PercentRating.CREATOR},
                {ClipConfig.CREATOR, "0", -1L}, {ClipConfig.CREATOR, "1", -1L}, {Selector.SelectionOverride.CREATOR, "1", new int[0], "2", 0}}) {
            assertThrows(IllegalArgumentException.class, () -> r(x[0], Arrays.copyOfRange(x, 1, x.length)));
        }
        // With no type key, MediaRating is expected to name -1 in the message.
        assertEquals("Unknown RatingType: -1", assertThrows(IllegalArgumentException.class, () -> r(MediaRating.CREATOR)).getMessage());
        // A SelectionOverride without the "1" track array is expected to fail with
        // NullPointerException instead of IllegalArgumentException.
        assertThrows(NullPointerException.class, () -> r(Selector.SelectionOverride.CREATOR, "0", 0, "2", 0));
        assertThrows(NullPointerException.class, () -> r(TrackSummary.Group.CREATOR));
    }
}
