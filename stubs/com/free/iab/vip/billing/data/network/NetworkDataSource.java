/* Stand-in for the billing library's purchase source on the network, over its server functions. */
package com.free.iab.vip.billing.data.network;

import com.free.iab.vip.billing.BillingHelper;
import com.free.iab.vip.billing.data.network.firebase.ServerFunctions;

public class NetworkDataSource {
    private static NetworkDataSource instance;
    public final BillingHelper helper;
    public final ServerFunctions serverFunctions;

    private NetworkDataSource(BillingHelper helper, ServerFunctions serverFunctions) {
        this.helper = helper;
        this.serverFunctions = serverFunctions;
    }

    public static synchronized NetworkDataSource getInstance(BillingHelper helper, ServerFunctions serverFunctions) {
        if (instance == null) {
            instance = new NetworkDataSource(helper, serverFunctions);
        }
        return instance;
    }
}
