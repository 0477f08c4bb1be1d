// Stand-in for the event-logging runtime's SQLite event store under its obfuscated name m6.p_2.
package m6;

public final class p_2 {
    public interface a_2<T, U> extends persistence.EventStore.Function<T, U> {
    }

    public static final class b_2 extends persistence.EventStore.Metadata {
        public b_2(String key, String value) {
            super(key, value);
        }
    }
}
