/*
 * Holds a Filter interface that extends FrameReader.Filter without adding members.
 */
package tags;

import metadata.FrameReader;

public final class TagReader {
    public interface Filter extends FrameReader.Filter {
    }
}
