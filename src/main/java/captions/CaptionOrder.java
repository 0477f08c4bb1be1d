/*
 * Orders segments by start time ascending and, for equal starts, longer duration first; starts 0,
 * 0, 5 with durations 2, 9, 1 sort as (0,9), (0,2), (5,1).
 */
package captions;

import collect.Ranking;
import text.Segment;

public final class CaptionOrder {
    public static final Ranking<Segment> RANKING = new Ranking<Segment>() {
        @Override
        public int compare(Segment a, Segment b) {
            return a.startUs != b.startUs ? Long.compare(a.startUs, b.startUs) : Long.compare(b.durationUs, a.durationUs);
        }
    };
}
