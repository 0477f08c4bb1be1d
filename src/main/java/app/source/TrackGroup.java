/*
 * Subclass of the library track group whose CREATOR rebuilds an instance of this type from a
 * bundle by restoring the base group, casting its formats and wrapping them under the same id.
 */
package app.source;

import app.player.Bundleable;
import player.TrackFormat;

public final class TrackGroup extends source.TrackGroup implements Bundleable {
    public static final Bundleable.Creator CREATOR = bundle -> {
        source.TrackGroup restored = (source.TrackGroup) source.TrackGroup.CREATOR.fromBundle(bundle);
        // Each element is cast on its own; a restored format that is not a TrackFormat throws
        // ClassCastException.
        TrackFormat[] formats = new TrackFormat[restored.length];
        for (int i = 0; i < formats.length; i++) {
            formats[i] = (TrackFormat) restored.formats[i];
        }
        return new TrackGroup(restored.id, formats);
    };

    public TrackGroup(String id, TrackFormat... formats) {
        super(id, formats);
    }
}
