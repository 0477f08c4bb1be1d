/*
 * Timeline subclass that passes per-window durations in microseconds straight to its superclass
 * constructor.
 */
package media;
public class SourceTimeline extends common.Timeline {
    public SourceTimeline(long[] windowDurationsUs) {
        super(windowDurationsUs);
    }
}
