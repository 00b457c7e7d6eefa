/*
 * Lazily created singleton that implements PreferenceApi by forwarding each get and put to a
 * PreferenceStore opened on PreferenceConfig.PREFS_NAME. Every method checks the delegate first.
 * When it is null, getters return the caller's default, getName returns "" and writes are dropped
 * silently. Choosing keys and matching types between puts and gets is left to callers such as
 * ConsentManager.
 */
package app.settings;

import android.content.Context;

import app.annotation.ApiMarker;
import androidx.annotation.NonNull;

import preference.PreferenceConfig;

import store.PreferenceApi;
import store.PreferenceStore;

import java.util.List;
import java.util.Set;

public class PreferenceProxy implements PreferenceApi {
    /**
     * Assigned only in the constructor.
     */
    private PreferenceStore delegate;
    private static PreferenceProxy instance;

    private PreferenceProxy(Context context) {
        this.delegate = new PreferenceStore(PreferenceConfig.PREFS_NAME, context);
    }


    @ApiMarker
    public static synchronized PreferenceProxy getInstance(@NonNull Context context) {
        if (context == null) {
            return null;
        }
        if (instance == null) {
            // getApplicationContext keeps this long-lived object from holding onto an Activity.
            instance = new PreferenceProxy(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        // Getters hand back the caller's defaultValue unchanged when there is no delegate.
        if (delegate == null) {
            return defaultValue;
        }
        return delegate.getStringSet(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        if (delegate == null) {
            return defaultValue;
        }
        return delegate.getString(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        if (delegate == null) {
            return defaultValue;
        }
        return delegate.getLong(key, defaultValue);
    }

    @Override
    public void putStringSet(String key, Set<String> value) {
        // Put methods return without writing when there is no delegate.
        if (delegate == null) {
            return;
        }
        delegate.putStringSet(key, value);
    }

    @Override
    public void putString(String key, String value) {
        if (delegate == null) {
            return;
        }
        delegate.putString(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        if (delegate == null) {
            return;
        }
        delegate.putInt(key, value);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        if (delegate == null) {
            return defaultValue;
        }
        return delegate.getInt(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        if (delegate == null) {
            return defaultValue;
        }
        return delegate.getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        if (delegate == null) {
            return;
        }
        delegate.putBoolean(key, value);
    }

    @Override
    public void putFloat(String key, float value) {
        if (delegate == null) {
            return;
        }
        delegate.putFloat(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        if (delegate == null) {
            return;
        }
        delegate.putLong(key, value);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        if (delegate == null) {
            return defaultValue;
        }
        // Floats follow the same pattern, so a missing store simply yields defaultValue.
        return  delegate.getFloat(key, defaultValue);
    }

    @Override
    public String getName() {
        // Falls back to "" instead of null when there is no store.
        if (delegate == null) {
            return "";
        }
        return delegate.getName();
    }

    @Override
    public void removeKeys(List<String> keys) {
        // The list is passed to the store as given, and removal happens there.
        if (delegate == null) {
            return;
        }
        this.delegate.removeKeys(keys);
    }
}
