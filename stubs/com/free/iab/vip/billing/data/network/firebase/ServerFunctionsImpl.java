/* Stand-in for the billing library's server functions over the real purchase server. */
package com.free.iab.vip.billing.data.network.firebase;

public class ServerFunctionsImpl implements ServerFunctions {
    private static final ServerFunctionsImpl INSTANCE = new ServerFunctionsImpl();

    public static ServerFunctionsImpl getInstance() {
        return INSTANCE;
    }
}
