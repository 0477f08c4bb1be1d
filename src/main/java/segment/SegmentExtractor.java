/*
 * Media extractor configuration that stores integer flags and the factory used to create text
 * parsers.
 */
package segment;

import extractor.MediaExtractor;
import text.TextParser;

public final class SegmentExtractor implements MediaExtractor {
    public final int flags;
    public final TextParser.Factory parserFactory;

    public SegmentExtractor(int flags, TextParser.Factory parserFactory) {
        this.flags = flags;
        this.parserFactory = parserFactory;
    }
}
