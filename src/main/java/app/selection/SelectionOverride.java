/*
 * Immutable pair of a track group and a list of integer track entries, bundleable through a shared
 * extractor-factory creator under two fixed field keys.
 */
package app.selection;

import java.util.List;

import app.compat.ExtractorFactory;
import app.player.Bundleable;
import app.source.TrackGroup;

public final class SelectionOverride implements Bundleable {
    public static final String FIELD_GROUP = "0", FIELD_TRACKS = "1";
    public static final Bundleable.Creator CREATOR = new ExtractorFactory(21);
    public final TrackGroup group;
    public final List<Integer> tracks;

    public SelectionOverride(TrackGroup group, List<Integer> tracks) {
        this.group = group;
        // The caller's list reference is stored as is, so later changes to that list show through
        // here.
        this.tracks = tracks;
    }
}
