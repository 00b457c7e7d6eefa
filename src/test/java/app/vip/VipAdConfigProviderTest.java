/*
 * Checks VipAdConfigProvider, the object through which the billing and ads library asks for ad
 * placements, feature flags, VAD config and billing wiring. Each test builds the provider on the
 * Robolectric Application after resetting app state, then reads its answers directly. Several
 * tests change a source the provider reads and check that the answer follows. These sources are
 * the remote_config preferences, the core service state, ConsentManager's ad-free flag, the active
 * network and BillingSettings.useStubServer.
 */
package app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.settings.ConsentManager;
import com.alkaalink.helper.HelperManager;
import com.free.iab.vip.ad.bean.AdUnit;
import com.free.iab.vip.billing.BillingSettings;
import com.free.iab.vip.billing.data.BillingRepository;
import com.free.iab.vip.billing.data.network.firebase.ServerFunctionsImpl;
import com.free.iab.vip.billing.data.network.firebase.ServerFunctionsImplStub;
import com.free.iab.vip.vad.VadConfig;
import com.kaziland.tahiti.CoreServiceMonitor;
import com.kaziland.tahiti.bean.CoreServiceState;
import placement.AdPlacementConfig;
import states.CoreStates;
import testing.AppTestSupport;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class VipAdConfigProviderTest {
    private Application app;
    private VipAdConfigProvider provider;

    @Before
    public void setUp() {
        AppTestSupport.forgetLastApplication();
        app = RuntimeEnvironment.getApplication();
        // The billing and ads library builds the provider on the app's Application.
        provider = new VipAdConfigProvider(app);
    }

    /**
     * Flattens a placement into "name id" followed by one bracket per unit list present, so a
     * single list comparison covers every placement.
     */
    private static String describe(AdPlacementConfig config) {
        return config.getName() + " " + config.getPlacementId() + units(config.getPrimaryUnits()) + units(config.getSecondaryUnits());
    }

    private static String units(com.free.iab.vip.ad.bean.AdUnits units) {
        // A placement without that unit list adds nothing, which is why "common_native 2" ends
        // right after its id.
        if (units == null) {
            return "";
        }
        // Only the first unit of each list is described: its id, its weight and, when it needs a
        // proxy, the word proxy.
        AdUnit unit = units.getAdUnits().get(0);
        return " [" + unit.getUnitId() + " w" + unit.getWeight() + (unit.isNeedProxy() ? " proxy" : "") + "]";
    }

    @Test
    public void answersWhatTheLibraryAsks() {
        // In each of the three placements with units, the primary unit has weight 10 and no proxy,
        // and the secondary has weight 1 and needs a proxy.
        assertEquals(Arrays.asList(
                "connected 1 [ca-app-pub-0000000000000000/0000000001 w10] [ca-app-pub-0000000000000000/0000000002 w1 proxy]",
                "common_native 2",
                "unblock_server 3 [ca-app-pub-0000000000000000/0000000005 w10] [ca-app-pub-0000000000000000/0000000006 w1 proxy]",
                "app_open 4 [ca-app-pub-0000000000000000/0000000003 w10] [ca-app-pub-0000000000000000/0000000004 w1 proxy]",
                "rewarded_i 5",
                "banner 6"),
                Arrays.asList(provider.buildConnectedAdConfig(), provider.buildNativeAdConfig(),
                        provider.buildUnblockAdConfig(), provider.buildAppOpenAdConfig(),
                        provider.buildRewardedAdConfig(), provider.buildBannerAdConfig())
                        .stream().map(VipAdConfigProviderTest::describe).collect(Collectors.toList()));
        assertSame(app, provider.getApplication());
        assertEquals("buy/check", provider.getCheckEndpoint());
        assertFalse(provider.shouldRequireLogin());
        assertFalse(provider.isOfflineAllowed());
        assertTrue(provider.isNotRestricted());
        assertFalse(provider.isPaymentRestored());
        // No remote VAD config has been fetched.
        assertNull(provider.buildVadConfig());

        provider.refreshServerSelector();
        // shadowOf(app) records sent broadcasts; refreshServerSelector must send exactly this
        // action as the first one.
        assertEquals(":action_refresh_s", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void vadConfigComesFromRemoteConfigOrIsBuiltInTestMode() {
        // commit() writes synchronously, so the next buildVadConfig call sees the JSON, whose one
        // subscription SKU comes back parsed.
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
                .putString("cloud.zentetro.base/vad_config", "{\"subscriptionSkus\":[\"subs_week\"]}").commit();
        assertEquals(List.of("subs_week"), provider.buildVadConfig().getSubscriptionSkus());

        // The anonymous subclass forces test mode. Its config lists different SKUs even though
        // remote_config still holds subs_week, so test mode takes precedence over the stored
        // remote value.
        VadConfig local = new VipAdConfigProvider(app) {
            @Override
            public boolean isTestMode() {
                return true;
            }
        }.buildVadConfig();
        assertEquals(List.of("subs_month", "subs_year"), local.getSubscriptionSkus());
        // Four SKU items. Only the last names a base SKU, and its price string carries a "/M"
        // suffix.
        assertEquals(List.of("subs_month USD 9.99", "subs_year USD 27.99", "subs_month_try7 USD 9.99",
                        "subs_month_try7_699 USD 6.99/M base subs_month"),
                local.getSkuItems().stream().map(s -> s.skuId + " " + s.price
                        + (s.baseSkuId != null ? " base " + s.baseSkuId : "")).collect(Collectors.toList()));
    }

    @Test
    public void vipIsActiveOnlyWhileTheCoreServiceIsConnected() {
        // activeNotices is static and shared across tests, so the test compares against its value
        // at the start, not against zero.
        int notices = HelperManager.activeNotices;
        assertFalse(provider.isVipActive());
        CoreServiceMonitor.getInstance(app).update(new CoreServiceState(CoreStates.CONNECTING, 0, 0));
        // While CONNECTING, handleVipActive returns false and adds no notice. Once CONNECTED it
        // returns true and adds exactly one.
        assertFalse(provider.handleVipActive());
        assertEquals(notices, HelperManager.activeNotices);

        CoreServiceMonitor.getInstance(app).update(new CoreServiceState(CoreStates.CONNECTED, 0, 0));
        assertTrue(provider.isVipActive());
        assertTrue(provider.handleVipActive());
        assertEquals(notices + 1, HelperManager.activeNotices);
    }

    @Test
    public void adFreeAndNetworkFollowTheirSources() {
        assertFalse(provider.isAdFree());
        // isAdFree reads ConsentManager's flag, so setting it there flips the provider's answer.
        ConsentManager.getInstance().setAdFree(true);
        assertTrue(provider.isAdFree());

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(provider.isNetworkAvailable());
        // A null active network reads as unavailable.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(provider.isNetworkAvailable());
    }

    @Test
    public void billingRepositoryWiresBothSourcesWithOneHelper() {
        BillingRepository repository = provider.createBillingRepository();
        // Both sources share one helper instance. The disk store is the same object a later
        // createDiskStore call returns, and the lifecycle and server functions are the shared
        // instances.
        assertSame(repository.diskSource.helper, repository.networkSource.helper);
        assertSame(provider.createDiskStore(), repository.diskSource.store);
        assertSame(provider.getBillingLifecycle(), repository.lifecycle);
        assertSame(ServerFunctionsImpl.getInstance(), repository.networkSource.serverFunctions);

        // useStubServer is static; the finally block resets it even if the assertion fails, so
        // later tests get the real server functions.
        BillingSettings.useStubServer = true;
        try {
            assertSame(ServerFunctionsImplStub.getInstance(), provider.createFirebaseFunctions());
        } finally {
            BillingSettings.useStubServer = false;
        }
    }
}
