/*
 * Immutable media format record of an id, a sample MIME type, and an integer width and height.
 */
package common;
public class Format {
    public final String id;
    public final String sampleMimeType;
    public final int width;
    public final int height;
    public Format(String id, String sampleMimeType, int width, int height) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
    }
}
