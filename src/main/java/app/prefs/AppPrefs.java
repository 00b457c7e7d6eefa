/*
 * Static accessors that read and write two string preferences through the PreferenceProxy instance
 * for the given context. Each method fetches that instance on every call.
 */
package app.prefs;

import android.content.Context;

import app.settings.PreferenceProxy;

import app.annotation.ApiMarker;
import androidx.annotation.NonNull;

import preference.BasePreferenceKeys;

public class AppPrefs {

    @ApiMarker
    public static String getPrimaryValue(@NonNull Context context) {
        // Passing null as the default means a key that was never written reads back as null.
        return PreferenceProxy.getInstance(context).getString(BasePreferenceKeys.PRIMARY_VALUE_KEY, null);
    }

    @ApiMarker
    public static String getSecondaryValue(@NonNull Context context) {
        return PreferenceProxy.getInstance(context).getString(BasePreferenceKeys.SECONDARY_VALUE_KEY, null);
    }

    public static void setPrimaryValue(@NonNull Context context, String value) {
        // This writes under the same key that getPrimaryValue reads, so the setter and getter must
        // keep using identical keys.
        PreferenceProxy.getInstance(context).putString(BasePreferenceKeys.PRIMARY_VALUE_KEY, value);
    }

    public static void setSecondaryValue(@NonNull Context context, String value) {
        PreferenceProxy.getInstance(context).putString(BasePreferenceKeys.SECONDARY_VALUE_KEY, value);
    }
}
