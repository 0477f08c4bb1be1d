package mediacodec;

import java.util.regex.Pattern;

public class CodecRegistry extends CodecUtil {
    public static final Pattern PROFILE_PATTERN = CODEC_PATTERN;

    public interface Scorer {
        int getCodecPriority(Object codec);
    }
}
