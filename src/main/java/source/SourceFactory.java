/*
 * Keeps the subtitle parser factory it is constructed with; the nested PlaceholderExtractor
 * implements Extractor and holds the Format given to it.
 */
package source;
public class SourceFactory {
    public final text.SubtitleParser.Factory subtitleFactory;
    public SourceFactory(text.SubtitleParser.Factory subtitleFactory) {
        this.subtitleFactory = subtitleFactory;
    }
    public static class PlaceholderExtractor implements extractor.Extractor {
        public final common.Format format;
        public PlaceholderExtractor(common.Format format) {
            this.format = format;
        }
    }
}
