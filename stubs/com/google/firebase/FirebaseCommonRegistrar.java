// Stand-in for Firebase's FirebaseCommonRegistrar: a makes a platform fact safe to report.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
