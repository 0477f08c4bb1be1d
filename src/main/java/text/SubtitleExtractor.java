/*
 * Passes a subtitle parser and format unchanged to SubtitleTranscoder.
 */
package text;

import app.subtitles.SubtitleTranscoder;

public class SubtitleExtractor extends SubtitleTranscoder {
    public SubtitleExtractor(SubtitleParser parser, common.Format format) {
        super(parser, format);
    }
}
