/* Stand-in for the billing library's server functions over the library's own stub server. */
package com.free.iab.vip.billing.data.network.firebase;

public class ServerFunctionsImplStub implements ServerFunctions {
    private static final ServerFunctionsImplStub INSTANCE = new ServerFunctionsImplStub();

    public static ServerFunctionsImplStub getInstance() {
        return INSTANCE;
    }
}
