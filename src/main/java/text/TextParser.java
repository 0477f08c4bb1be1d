/*
 * Text parser type whose Factory.DEFAULT supports only formats with the SubRip MIME type and
 * creates a new SubRipParser on each call; a null MIME type is unsupported.
 */
package text;

public interface TextParser extends SubtitleParser {
    interface Factory extends SubtitleParser.Factory {
        Factory DEFAULT = new Factory() {
            @Override
            public boolean supports(common.Format format) {
                return SubRipParser.MIME_TYPE.equals(format.sampleMimeType);
            }

            @Override
            public SubtitleParser create(common.Format format) {
                return new SubRipParser();
            }
        };
    }
}
