/*
 * FirebaseApp subclass that republishes the superclass lock object and named-instance map as
 * public constants, with a constructor visible only inside its package.
 */
package appcore;

import com.google.firebase.FirebaseApp;

public class CoreApp extends FirebaseApp {
    public static final Object LOCK = FirebaseApp.LOCK;
    /**
     * This is the same map object as the superclass field, so any change made through it changes
     * the registered apps.
     */
    public static final java.util.Map<String, FirebaseApp> INSTANCES = FirebaseApp.INSTANCES;

    CoreApp(android.content.Context context, String name, com.google.firebase.FirebaseOptions options) {
        super(context, name, options);
    }
}
