/*
 * Checked IOException subtype carrying only a message, declared by SubtitleTranscoder.load.
 */
package base;

import java.io.IOException;

public class MalformedDataException extends IOException {
    public MalformedDataException(String message) {
        super(message);
    }
}
