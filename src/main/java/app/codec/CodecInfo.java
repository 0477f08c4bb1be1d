/*
 * Thin subclass that passes a codec name and MIME type to the base codec description.
 */
package app.codec;

public class CodecInfo extends mediacodec.CodecInfo {
    public CodecInfo(String name, String mimeType) {
        super(name, mimeType);
    }
}
