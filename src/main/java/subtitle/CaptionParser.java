/*
 * Caption parser type whose Factory.NONE reports no format as supported and throws
 * IllegalArgumentException from create, so callers must check supports first.
 */
package subtitle;

import text.SubtitleParser;

public interface CaptionParser extends SubtitleParser {
    interface Factory extends SubtitleParser.Factory {
        Factory NONE = new Factory() {
            @Override
            public boolean supports(common.Format format) {
                return false;
            }

            @Override
            public SubtitleParser create(common.Format format) {
                throw new IllegalArgumentException("No caption parser for any format");
            }
        };
    }
}
