/*
 * Codec utility subclass declaring Scorer, which gives an integer priority to a codec object.
 */
package codecs;

import mediacodec.CodecUtil;

public class CodecSelector extends CodecUtil {
    public interface Scorer {
        int getCodecPriority(Object codec);
    }
}
