/*
 * Implements ContainerExtractor by holding its configuration in public final fields that the
 * constructor sets once. The fields are a mode, flags, a caption parser factory, a timestamp
 * shifter, a payload reader source and a byte count for timestamp searching.
 */
package ts;

import extractor.ContainerExtractor;
import mediautil.TimestampShifter;
import subtitle.CaptionParser;

public final class TransportStreamParser implements ContainerExtractor {
    public final int mode;
    public final int flags;
    public final CaptionParser.Factory captionParserFactory;
    public final TimestampShifter timestampShifter;
    public final PayloadReaderSource payloadReaderSource;
    /**
     * Stored exactly as given, with no check for a negative or zero count.
     */
    public final int timestampSearchBytes;

    public TransportStreamParser(int mode, int flags, CaptionParser.Factory captionParserFactory,
                                 TimestampShifter timestampShifter, PayloadReaderSource payloadReaderSource,
                                 int timestampSearchBytes) {
        this.mode = mode;
        this.flags = flags;
        this.captionParserFactory = captionParserFactory;
        this.timestampShifter = timestampShifter;
        this.payloadReaderSource = payloadReaderSource;
        this.timestampSearchBytes = timestampSearchBytes;
    }
}
