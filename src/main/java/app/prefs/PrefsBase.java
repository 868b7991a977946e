/*
 * Wraps one private SharedPreferences file named by the subclass and gives typed reads and writes.
 * Each put commits its own edit with apply, so the disk write is asynchronous but later gets see
 * the value at once.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file with typed put and get.
 */
public class PrefsBase {

    private final SharedPreferences prefs;

    public PrefsBase(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Each get returns defValue when the key is absent; reading a key stored under another type
     * throws ClassCastException.
     */
    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
