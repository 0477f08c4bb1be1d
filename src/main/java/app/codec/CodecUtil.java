package app.codec;

import java.util.regex.Pattern;

public class CodecUtil extends mediacodec.CodecUtil {
    public static final Pattern PATTERN = CODEC_PATTERN;
}
