/*
 * Wraps a list of cues, kept as the reference given.
 */
package media;
public class CueGroup {
    public final java.util.List<Object> cues;
    public CueGroup(java.util.List<Object> cues) {
        this.cues = cues;
    }
}
