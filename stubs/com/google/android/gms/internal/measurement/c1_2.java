// Stand-in for Play services' obfuscated precondition helper (measurement c1_2): argument check, null-safe equals.

package com.google.android.gms.internal.measurement;

public final class c1_2 {
    public static void k(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static boolean z(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
