// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under its obfuscated name eh.i_2.
package eh;

public final class i_2 {
    public static void e(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    public static boolean a(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
