package com.bafenyi.zh.bafenyilib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the preference store of the bafenyi SDK, which no registry here serves: ints and
 * strings kept in the app's SharedPreferences.
 */
public class PreferenceUtil {
    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        if (value instanceof Integer) {
            preferences.edit().putInt(key, (Integer) value).apply();
        } else {
            preferences.edit().putString(key, value == null ? null : value.toString()).apply();
        }
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }
}
