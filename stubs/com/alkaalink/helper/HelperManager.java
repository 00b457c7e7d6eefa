/* Stand-in for a helper library told when the VPN service is active; it counts the notices. */
package com.alkaalink.helper;

public final class HelperManager {
    public static int activeNotices;

    private HelperManager() {
    }

    public static void notifyServiceActive() {
        activeNotices++;
    }
}
