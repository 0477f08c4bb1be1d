/*
 * Handles method-channel calls for SQLite: openDatabase creates a SqfliteDatabase under a new id
 * and stores it in the shared databaseMap, closeDatabase removes and closes one, and every other
 * method goes to the database named by the id argument, or fails with database_closed when that id
 * is not open.
 */
package sqlite;

import android.content.Context;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

public class SqlitePlugin implements MethodChannel.MethodCallHandler {
    /**
     * Static, so databases opened through any plugin instance are visible to all of them; ids come
     * from the static lastId counter, starting at 1.
     */
    public static final HashMap<Integer, Database> databaseMap = new HashMap<>();
    private static int lastId;
    public final Context context;
    public int logLevel;

    public SqlitePlugin(Context context) {
        this.context = context;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Integer id = call.argument("id");
        switch (call.method) {
            case "openDatabase": {
                String path = call.argument("path");
                // Relative names go under the app's database directory, e.g. app.db becomes
                // context.getDatabasePath("app.db"); :memory: and absolute paths are kept as
                // given.
                if (!":memory:".equals(path) && !new File(path).isAbsolute()) {
                    path = context.getDatabasePath(path).getPath();
                }
                try {
                    // readOnly applies only when the argument is Boolean true; if opening throws,
                    // the incremented id is not reused.
                    SqfliteDatabase database = new SqfliteDatabase(++lastId, path, logLevel, Boolean.TRUE.equals(call.argument("readOnly")));
                    databaseMap.put(database.id, database);
                    result.success(Collections.singletonMap("id", database.id));
                } catch (RuntimeException e) {
                    result.error("sqlite_error", "open_failed " + path, null);
                }
                return;
            }
            case "closeDatabase":
                // Unknown or already closed ids still reply success.
                Database closed = databaseMap.remove(id);
                if (closed != null) {
                    ((SqfliteDatabase) closed).close();
                }
                result.success(null);
                return;
            default:
                Database database = databaseMap.get(id);
                if (database == null) {
                    result.error("sqlite_error", "database_closed " + id, null);
                } else {
                    new app.bridge.PairRunnable(call, result, database, 3).run();
                }
        }
    }

    public static void setUp(io.flutter.plugin.common.BinaryMessenger messenger, SqlitePlugin plugin) {
        new MethodChannel(messenger, "com.tekartik.sqflite").setMethodCallHandler(plugin);
    }
}
