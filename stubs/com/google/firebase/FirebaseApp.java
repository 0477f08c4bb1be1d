// Stand-in for Firebase's FirebaseApp: the registry of named apps, kept in memory.
package com.google.firebase;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    public static final Object LOCK = new Object();
    public static final Map<String, FirebaseApp> INSTANCES = new LinkedHashMap<>();

    private final Context context;
    private final String name;
    private final FirebaseOptions options;
    private volatile Boolean dataCollectionEnabled;

    protected FirebaseApp(Context context, String name, FirebaseOptions options) {
        this.context = context;
        this.name = name;
        this.options = options;
    }

    /**
     * Names are used as given here; Firebase trims them first.
     */
    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        synchronized (LOCK) {
            if (INSTANCES.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            FirebaseApp app = new FirebaseApp(context, name, options);
            INSTANCES.put(name, app);
            return app;
        }
    }

    public static FirebaseApp getInstance(String name) {
        synchronized (LOCK) {
            FirebaseApp app = INSTANCES.get(name);
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            }
            return app;
        }
    }

    public Context getApplicationContext() {
        return context;
    }

    public String getName() {
        return name;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionEnabled == null || dataCollectionEnabled;
    }

    public void setDataCollectionDefaultEnabled(Boolean enabled) {
        dataCollectionEnabled = enabled;
    }

    /**
     * Firebase encodes the name and application id in URL-safe Base64 before joining them with a
     * plus; this stub joins them raw.
     */
    public String getPersistenceKey() {
        return name + "+" + options.getApplicationId();
    }

    public void dispose() {
        synchronized (LOCK) {
            INSTANCES.remove(name);
        }
    }
}
