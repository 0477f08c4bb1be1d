// Stand-in for Kotlin's File.readBytes (y) and the messaging plugin's application context (f1) merged into Play services.
package com.google.android.gms.internal.measurement;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class s4_2 {
    public static android.content.Context f1;

    public static byte[] y(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
