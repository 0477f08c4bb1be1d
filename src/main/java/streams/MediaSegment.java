/*
 * Holds a playlist Uri in a final field set at construction.
 */
package streams;
public class MediaSegment {
    public final android.net.Uri playlistUri;
    public MediaSegment(android.net.Uri playlistUri) {
        this.playlistUri = playlistUri;
    }
}
