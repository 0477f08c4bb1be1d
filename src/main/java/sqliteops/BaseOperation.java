/*
 * Typed accessors for a request's transactionId, sql and arguments, each null when absent;
 * transactionId accepts any Number and narrows it to int.
 */
package sqliteops;

public abstract class BaseOperation implements requests.Request {
    public Integer transactionId() {
        Object id = argument("transactionId");
        return id == null ? null : ((Number) id).intValue();
    }

    public String sql() {
        return (String) argument("sql");
    }

    public java.util.List<?> arguments() {
        return (java.util.List<?>) argument("arguments");
    }
}
