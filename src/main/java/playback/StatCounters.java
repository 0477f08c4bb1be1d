/*
 * Decoder counters subclass that adds no members.
 */
package playback;
public class StatCounters extends decoder.Counters {
}
