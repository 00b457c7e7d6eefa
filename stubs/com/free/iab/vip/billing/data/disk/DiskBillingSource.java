/* Stand-in for the billing library's purchase source on disk, over a DiskStore. */
package com.free.iab.vip.billing.data.disk;

import com.free.iab.vip.billing.BillingHelper;

public class DiskBillingSource {
    private static DiskBillingSource instance;
    public final BillingHelper helper;
    public final DiskStore store;

    private DiskBillingSource(BillingHelper helper, DiskStore store) {
        this.helper = helper;
        this.store = store;
    }

    public static synchronized DiskBillingSource getInstance(BillingHelper helper, DiskStore store) {
        if (instance == null) {
            instance = new DiskBillingSource(helper, store);
        }
        return instance;
    }
}
