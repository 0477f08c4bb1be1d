package r;

public abstract class e_2 implements requests.Request {
    public Integer transactionId() {
        Object id = c("transactionId");
        return id == null ? null : ((Number) id).intValue();
    }

    public String sql() {
        return (String) c("sql");
    }

    public java.util.List<?> arguments() {
        return (java.util.List<?>) c("arguments");
    }
}
