/*
 * Writes an event extension's field map as a JSON object in UTF-8 bytes; any value that is not an
 * event extension fails the cast.
 */
package app.encoding;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class Encoder {
    public void encode(Object value, OutputStream stream) throws IOException {
        stream.write(new org.json.JSONObject(((app.messagingevents.EventExtension) value).fields).toString().getBytes(StandardCharsets.UTF_8));
    }
}
