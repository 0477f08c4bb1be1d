/*
 * Describes a decoder by name and MIME type and accepts a track format whose MIME type equals its
 * own or equals the fallback type that CodecUtil returns.
 */
package mediacodec;

import media.TrackFormat;

public class CodecInfo {
    public final String name;
    public final String mimeType;

    public CodecInfo(String name, String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }

    public boolean isFormatSupported(TrackFormat format, boolean checkPerformance) {
        return mimeType.equals(format.sampleMimeType) || mimeType.equals(CodecUtil.alternativeMimeType(format));
    }
}
