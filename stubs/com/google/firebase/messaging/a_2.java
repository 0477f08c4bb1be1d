// Stand-in for Firebase Messaging's token Store, obfuscated a_2: tokens in the app's preferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    public final SharedPreferences a;

    public a_2(Context context) {
        a = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    public static String a(String subtype, String scope) {
        return subtype + "|T|" + scope + "|*";
    }

    public synchronized a_3 b(String subtype, String scope) {
        String stored = a.getString(a(subtype, scope), null);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            return new a_3(json.getString("token"), json.getString("appVersion"));
        } catch (JSONException e) {
            return null;
        }
    }

    public synchronized void c(String subtype, String scope) {
        a.edit().remove(a(subtype, scope)).commit();
    }

    public static class a_3 {
        public final String a;
        final String appVersion;

        a_3(String token, String appVersion) {
            this.a = token;
            this.appVersion = appVersion;
        }

        public static String a(long timestamp, String token, String appVersion) {
            try {
                return new JSONObject().put("token", token).put("appVersion", appVersion).put("timestamp", timestamp).toString();
            } catch (JSONException e) {
                return null;
            }
        }

        public boolean needsRefresh(String currentAppVersion) {
            return !currentAppVersion.equals(appVersion);
        }
    }
}
