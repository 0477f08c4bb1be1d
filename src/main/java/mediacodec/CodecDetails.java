/*
 * Codec info subclass that adds no members and forwards name and MIME type to CodecInfo.
 */
package mediacodec;

public class CodecDetails extends CodecInfo {
    public CodecDetails(String name, String mimeType) {
        super(name, mimeType);
    }
}
