/*
 * FirebaseApp subclass with a package-private constructor and a static lookup of the app
 * registered under a name.
 */
package apps;

import com.google.firebase.FirebaseApp;

public class AppInstance extends FirebaseApp {
    AppInstance(android.content.Context context, String name, com.google.firebase.FirebaseOptions options) {
        super(context, name, options);
    }

    /**
     * Throws IllegalStateException when no app with that name has been initialized.
     */
    public static FirebaseApp get(String name) {
        return FirebaseApp.getInstance(name);
    }
}
