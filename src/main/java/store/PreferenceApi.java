/*
 * The settings calls PreferenceProxy answers and PreferenceStore carries out: typed gets with the
 * caller's default, typed puts, the store's name and removal of a list of keys.
 */
package store;

import java.util.List;
import java.util.Set;

public interface PreferenceApi {
    Set<String> getStringSet(String key, Set<String> defaultValue);

    String getString(String key, String defaultValue);

    long getLong(String key, long defaultValue);

    void putStringSet(String key, Set<String> value);

    void putString(String key, String value);

    void putInt(String key, int value);

    int getInt(String key, int defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    void putFloat(String key, float value);

    void putLong(String key, long value);

    float getFloat(String key, float defaultValue);

    String getName();

    void removeKeys(List<String> keys);
}
