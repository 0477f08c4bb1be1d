/*
 * Extractor implementation that has no members of its own.
 */
package simple;

import legacy.Extractor;

public final class SimpleExtractor implements Extractor {
}
