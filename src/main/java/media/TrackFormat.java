/*
 * Format subclass that forwards id, sample MIME type, width and height unchanged to its
 * superclass.
 */
package media;
public class TrackFormat extends common.Format {
    public TrackFormat(String id, String sampleMimeType, int width, int height) {
        super(id, sampleMimeType, width, height);
    }
}
