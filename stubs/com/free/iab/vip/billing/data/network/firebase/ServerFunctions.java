/* Stand-in for the billing library's purchase-check server calls (not rebuilt here). */
package com.free.iab.vip.billing.data.network.firebase;

public interface ServerFunctions {
}
