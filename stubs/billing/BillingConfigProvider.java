/*
 * Stand-in for the billing and ads library's billing config interface (not rebuilt here): the
 * check endpoint and the billing objects the app creates for the library.
 */
package billing;

import com.free.iab.vip.billing.BillingClientLifecycle;
import com.free.iab.vip.billing.data.BillingRepository;
import com.free.iab.vip.billing.data.disk.DiskBillingSource;
import com.free.iab.vip.billing.data.disk.DiskStore;
import com.free.iab.vip.billing.data.network.NetworkDataSource;
import com.free.iab.vip.billing.data.network.firebase.ServerFunctions;

public interface BillingConfigProvider {
    String getCheckEndpoint();

    BillingClientLifecycle getBillingLifecycle();

    DiskStore createDiskStore();

    DiskBillingSource createDiskBillingSource();

    BillingRepository createBillingRepository();

    NetworkDataSource createBillingDataSource();

    ServerFunctions createFirebaseFunctions();
}
