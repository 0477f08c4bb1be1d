/*
 * Finds the EXIF orientation in a JPEG stream and maps it to degrees. orientation walks the JPEG
 * segments up to the Exif APP1 segment, then scans its first IFD for the orientation tag; any
 * other outcome gives 0. The stream is consumed as it is read, so a second call goes on from where
 * the first stopped.
 */
package exif;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ExifReader {
    private final DataInputStream in;

    public ExifReader(InputStream in) {
        this.in = new DataInputStream(in);
    }

    public int rotationDegrees() throws IOException {
        int o = orientation();
        // Orientation 6 gives 90, 3 gives 180 and 8 gives 270; 4, 5 and 7 share those angles.
        return o == 3 || o == 4 ? 180 : o == 5 || o == 6 ? 90 : o == 7 || o == 8 ? 270 : 0;
    }

    private int orientation() throws IOException {
        if (in.readUnsignedShort() != 0xFFD8) {
            return 0;
        }
        while (true) {
            int marker = in.readUnsignedShort();
            if ((marker & 0xFF00) != 0xFF00 || marker == 0xFFDA || marker == 0xFFD9) {
                return 0;
            }
            // The segment length counts its own two bytes.
            byte[] segment = new byte[in.readUnsignedShort() - 2];
            in.readFully(segment);
            if (marker == 0xFFE1 && new String(segment, 0, Math.min(6, segment.length), "ISO-8859-1").equals("Exif\0\0")) {
                ByteBuffer tiff = ByteBuffer.wrap(segment, 6, segment.length - 6).slice()
                        .order(segment[6] == 'I' ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
                int ifd = tiff.getInt(4);
                for (int i = 0, n = tiff.getShort(ifd) & 0xFFFF; i < n; i++) {
                    if ((tiff.getShort(ifd + 2 + i * 12) & 0xFFFF) == 0x0112) {
                        // The value sits 8 bytes into the 12-byte entry: with ifd 8 and entry 1,
                        // the tag is at 22 and the value at 28.
                        return tiff.getShort(ifd + 10 + i * 12);
                    }
                }
                return 0;
            }
        }
    }
}
