/*
 * Reads and writes single typed values in a SharedPreferences file chosen by name. Each put opens
 * its own editor and applies one key, so several puts are separate writes. A missing string reads
 * as null, and any other missing value reads as 0 or false.
 */
package Dravoria.zcars.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to a named SharedPreferences file. Absent strings read as null, other absent
 * values as 0 or false.
 */
public class PreferenceHelper {

    protected void putStringPreference(Context context, String prefsName, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        edit(context, prefsName).putString(key, value).apply();
    }

    protected String getStringPreference(Context context, String prefsName, String key) {
        // The null default lets callers tell a missing key from an empty string.
        return prefs(context, prefsName).getString(key, null);
    }

    protected void putBooleanPreference(Context context, String prefsName, String key, boolean value) {
        edit(context, prefsName).putBoolean(key, value).apply();
    }

    protected boolean getBooleanPreference(Context context, String prefsName, String key) {
        // false is returned both for a stored false and for a missing key.
        return prefs(context, prefsName).getBoolean(key, false);
    }

    protected void putIntegerPreference(Context context, String prefsName, String key, int value) {
        edit(context, prefsName).putInt(key, value).apply();
    }

    protected int getIntegerPreference(Context context, String prefsName, String key) {
        // The 0 default means a stored 0 and a missing key look the same.
        return prefs(context, prefsName).getInt(key, 0);
    }

    protected void putLongPreference(Context context, String prefsName, String key, long value) {
        edit(context, prefsName).putLong(key, value).apply();
    }

    protected long getLongPreference(Context context, String prefsName, String key) {
        return prefs(context, prefsName).getLong(key, 0);
    }

    protected void putFloatPreference(Context context, String prefsName, String key, float value) {
        edit(context, prefsName).putFloat(key, value).apply();
    }

    protected Float getFloatPreference(Context context, String prefsName, String key) {
        // The primitive result is boxed into Float, so this never returns null; a missing key
        // gives 0.0.
        return prefs(context, prefsName).getFloat(key, 0f);
    }

    private SharedPreferences prefs(Context context, String prefsName) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor edit(Context context, String prefsName) {
        // A new editor is made on each call, so changes are not batched across puts.
        return prefs(context, prefsName).edit();
    }
}
