/*
 * Static access to the bot's settings. Every call opens the app's SharedPreferences file named
 * after the package plus "_setting", so settings controls and scripts read the same values. The
 * context comes from ContextHolder, so ContextHolder.init must have run first.
 */
package com.mirelin.sdk.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirelin.sdk.ContextHolder;

/**
 * The bot's settings, one SharedPreferences file of the app
 */
public class SettingPreference {
    private static SharedPreferences preferences() {
        Context context = ContextHolder.getContext();
        // For example, package com.example uses the file com.example_setting.
        return context.getSharedPreferences(context.getPackageName() + "_setting", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates memory at once and disk in the background, so a read right after sees the
        // new value.
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }
}
