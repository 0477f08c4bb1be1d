/*
 * Runs SQL requests against one SQLite database on its own single-thread TaskWorker. runQueued
 * posts each operation to that worker, where it runs at once or waits in pendingTasks while
 * another transaction holds the database; execute then dispatches on the method name and answers
 * through the operation. Query results come back as pages of typed rows, and a cursor with rows
 * left stays in cursors between pages. An exception thrown inside execute becomes an sqlite_error
 * reply carrying the SQL and arguments.
 */
package sqlite;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SqfliteDatabase extends storage.Database {
    public final int id;
    public final int logLevel;
    /**
     * Cursors that still have rows after their first page, keyed by CursorState.id; close empties
     * it.
     */
    public final HashMap<Integer, CursorState> cursors = new HashMap<>();
    public final ArrayList<work.QueuedTask> pendingTasks = new ArrayList<>();
    /**
     * Set by an execute with inTransaction true and cleared by one with inTransaction false; null
     * means no transaction is open.
     */
    public volatile Integer currentTransactionId;
    /**
     * Counters behind transaction and cursor ids; both start at 0, so the first id of each kind is
     * 1.
     */
    private int lastTransactionId;
    private int lastCursorId;
    private final TaskWorker worker;
    private final SQLiteDatabase database;

    public SqfliteDatabase(int id, String path, int logLevel, boolean readOnly) {
        this.id = id;
        this.logLevel = logLevel;
        // The path :memory: opens a temporary in-memory database; any other path opens that file
        // read-only or, when writable, creates it if missing.
        database = ":memory:".equals(path) ? SQLiteDatabase.create(null) : SQLiteDatabase.openDatabase(path, null,
                readOnly ? SQLiteDatabase.OPEN_READONLY : SQLiteDatabase.CREATE_IF_NECESSARY);
        worker = new TaskWorker("Sqflite-" + id, new app.tasks.CallbackRunnable(8, this));
    }

    public void close() {
        worker.post(new DatabaseTask(() -> {
            // The values are copied first because closeCursor removes entries from the map being
            // iterated.
            new ArrayList<>(cursors.values()).forEach(this::closeCursor);
            database.close();
        }));
        // shutdown still runs the close task posted just above, but any later post is rejected.
        worker.quit();
    }

    public String getThreadLogPrefix() {
        return "[" + id + " " + Thread.currentThread().getName() + "] ";
    }

    public void closeCursor(CursorState state) {
        cursors.remove(state.id);
        state.cursor.close();
    }

    /**
     * Reads at most pageSize rows from the cursor's current position, so later calls resume where
     * the last stopped: with page size 2 and 5 rows, calls return rows 1-2, 3-4, then 5. Each
     * column keeps its SQLite type as Long, Double, String or byte[], and NULL becomes null.
     */
    public static HashMap cursorToResults(Cursor cursor, int pageSize) {
        HashMap<String, Object> page = new HashMap<>();
        List<List<Object>> rows = new ArrayList<>();
        while (rows.size() < pageSize && cursor.moveToNext()) {
            List<Object> row = new ArrayList<>();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                int type = cursor.getType(i);
                row.add(type == Cursor.FIELD_TYPE_INTEGER ? (Object) cursor.getLong(i)
                        : type == Cursor.FIELD_TYPE_FLOAT ? (Object) cursor.getDouble(i)
                        : type == Cursor.FIELD_TYPE_STRING ? cursor.getString(i)
                        : type == Cursor.FIELD_TYPE_BLOB ? cursor.getBlob(i) : null);
            }
            rows.add(row);
        }
        page.put("columns", Arrays.asList(cursor.getColumnNames()));
        page.put("rows", rows);
        return page;
    }

    public void handleException(Exception exception, sqliteops.BaseOperation operation) {
        HashMap<String, Object> details = new HashMap<>();
        details.put("sql", operation.sql());
        details.put("arguments", operation.arguments());
        operation.error("sqlite_error", String.valueOf(exception.getMessage()), details);
    }

    @Override
    public void runQueued(sqliteops.BaseOperation operation, Runnable action) {
        Integer id = operation.transactionId();
        worker.post(new DatabaseTask(() -> {
            // Runs at once when no transaction is open, when the operation's id is -1, or when it
            // matches the open id; with transaction 3 open, ids 3 and -1 run while id 5 or no id
            // waits.
            if (currentTransactionId != null && (id == null || id != -1 && !id.equals(currentTransactionId))) {
                pendingTasks.add(new work.QueuedTask(new dispatch.DispatchTask(this, 12, operation)));
            } else {
                action.run();
            }
        }));
    }

    private Object[] args(sqliteops.BaseOperation operation) {
        List<?> arguments = operation.arguments();
        return arguments == null ? new Object[0] : arguments.toArray();
    }

    /**
     * Reads the row count of the latest INSERT, UPDATE or DELETE and the latest inserted rowid on
     * this connection, so it must follow the execSQL it reports on.
     */
    private long[] changes() {
        try (Cursor cursor = database.rawQuery("SELECT changes(), last_insert_rowid()", null)) {
            cursor.moveToFirst();
            return new long[]{cursor.getLong(0), cursor.getLong(1)};
        }
    }

    @Override
    public void execute(calls.PendingCall call) {
        sqliteops.BaseOperation operation = (sqliteops.BaseOperation) call;
        try {
            switch (operation.method()) {
                case "queryCursorNext":
                    new app.tasks.MessageRunnable(this, 13, operation).run();
                    return;
                case "query": {
                    Object[] bind = args(operation);
                    // Arguments are bound at 1-based parameter indexes by their Java type through
                    // the cursor factory, rather than as strings.
                    Cursor cursor = database.rawQueryWithFactory((db, driver, table, query) -> {
                        for (int i = 0; i < bind.length; i++) {
                            DatabaseUtils.bindObjectToProgram(query, i + 1, bind[i]);
                        }
                        return new SQLiteCursor(driver, table, query);
                    }, operation.sql(), null, null);
                    Object size = operation.argument("cursorPageSize");
                    CursorState state = new CursorState(++lastCursorId, cursor,
                            size == null ? Integer.MAX_VALUE : ((Number) size).intValue());
                    HashMap page = cursorToResults(cursor, state.pageSize);
                    // A cursor is kept only when a page size was given and rows remain; a page
                    // ending on the last row, or an empty result, closes it, though the id counter
                    // has already advanced.
                    if (size != null && !cursor.isLast() && !cursor.isAfterLast()) {
                        cursors.put(state.id, state);
                        page.put("cursorId", state.id);
                    } else {
                        cursor.close();
                    }
                    operation.respond(page);
                    return;
                }
                case "insert": {
                    database.execSQL(operation.sql(), args(operation));
                    long[] counts = changes();
                    // Zero changed rows, as when a conflict skips the insert, answers null instead
                    // of a rowid.
                    operation.respond(counts[0] == 0 ? null : counts[1]);
                    return;
                }
                case "update":
                    database.execSQL(operation.sql(), args(operation));
                    operation.respond((int) changes()[0]);
                    return;
                case "execute": {
                    database.execSQL(operation.sql(), args(operation));
                    Object inTransaction = operation.argument("inTransaction");
                    // true opens the next transaction id and replies with it; false clears the
                    // open id; absent leaves it unchanged, and both non-true cases reply null.
                    if (Boolean.TRUE.equals(inTransaction)) {
                        currentTransactionId = ++lastTransactionId;
                        HashMap<String, Object> reply = new HashMap<>();
                        reply.put("transactionId", currentTransactionId);
                        operation.respond(reply);
                        return;
                    }
                    if (Boolean.FALSE.equals(inTransaction)) {
                        currentTransactionId = null;
                    }
                    operation.respond(null);
                    return;
                }
                default:
                    operation.error("bad_method", "Unknown database method " + operation.method(), null);
            }
        } catch (Exception e) {
            handleException(e, operation);
        }
    }
}
