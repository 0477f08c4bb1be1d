/*
 * Text segment that also keeps, as a public field, the same cue list it passes to the segment
 * constructor.
 */
package app.subtitles;

import java.util.List;

import text.Segment;

public class CueGroup extends Segment {
    public final List cues;

    public CueGroup(List cues, long startUs, long durationUs) {
        super(cues, startUs, durationUs);
        this.cues = cues;
    }
}
