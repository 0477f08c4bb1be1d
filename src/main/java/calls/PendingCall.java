/*
 * Pending method call giving its name, named arguments and an error reply with code, message and
 * details.
 */
package calls;

public interface PendingCall extends work.Responder {
    String method();

    Object argument(String key);

    void error(String code, String message, Object details);
}
