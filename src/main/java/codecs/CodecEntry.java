/*
 * Codec info subclass built from a codec name and MIME type, adding nothing else.
 */
package codecs;

import mediacodec.CodecInfo;

public class CodecEntry extends CodecInfo {
    public CodecEntry(String name, String mimeType) {
        super(name, mimeType);
    }
}
