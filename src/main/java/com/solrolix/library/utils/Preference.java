/*
 * Wraps one SharedPreferences file of the app, named after the package until setPreferenceName
 * switches to another. Writes use apply.
 */
package com.solrolix.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {
    private final Context context;
    private SharedPreferences preferences;

    public Preference(Context context) {
        this.context = context;
        setPreferenceName(context.getPackageName());
    }

    /**
     * Later reads and writes go to this file; values written earlier stay in the previous file.
     */
    public void setPreferenceName(String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
