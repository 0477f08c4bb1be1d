/*
 * Track list with an id and its formats; length is fixed at construction from the varargs array,
 * which is kept uncopied.
 */
package common;
public class TrackList {
    public final String id;
    public final int length;
    public final Format[] formats;
    public TrackList(String id, Format... formats) {
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
    }
}
