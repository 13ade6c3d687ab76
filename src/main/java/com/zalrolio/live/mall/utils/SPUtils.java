/*
 * Wraps the private live_mall preferences file. put picks the editor method from the value's type
 * and saves with apply; the getters return fixed defaults for absent keys.
 */
package com.zalrolio.live.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored settings: getString gives null and getInt -1 for a key that is absent.
 */
public class SPUtils {
    private final SharedPreferences sp;

    public SPUtils(Context context) {
        sp = context.getSharedPreferences("live_mall", Context.MODE_PRIVATE);
    }

    /**
     * Integers and booleans keep their type; anything else is stored as its string, so a Long 5L
     * is saved as "5" and must be read back with getString.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // A null value is passed on as a null string, which SharedPreferences treats as
            // removing the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply changes memory at once and writes the file in the background, without returning a
        // result.
        editor.apply();
    }

    public String getString(String key) {
        return sp.getString(key, null);
    }

    public int getInt(String key) {
        return sp.getInt(key, -1);
    }

    /**
     * Removes every key in this preferences file, not only those written through this class.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
