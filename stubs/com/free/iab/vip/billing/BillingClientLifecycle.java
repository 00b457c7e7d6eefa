/*
 * Stand-in for the billing library's link to the store's billing client (billing services are not
 * rebuilt here): no store is reached, so it knows of no purchase.
 */
package com.free.iab.vip.billing;

import android.app.Application;

public class BillingClientLifecycle {
    private static BillingClientLifecycle instance;

    public static synchronized BillingClientLifecycle getInstance(Application application) {
        if (instance == null) {
            instance = new BillingClientLifecycle();
        }
        return instance;
    }
}
