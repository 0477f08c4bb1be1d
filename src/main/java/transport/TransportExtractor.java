/*
 * Final MediaExtractor implementation declaring no members of its own.
 */
package transport;

public final class TransportExtractor implements extractor.MediaExtractor {
}
