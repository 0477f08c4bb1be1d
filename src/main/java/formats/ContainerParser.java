/*
 * A final StreamParser implementation that declares no members of its own.
 */
package formats;

import parsing.StreamParser;

public final class ContainerParser implements StreamParser {
}
