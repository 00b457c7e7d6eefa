/*
 * Keys shared by every settings class: AppPrefs keeps its primary and secondary values under them,
 * and PreferenceKeys extends this class with the rest.
 */
package preference;

public class BasePreferenceKeys {
    public static final String PRIMARY_VALUE_KEY = "key_primary_value";
    public static final String SECONDARY_VALUE_KEY = "key_secondary_value";
}
