/*
 * Maps a Cursor by kind: 6 joins the column-0 blobs of every remaining row into one byte array, 0
 * reads the next row's column 0 as a Long, or null when no row is left, and any other kind throws
 * IllegalStateException.
 */
package common;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;
public final class ValueMapper implements persistence.EventStore.Function {
    public final int kind;
    public ValueMapper(int kind) {
        this.kind = kind;
    }
    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        switch (kind) {
            case 6: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                while (cursor.moveToNext()) {
                    // Blobs are appended in cursor order; blobs of 3 and 2 bytes give a 5-byte
                    // result, and no rows give an empty array.
                    byte[] piece = cursor.getBlob(0);
                    out.write(piece, 0, piece.length);
                }
                return out.toByteArray();
            }
            case 0:
                // Reads a single row only; the cursor is left there and not closed here.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            default:
                throw new IllegalStateException("Unknown cursor mapping " + kind);
        }
    }
}
