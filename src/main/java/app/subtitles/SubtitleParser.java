/*
 * Re-exports the text subtitle parser and its factory interface here without adding members.
 */
package app.subtitles;

public interface SubtitleParser extends text.SubtitleParser {
    interface Factory extends text.SubtitleParser.Factory {
    }
}
