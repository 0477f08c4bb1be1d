/*
 * Extends CodecUtil with a scorer interface that gives a codec object an integer priority.
 */
package mediacodec;

public class CodecRegistry extends CodecUtil {
    public interface Scorer {
        int getCodecPriority(Object codec);
    }
}
