/*
 * Name of the SharedPreferences file that holds the app's settings.
 */
package preference;

import app.config.BuildConfig;

public final class PreferenceConfig {
    public static final String PREFS_NAME = BuildConfig.APP_ID + "_settings";

    private PreferenceConfig() {
    }
}
