/*
 * Final Extractor implementation that declares no members of its own.
 */
package stream;

import legacy.Extractor;

public final class StreamExtractor implements Extractor {
}
