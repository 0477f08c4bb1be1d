/*
 * Track list that also keeps its own reference to the format array it receives.
 */
package mediasource;
public class TrackGroup extends common.TrackList {
    public final core.TrackFormat[] formats;
    public TrackGroup(String id, core.TrackFormat... formats) {
        super(id, formats);
        this.formats = formats;
    }
}
