/*
 * PreferenceApi over one SharedPreferences file, opened by name in private mode. Writes are
 * applied at once in memory and saved in the background.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Set;

/**
 * Each instance wraps the one file named in the constructor, and getName returns that name
 * unchanged.
 */
public class PreferenceStore implements PreferenceApi {
    private final String name;
    private final SharedPreferences preferences;

    public PreferenceStore(String name, Context context) {
        this.name = name;
        // MODE_PRIVATE limits the file to this app. Within the process, Android hands out one
        // shared SharedPreferences object per name, so two stores with the same name see each
        // other's writes.
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        // Callers should not change the returned set. Copy it before editing.
        return preferences.getStringSet(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        // Each typed get throws ClassCastException when the key holds a value of another type.
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public void putStringSet(String key, Set<String> value) {
        // Every put opens its own editor, so several puts are separate commits. apply updates
        // memory at once, so a get right after sees the new value, while the disk write happens
        // later.
        preferences.edit().putStringSet(key, value).apply();
    }

    @Override
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    @Override
    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void removeKeys(List<String> keys) {
        // A single editor applies all removals in one commit. Absent keys are ignored, and an
        // empty list commits nothing.
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
