/*
 * Wraps the private "SHARED_DATA" preferences file and picks the typed getter or setter from the
 * runtime class of the default or value. Writes go through one Editor kept for the object's life
 * and are committed synchronously, one key at a time.
 */
package app.pay.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefsStore {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public static PrefsStore instance = null;

    public PrefsStore(Context ctx) {
        this.preferences = ctx.getSharedPreferences("SHARED_DATA", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    /**
     * The class of defValue picks the getter; for example, get("K", 0) calls getInt. A null key or
     * default returns null. A stored value of another type makes the getter throw
     * ClassCastException, which returns defValue. A default of any other class reads a String with
     * a null default.
     */
    public Object get(String key, Object defValue) {
        if (key == null || defValue == null) return null;
        Object obj = null;
        try {
            if (defValue instanceof String) {
                obj = this.preferences.getString(key, (String) defValue);
            } else if (defValue instanceof Integer) {
                obj = this.preferences.getInt(key, ((Integer) defValue).intValue());
            } else if (defValue instanceof Boolean) {
                obj = this.preferences.getBoolean(key, ((Boolean) defValue).booleanValue());
            } else if (defValue instanceof Float) {
                obj = this.preferences.getFloat(key, ((Float) defValue).floatValue());
            } else if (defValue instanceof Long) {
                obj = this.preferences.getLong(key, ((Long) defValue).longValue());
            } else {
                obj = this.preferences.getString(key, null);
            }
        } catch (Exception e) {
            obj = defValue;
            return obj;
        }
        return obj;
    }

    /**
     * An empty key or a null value writes nothing and leaves any earlier value. Values of other
     * classes are stored as their toString text. commit writes to disk on the calling thread
     * before returning.
     */
    public void put(String key, Object value) {
        if (TextUtils.isEmpty(key)) return;
        if (this.editor != null && value != null) {
            if (value instanceof String) {
                this.editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                this.editor.putInt(key, ((Integer) value).intValue());
            } else if (value instanceof Boolean) {
                this.editor.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Float) {
                this.editor.putFloat(key, ((Float) value).floatValue());
            } else if (value instanceof Long) {
                this.editor.putLong(key, ((Long) value).longValue());
            } else {
                this.editor.putString(key, value.toString());
            }
            this.editor.commit();
        }
    }
}
