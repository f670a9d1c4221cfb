/*
 * Reads the stored user id from the private "session" preferences. Each call builds a fresh map;
 * when no id has been saved, the map still has the key, with a null value.
 */
package com.example.newsapp.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The signed-in user, as the device keeps it in the app's preferences.
 */
public class Session_management {

    public static final String PREFS_NAME = "session";
    public static final String KEY_ID = "user_id";

    SharedPreferences prefs;

    public Session_management(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        user.put(KEY_ID, prefs.getString(KEY_ID, null));
        return user;
    }
}
