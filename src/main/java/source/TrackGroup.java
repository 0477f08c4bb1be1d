/*
 * TrackList built from a string id and formats, with bundle keys for its format list and id and a
 * shared CREATOR instance.
 */
package source;
public class TrackGroup extends common.TrackList implements player.BundleValue {
    public static final String KEY_FORMATS = "0";
    public static final String KEY_ID = "1";
    public static final app.media.TimedExtractorFactory CREATOR = new app.media.TimedExtractorFactory(10);
    public TrackGroup(String id, player.TrackFormat... formats) {
        super(id, formats);
    }
}
