// Stand-in for Firebase's FirebaseOptions: an app's settings, in Dart's order (apiKey, appId, senderId, ...).
package com.google.firebase;

import java.util.List;

public class FirebaseOptions {
    public final List<Object> values;

    public FirebaseOptions(List<Object> values) {
        this.values = values;
    }

    public String get(int index) {
        return (String) values.get(index);
    }

    public String getApplicationId() {
        return get(1);
    }

    public String getGcmSenderId() {
        return get(2);
    }
}
