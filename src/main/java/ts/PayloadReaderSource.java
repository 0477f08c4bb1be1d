/*
 * Holds an int flags value and a raw list of closed-caption formats in public final fields that
 * the constructor sets once.
 */
package ts;

import java.util.List;

public final class PayloadReaderSource {
    public final int flags;
    public final List closedCaptionFormats;

    public PayloadReaderSource(int flags, List closedCaptionFormats) {
        this.flags = flags;
        this.closedCaptionFormats = closedCaptionFormats;
    }
}
