/*
 * Holds a codec-string pattern, a score callback type and the MIME fallback lookup that CodecInfo
 * uses when matching formats.
 */
package mediacodec;

import java.util.regex.Pattern;

import media.TrackFormat;

public class CodecUtil {
    public static final Pattern CODEC_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    public interface ScoreProvider {
        int getScore(Object codecInfo);
    }

    /**
     * Only E-AC-3 JOC falls back to plain E-AC-3, and every other type gives null.
     */
    public static String alternativeMimeType(TrackFormat format) {
        if ("audio/eac3-joc".equals(format.sampleMimeType)) {
            return "audio/eac3";
        }
        return null;
    }
}
