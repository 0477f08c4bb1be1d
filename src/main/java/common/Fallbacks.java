/*
 * Returns first unless it is null, else second, which may itself be null.
 */
package common;
public final class Fallbacks {
    public static <T> T firstNonNull(T first, T second) {
        return first != null ? first : second;
    }
}
