package codecs;

import java.util.regex.Pattern;

import mediacodec.CodecUtil;

public class CodecSelector extends CodecUtil {
    public static final Pattern PROFILE_PATTERN = CODEC_PATTERN;

    public interface Scorer {
        int getCodecPriority(Object codec);
    }
}
