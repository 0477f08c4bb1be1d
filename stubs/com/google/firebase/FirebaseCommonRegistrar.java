// Stand-in for Firebase's FirebaseCommonRegistrar: safeValue makes a platform fact safe to report.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
