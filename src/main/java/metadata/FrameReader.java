/*
 * Defines a filter predicate over a major version and four id integers.
 */
package metadata;

public final class FrameReader {
    public interface Filter {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
