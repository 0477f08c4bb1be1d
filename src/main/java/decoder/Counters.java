/*
 * Two mutable counters, for decoder initializations and dropped buffers, both starting at zero.
 */
package decoder;
public class Counters {
    public int decoderInitCount;
    public int droppedBufferCount;
}
