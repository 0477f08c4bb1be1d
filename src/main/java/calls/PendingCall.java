package calls;

public interface PendingCall extends work.Responder {
    String method();

    Object c(String key);

    void error(String code, String message, Object details);
}
