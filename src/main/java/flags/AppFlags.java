package flags;

/** Switches fixed when the app is built. */
public final class AppFlags {
    /** This app needs the network: it does not offer VIP while offline. */
    private static final boolean OFFLINE_ALLOWED = false;

    private AppFlags() {
    }

    public static boolean isOfflineAllowed() {
        return OFFLINE_ALLOWED;
    }
}
