/*
 * Holds the host API marker and an Options type built from a list of values.
 */
package firebasecore;

public final class CoreApi {
    public interface HostApi {
    }

    public static final class Options extends com.google.firebase.FirebaseOptions {
        public Options(java.util.List<Object> values) {
            super(values);
        }
    }
}
