/*
 * Parses SubRip text into one CueGroup per block: UTF-8 bytes are split at blank lines, each
 * block's timing line gives start and duration, and the rest becomes the caption text.
 */
package text;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.subtitles.CueGroup;
import app.text.Caption;
import base.MalformedDataException;

public final class SubRipParser implements TextParser {
    public static final String MIME_TYPE = "application/x-subrip";
    private static final Pattern CUE =
            Pattern.compile("(\\d+):(\\d\\d):(\\d\\d)[,.](\\d{3}) *--> *(\\d+):(\\d\\d):(\\d\\d)[,.](\\d{3}).*\\n?([\\s\\S]*)");

    @Override
    public List<Segment> parse(byte[] data) throws MalformedDataException {
        List<Segment> segments = new ArrayList<>();
        // Carriage returns are removed first so CRLF files split like LF, and \s* folds runs of
        // empty lines into one break.
        for (String block : new String(data, StandardCharsets.UTF_8).replace("\r", "").split("\n\\s*\n")) {
            if (block.trim().isEmpty()) {
                continue;
            }
            Matcher m = CUE.matcher(block);
            // find rather than matches, so a cue number line before the timing line is skipped; a
            // block with no timing line fails the whole parse.
            if (!m.find()) {
                throw new MalformedDataException(block);
            }
            Caption.Builder builder = new Caption.Builder();
            builder.text = m.group(9).trim();
            long startUs = timeUs(m, 1);
            segments.add(new CueGroup(Collections.singletonList(builder.build()), startUs, timeUs(m, 5) - startUs));
        }
        return segments;
    }

    /**
     * g is the hours group: 00:01:02,500 gives ((0*3600+1*60+2)*1000+500)*1000 = 62,500,000
     * microseconds.
     */
    private static long timeUs(Matcher m, int g) {
        return ((Long.parseLong(m.group(g)) * 3600 + Long.parseLong(m.group(g + 1)) * 60
                + Long.parseLong(m.group(g + 2))) * 1000 + Long.parseLong(m.group(g + 3))) * 1000;
    }
}
