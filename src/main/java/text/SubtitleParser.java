/*
 * Parses raw bytes into a list of Segments; Factory says whether it supports a format and creates
 * a parser for it.
 */
package text;

import java.util.List;

import base.MalformedDataException;

public interface SubtitleParser {
    List<Segment> parse(byte[] data) throws MalformedDataException;

    interface Factory {
        boolean supports(common.Format format);

        SubtitleParser create(common.Format format);
    }
}
