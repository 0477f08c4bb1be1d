// Stand-in for Kotlin's listOf(element) as merged into Play services' measurement code (p6_2.r).
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;

public final class p6_2 {
    public static <T> List<T> r(T element) {
        return Collections.singletonList(element);
    }
}
