/*
 * Lets a stream parser be used wherever a legacy extractor is expected, adding no members.
 */
package parsing;

public interface StreamParser extends legacy.Extractor {
}
