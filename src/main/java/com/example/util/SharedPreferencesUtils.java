/*
 * Stores and reads strings in the app's private "config" preferences file. A key that was never
 * saved reads as the empty string.
 */
package com.example.util;

import android.content.Context;

public class SharedPreferencesUtils {
    private static final String NAME = "config";

    public static void saveString(Context context, String key, String value) {
        // apply writes to disk in the background, but getString sees the new value at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
