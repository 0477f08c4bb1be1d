/*
 * Joins a prefix and any value through string conversion, so a null value appends "null".
 */
package unnamed;

public final class Strings {
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
