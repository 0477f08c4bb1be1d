/*
 * Holds a content list with a start time and duration in microseconds; TIME_UNSET is one above
 * Long.MIN_VALUE.
 */
package text;

import java.util.List;

public class Segment {
    public static final long TIME_UNSET = -9223372036854775807L;

    public final List content;
    public final long startUs;
    public final long durationUs;

    public Segment(List content, long startUs, long durationUs) {
        this.content = content;
        this.startUs = startUs;
        this.durationUs = durationUs;
    }
}
