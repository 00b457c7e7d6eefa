/* Stand-in for the billing library's repository over its disk and network sources and the billing client. */
package com.free.iab.vip.billing.data;

import com.free.iab.vip.billing.BillingClientLifecycle;
import com.free.iab.vip.billing.data.disk.DiskBillingSource;
import com.free.iab.vip.billing.data.network.NetworkDataSource;

public class BillingRepository {
    private static BillingRepository instance;
    public final DiskBillingSource diskSource;
    public final NetworkDataSource networkSource;
    public final BillingClientLifecycle lifecycle;

    private BillingRepository(DiskBillingSource diskSource, NetworkDataSource networkSource,
                              BillingClientLifecycle lifecycle) {
        this.diskSource = diskSource;
        this.networkSource = networkSource;
        this.lifecycle = lifecycle;
    }

    public static synchronized BillingRepository getInstance(DiskBillingSource diskSource,
                                                             NetworkDataSource networkSource,
                                                             BillingClientLifecycle lifecycle) {
        if (instance == null) {
            instance = new BillingRepository(diskSource, networkSource, lifecycle);
        }
        return instance;
    }
}
