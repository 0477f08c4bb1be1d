// Stand-in for Firebase Messaging's token Store: tokens in the app's preferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class Store {
    public final SharedPreferences store;

    public Store(Context context) {
        store = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    public static String createTokenKey(String subtype, String scope) {
        return subtype + "|T|" + scope + "|*";
    }

    public synchronized Token getToken(String subtype, String scope) {
        String stored = store.getString(createTokenKey(subtype, scope), null);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            return new Token(json.getString("token"), json.getString("appVersion"));
        } catch (JSONException e) {
            return null;
        }
    }

    public synchronized void deleteToken(String subtype, String scope) {
        store.edit().remove(createTokenKey(subtype, scope)).commit();
    }

    public static class Token {
        public final String token;
        final String appVersion;

        Token(String token, String appVersion) {
            this.token = token;
            this.appVersion = appVersion;
        }

        public static String encode(long timestamp, String token, String appVersion) {
            try {
                return new JSONObject().put("token", token).put("appVersion", appVersion).put("timestamp", timestamp).toString();
            } catch (JSONException e) {
                return null;
            }
        }

        /**
         * Firebase also refreshes a token older than seven days; only the app version is compared
         * here.
         */
        public boolean needsRefresh(String currentAppVersion) {
            return !currentAppVersion.equals(appVersion);
        }
    }
}
