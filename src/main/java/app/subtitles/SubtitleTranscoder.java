/*
 * Extractor that runs a subtitle parser over a byte array and feeds each parsed segment, in parse
 * order, to a channel handler built with this transcoder. Samples enter outputSamples only through
 * output; samples and startLimitUs are public state for other code to fill or read.
 */
package app.subtitles;

import java.util.ArrayList;
import java.util.List;

import app.compat.ChannelHandler;
import app.extractor.Extractor;
import base.MalformedDataException;
import text.Segment;
import text.SubtitleParser;

public class SubtitleTranscoder implements Extractor {
    public static final class Sample {
        public final long timeUs;
        public final byte[] data;

        public Sample(long timeUs, byte[] data) {
            this.timeUs = timeUs;
            this.data = data;
        }
    }

    public final SubtitleParser parser;
    public final common.Format format;

    public final List<Sample> samples = new ArrayList<>();

    public final List<Sample> outputSamples = new ArrayList<>();

    /**
     * Starts as the segment type's unset time constant.
     */
    public long startLimitUs = Segment.TIME_UNSET;

    public SubtitleTranscoder(SubtitleParser parser, common.Format format) {
        this.parser = parser;
        this.format = format;
    }

    /**
     * A new handler is made per call, so no handler state carries between loads, while
     * outputSamples keeps growing across calls; parse failures surface as MalformedDataException.
     */
    public void load(byte[] data) throws MalformedDataException {
        ChannelHandler consumer = new ChannelHandler(3, this);
        for (Segment segment : parser.parse(data)) {
            consumer.accept(segment);
        }
    }

    /**
     * Appends in call order; nothing here ever removes entries.
     */
    public void output(Sample sample) {
        outputSamples.add(sample);
    }
}
