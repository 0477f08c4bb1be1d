// Stand-in for the barcode scanner's BarcodeResult: the decoded result and the camera frame it came from.
package scan;

import java.util.Map;

public final class ScanOutcome {
    public static final class Image {
        public final byte[] data;
        public final int width;
        public final int height;

        public Image(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }
    }

    public static final class Frame {
        public final Image image;
        public final int imageFormat;
        public final int rotation;

        public Frame(Image image, int imageFormat, int rotation) {
            this.image = image;
            this.imageFormat = imageFormat;
            this.rotation = rotation;
        }
    }

    public static final class RawResult {
        public final String text;
        public final barcode.BarcodeFormat format;
        public final byte[] rawBytes;
        public final Map<barcode.MetadataKey, Object> metadata;

        public RawResult(String text, barcode.BarcodeFormat format, byte[] rawBytes, Map<barcode.MetadataKey, Object> metadata) {
            this.text = text;
            this.format = format;
            this.rawBytes = rawBytes;
            this.metadata = metadata;
        }
    }

    public final RawResult rawResult;
    public final Frame frame;

    public ScanOutcome(RawResult rawResult, Frame frame) {
        this.rawResult = rawResult;
        this.frame = frame;
    }
}
