/* Stand-in for the billing library's settings: whether purchases are checked by its stub server functions. */
package com.free.iab.vip.billing;

public final class BillingSettings {
    public static boolean useStubServer = false;

    private BillingSettings() {
    }
}
