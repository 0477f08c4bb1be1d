/*
 * Bundles an open Cursor with the id it is registered under and the number of rows read per page.
 */
package sqlite;

public final class CursorState {
    public final int id;
    public final android.database.Cursor cursor;
    public final int pageSize;

    public CursorState(int id, android.database.Cursor cursor, int pageSize) {
        this.id = id;
        this.cursor = cursor;
        this.pageSize = pageSize;
    }
}
