/*
 * Holds the names of the two configuration keys the app registers at start: the key of the value
 * and the key of its secondary value (AdConfig registers the cloud info and its iv under them).
 */
package config;

public final class ConfigStore {
    public static volatile String key;
    public static volatile String secondaryKey;

    private ConfigStore() {
    }

    public static void registerKey(String name) {
        key = name;
    }

    public static void registerSecondaryKey(String name) {
        secondaryKey = name;
    }
}
