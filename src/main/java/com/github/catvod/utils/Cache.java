/*
 * Keeps key–value settings in the "cache" SharedPreferences file so they outlast a restart.
 * Init.set must already have run, because each call fetches the preferences through
 * Init.context().
 */
package com.github.catvod.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.catvod.Init;

/** Settings kept in the app's preferences, so they survive a restart. */
public class Cache {

    private static SharedPreferences prefs() {
        return Init.context().getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        // getAll() returns whatever type was stored. The unchecked cast fails only where the
        // caller uses the value, so T must match the type put stored. Example: put(k, 2) then
        // get(k, 0) gives Integer 2.
        Object value = prefs().getAll().get(key);
        return value == null ? defaultValue : (T) value;
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value == null) editor.remove(key);
        else editor.putString(key, value.toString());
        // apply updates the in-memory copy at once and writes the file in the background.
        editor.apply();
    }
}
