/*
 * Hands error wrapping to pigeon.ErrorLists.wrap and returns its list as it is.
 */
package errors;

public final class ErrorWrapper {
    public static java.util.List<Object> wrap(Throwable exception) {
        return pigeon.ErrorLists.wrap(exception);
    }
}
