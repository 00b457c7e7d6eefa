/* Stand-in for the billing library's helper that its disk and network sources share. */
package com.free.iab.vip.billing;

public class BillingHelper {
}
