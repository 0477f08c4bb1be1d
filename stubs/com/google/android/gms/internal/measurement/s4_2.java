// Stand-in for Kotlin's File.readBytes (y) and an SDK level (f1) merged into Play services.
package com.google.android.gms.internal.measurement;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class s4_2 {
    public static final int f1 = 33;

    public static byte[] y(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
