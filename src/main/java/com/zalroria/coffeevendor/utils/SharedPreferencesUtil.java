/*
 * Reads and writes values in the private preferences file "COFFEE_VENDOR". setValue picks the
 * typed put from the value's type, and getValue picks the typed get from the default's type. A key
 * must therefore be read with a default of the type it was written with: setValue(k, 3) followed
 * by getValue(k, "0") throws ClassCastException.
 */
package com.zalroria.coffeevendor.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private final SharedPreferences preferences;

    private SharedPreferencesUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("COFFEE_VENDOR", Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil getSharedInstance(Context context) {
        return new SharedPreferencesUtil(context);
    }

    public void setValue(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other type is stored as its toString text, and a null value makes putString
            // remove the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.commit();
    }

    /**
     * Returns a value of the default's type.
     */
    public Object getValue(String key, Object defValue) {
        if (defValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defValue);
        }
        return preferences.getString(key, (String) defValue);
    }
}
