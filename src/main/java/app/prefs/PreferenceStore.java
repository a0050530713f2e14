/*
 * Thin wrapper over the context's default SharedPreferences. Reads fall back to -1 for ints and to
 * an empty string for strings, and writes use apply, which commits asynchronously.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {
    public SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public Integer getInt(String key) {

        // Because -1 stands for a missing key, a stored -1 reads the same as no entry.
        return prefs.getInt(key, -1);
    }

    public String getString(String key) {
        return prefs.getString(key, "");

    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();

    }
}
