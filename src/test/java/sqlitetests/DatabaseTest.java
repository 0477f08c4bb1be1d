/*
 * Drives the sqflite plugin through its method channel on a Robolectric activity and inspects the
 * plugin's database object between calls. Each call carries the current database id, and every
 * reply, success or error, is queued as text or value so tests can read replies in arrival order.
 * Separate tests cover cursor paging and cancel, queuing of operations behind an open transaction,
 * and argument types in queries.
 */
package sqlitetests;

import static org.junit.Assert.*;

import id.flutter.flutter_background_service.MainActivity;
import io.flutter.plugin.common.MethodChannel;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * ArrayBlockingQueue rejects null elements, so a null success is stored as the string "null"
     * and errors as "code: message".
     */
    private final BlockingQueue<Object> replies = new ArrayBlockingQueue<>(10);
    private final messaging.CallChannel.Result reply = new messaging.CallChannel.Result() {
        public void success(Object r) { replies.add(r == null ? "null" : r); }
        public void error(String code, String message, Object details) { replies.add(code + ": " + message); }
        public void notImplemented() { replies.add("notImplemented"); }
    };
    /**
     * Null until open() sets it, so openDatabase itself is sent with a null id.
     */
    private Object id;

    private void send(String method, Object... keyValues) {
        Map<String, Object> args = new HashMap<>();
        args.put("id", id);
        // Extra pairs are added after "id", so a caller could override it by passing "id" again.
        for (int i = 0; i < keyValues.length; i += 2) args.put((String) keyValues[i], keyValues[i + 1]);
        new MethodChannel(activity.getFlutterEngine().getDartExecutor().getDartSide(), "com.tekartik.sqflite")
                .invokeMethod(method, args, reply);
    }

    private Object next() throws InterruptedException {
        // Returns null after 5 seconds without a reply, so a missing reply fails the following
        // assertion instead of hanging.
        return replies.poll(5, TimeUnit.SECONDS);
    }

    private Object call(String method, Object... keyValues) throws InterruptedException {
        send(method, keyValues);
        return next();
    }

    /**
     * Gives "rows cursorId", e.g. "[[1]] 1"; a null cursorId means no cursor remains open.
     */
    private String page(String method, Object... keyValues) throws InterruptedException {
        Map<?, ?> page = (Map<?, ?>) call(method, keyValues);
        return page.get("rows") + " " + page.get("cursorId");
    }

    private sqlite.SqfliteDatabase open() throws InterruptedException {
        // ":memory:" gives a fresh empty database per test, with table t created before the
        // plugin's database object is returned.
        id = ((Map<?, ?>) call("openDatabase", "path", ":memory:")).get("id");
        call("execute", "sql", "CREATE TABLE t (x INTEGER)");
        return (sqlite.SqfliteDatabase) sqlite.SqlitePlugin.databaseMap.get(id);
    }

    @Test
    public void cursorPagingAndCancel() throws Exception {
        sqlite.SqfliteDatabase db = open();
        call("execute", "sql", "INSERT INTO t VALUES (1), (2), (3)");
        // With page size 1, the query opens cursor 1 and returns row 1, and the third page returns
        // row 3 with cursorId null because the cursor closed after the last row.
        assertEquals(List.of("[[1]] 1", "[[2]] 1", "[[3]] null"), List.of(
                page("query", "sql", "SELECT x FROM t", "cursorPageSize", 1),
                page("queryCursorNext", "cursorId", 1), page("queryCursorNext", "cursorId", 1)));
        assertEquals("sqlite_error: Cursor 1 not found", call("queryCursorNext", "cursorId", 1));
        // The new cursor gets id 2, so ids are not reused after cursor 1 closed.
        page("query", "sql", "SELECT x FROM t", "cursorPageSize", 1);
        assertEquals(Set.of(2), db.cursors.keySet());
        // cancel closes the cursor and replies with a null success without returning rows.
        assertEquals("null", call("queryCursorNext", "cursorId", 2, "cancel", true));
        assertTrue(db.cursors.isEmpty());
    }

    @Test
    public void queuedOperationsWaitForTheTransactionThenRunInOrder() throws Exception {
        sqlite.SqfliteDatabase db = open();
        // BEGIN with inTransaction true returns transaction id 1, and work sent without that id
        // must wait until the transaction ends.
        assertEquals(Map.of("transactionId", 1), call("execute", "sql", "BEGIN", "inTransaction", true));
        send("insert", "sql", "INSERT INTO t VALUES (1)");
        send("insert", "sql", "INSERT INTO t VALUES (2)");
        // Sent with the transaction id, this insert runs at once and gets rowid 1 while the two
        // earlier inserts stay queued.
        assertEquals(1L, call("insert", "sql", "INSERT INTO t VALUES (3)", "transactionId", 1));
        assertEquals(2, db.pendingTasks.size());
        assertEquals("null", call("execute", "sql", "COMMIT", "inTransaction", false, "transactionId", 1));
        // After COMMIT the two queued inserts run in send order and reply with rowids 2 and 3.
        assertEquals(List.of(2L, 3L), List.of(next(), next()));
        assertEquals("[[3], [1], [2]] null", page("query", "sql", "SELECT x FROM t ORDER BY rowid"));
    }

    @Test
    public void queryArgumentsKeepTheirTypes() throws Exception {
        open();
        byte[] pic = {1, 2};
        call("insert", "sql", "INSERT INTO t VALUES (?)", "arguments", Arrays.asList((Object) pic));
        // Arguments keep their Java types: Integer binds as integer, Double as real, byte[] as
        // blob and null as null. Arrays.asList is used because List.of rejects null elements.
        assertEquals("[[integer, real, blob, null]] null", page("query", "sql", "SELECT typeof(?), typeof(?), typeof(?), typeof(?)",
                "arguments", Arrays.asList(5, 2.5, pic, null)));
        // A byte[] argument matches the stored blob row, so the count is 1.
        assertEquals("[[1]] null", page("query", "sql", "SELECT count(*) FROM t WHERE x = ?", "arguments", List.of(pic)));
    }
}
