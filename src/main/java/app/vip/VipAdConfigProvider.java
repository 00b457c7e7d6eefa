/*
 * Answers the VIP, ad and billing questions of two provider interfaces for one Application. Ad
 * placements are built from fixed unit IDs through buildAdUnits, with test-mode overrides. Because
 * isTestMode returns false, buildVadConfig returns the config held by RemoteConfigManager instead.
 * Billing parts are chained through getInstance calls: createBillingRepository pulls in the disk
 * source, which pulls in the disk store, and the network source, which pulls in the server
 * functions. One BillingHelper is handed to both sources. VIP state comes from the core service
 * monitor.
 */
package app.vip;

import android.app.Application;
import android.text.TextUtils;

import ads.AdConfig;

import analytics.Analytics;

import androidx.annotation.NonNull;

import cloud.zentetro.base.util.NetworkUtils;
import cloud.zentetro.common.app.CommonApplication;
import cloud.zentetro.compat.selector.VPNServerSelectorActivityV5;

import com.free.iab.vip.ad.bean.AdUnit;
import com.free.iab.vip.ad.bean.AdUnits;
import com.free.iab.vip.billing.BillingClientLifecycle;
import com.free.iab.vip.billing.BillingSettings;
import com.free.iab.vip.billing.data.network.firebase.ServerFunctionsImpl;
import com.free.iab.vip.billing.data.network.firebase.ServerFunctionsImplStub;
import com.kaziland.tahiti.CoreServiceMonitor;
import com.kaziland.tahiti.bean.CoreServiceState;

import app.settings.ConsentManager;

import flags.AppFlags;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import remote.RemoteConfigManager;

import states.CoreStates;

public class VipAdConfigProvider implements vip.VipConfigProvider, billing.BillingConfigProvider {
    private Application application;
    /**
     * Passed to both the disk and the network billing source, so they are given the same helper
     * object.
     */
    private final com.free.iab.vip.billing.BillingHelper billingHelper = new com.free.iab.vip.billing.BillingHelper();

    public VipAdConfigProvider(@NonNull Application application) {
        this.application = application;
    }

    /**
     * Every isTestMode() branch below depends on this value, so with false the non-test path is
     * taken throughout.
     */
    public boolean isTestMode() {
        return false;
    }

    @Override
    public boolean isNotRestricted() {
        // True on a real device and false on an emulator, as decided by DeviceUtils.
        return !isEmulator();
    }

    @Override
    public void onSkuChanged(String sku) {

    }

    @Override
    public boolean isVipActive() {
        // VIP counts as active whenever the core service is active. No purchase record is
        // consulted here.
        return isServiceActive();
    }

    @Override
    public com.free.iab.vip.vad.VadConfig buildVadConfig() {

        // Only this test branch uses the local builders and SKU lists; the else branch returns the
        // remote configuration.
        if (isTestMode()) {
            com.free.iab.vip.vad.VadConfig vadConfig = new com.free.iab.vip.vad.VadConfig();
            vadConfig.setConnectedAd(buildConnectedAdConfig());
            vadConfig.setNativeAd(buildNativeAdConfig());
            vadConfig.setUnblockAd(buildUnblockAdConfig());
            vadConfig.setAppOpenAd(buildAppOpenAdConfig());
            vadConfig.setRewardedAd(buildRewardedAdConfig());
            vadConfig.setSubscriptionSkus(getSubscriptionSkus());
            vadConfig.setSkuItems(buildSubscriptionProducts());
            vadConfig.setBannerAd(buildBannerAdConfig());
            return vadConfig;
        } else {
            return RemoteConfigManager.getInstance(application.getApplicationContext()).getVadConfig();
        }
    }



    /**
     * These IDs must match the skuId values of the first two items in buildSubscriptionProducts.
     */
    private List<String> getSubscriptionSkus() {
        ArrayList<String> subs = new ArrayList<>();
        subs.add("subs_month");
        subs.add("subs_year");
        return subs;
    }

    @Override
    public boolean isPaymentRequired() {
        return false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public boolean handleVipActive() {
        // Reports active only after notifying the helper manager, so its notification always comes
        // before the true result.
        if (isServiceActive()) {
            com.alkaalink.helper.HelperManager.notifyServiceActive();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public boolean shouldRequireLogin() {
        if (isTestMode()) {
            return false;
        } else {
            // Login is required exactly when getServerName() is non-empty. Because that returns
            // AdConfig.nullAdUnitId, the outcome follows that constant.
            return !TextUtils.isEmpty(getServerName());
        }
    }

    @Override
    public String getCheckEndpoint() {
        return "buy/check";
    }

    @Override
    public void logEvent(String name, Map<String, Object> valueMap) {
        Analytics.logEvent(name, valueMap);
    }

    @Override
    public void refreshServerSelector() {
        // Uses the application from CommonApplication, not the stored field, to send the refresh
        // action to the server selector.
        VPNServerSelectorActivityV5.sendAction(CommonApplication.getInstance(), ":action_refresh_s");
    }

    /**
     * Builds four display items from fixed strings; no price is read from the store. The last item
     * is a trial offer tied to the monthly plan through baseSkuId, and it is the only one given
     * type 1.
     */
    private List<com.free.iab.vip.ui.SkuItem> buildSubscriptionProducts() {
        ArrayList<com.free.iab.vip.ui.SkuItem> products = new ArrayList<>();
        com.free.iab.vip.ui.SkuItem product = new com.free.iab.vip.ui.SkuItem();
        product.skuId = "subs_month";
        product.title = "1 Month";
        product.price = "USD 9.99";
        product.planName = "VIP Monthly";
        products.add(product);
        product = new com.free.iab.vip.ui.SkuItem();
        product.skuId = "subs_year";
        product.title = "1 Year";
        product.price = "USD 27.99";
        // The per-month and discount texts are fixed labels, not computed from the price fields.
        product.secondaryPrice = "USD 2.34/M";
        product.discount = "Save 76%";
        product.planName = "VIP Yearly";
        products.add(product);
        product = new com.free.iab.vip.ui.SkuItem();
        product.skuId = "subs_month_try7";
        product.title = "Try VIP Free";
        product.planName = "VIP Monthly";
        product.priceHint = "7-Day Free trail, then";
        product.price = "USD 9.99";
        products.add(product);
        product = new com.free.iab.vip.ui.SkuItem();
        product.skuId = "subs_month_try7_699";
        product.title = "Start Free 7-day Trial Now";
        product.planName = "VIP Monthly";
        product.price = "USD 6.99/M";
        product.secondaryPrice = "USD 9.99/M";
        product.baseSkuId = "subs_month";
        product.type = 1;
        products.add(product);
        return products;
    }


    @Override
    public boolean isPaymentRestored() {
        return false;
    }

    @Override
    public boolean isRestoreEnabled() {
        return false;
    }

    @Override
    public boolean isNetworkAvailable() {
        if (isTestMode()) {
            return false;
        } else {
            // Outside test mode this defers to NetworkUtils on the stored application.
            return NetworkUtils.isNetworkAvailable(application);
        }
    }

    @Override
    public boolean isEmulator() {
        return cloud.zentetro.base.util.DeviceUtils.isEmulator();
    }

    @Override
    public void setDebugLogging(boolean enable) {

    }

    @Override
    public placement.AdPlacementConfig buildConnectedAdConfig() {
        placement.AdPlacementConfig config = new placement.AdPlacementConfig();
        config.setName("connected");
        config.setPlacementId(1);
        // Outside test mode the primary unit has weight 10 and no proxy, and the secondary unit
        // has weight 1 and needs a proxy. Test mode then replaces both sets.
        config.setPrimaryUnits(buildAdUnits(true, 10, "ca-app-pub-0000000000000000/0000000001", config.getName(), false));
        config.setSecondaryUnits(buildAdUnits(true, 1, "ca-app-pub-0000000000000000/0000000002", config.getName(), true));
        if (isTestMode()) {
            // test ad units
            config.setPrimaryUnits(buildAdUnits(true, 1, "ca-app-pub-3940256099942544/1033173712", config.getName(), true));
            // In test mode the pattern flips: the primary unit has weight 1 with proxy, and the
            // secondary has weight 11 without.
            config.setSecondaryUnits(buildAdUnits(true, 11, "ca-app-pub-3940256099942544/1033173712", config.getName(), false));
        }
        return config;
    }

    @Override
    public placement.AdPlacementConfig buildNativeAdConfig() {
        placement.AdPlacementConfig config = new placement.AdPlacementConfig();
        config.setName("common_native");
        config.setPlacementId(2);
        // Native units are set only in test mode. Otherwise the config carries just its name and
        // placement ID.
        if (isTestMode()) {
            // test ad units
            config.setPrimaryUnits(buildAdUnits(true, 10, "ca-app-pub-3940256099942544/2247696110", config.getName(), false));
            config.setSecondaryUnits(buildAdUnits(true, 1, "ca-app-pub-3940256099942544/2247696110", config.getName(), true));
        }
        return config;
    }

    @Override
    public placement.AdPlacementConfig buildAppOpenAdConfig() {
        placement.AdPlacementConfig config = new placement.AdPlacementConfig();
        config.setName("app_open");
        config.setPlacementId(4);
        // Same weight and proxy pattern as the connected placement (10 without proxy, 1 with).
        // Test mode lowers the primary weight to 2.
        config.setPrimaryUnits(buildAdUnits(true, 10, "ca-app-pub-0000000000000000/0000000003", config.getName(), false));
        config.setSecondaryUnits(buildAdUnits(true, 1, "ca-app-pub-0000000000000000/0000000004", config.getName(), true));
        if (isTestMode()) {
            // test ad units
            config.setPrimaryUnits(buildAdUnits(true, 2, "ca-app-pub-3940256099942544/3419835294", config.getName(), false));
            config.setSecondaryUnits(buildAdUnits(true, 1, "ca-app-pub-3940256099942544/3419835294", config.getName(), true));
        }
        return config;
    }

    @Override
    public placement.AdPlacementConfig buildUnblockAdConfig() {
        placement.AdPlacementConfig config = new placement.AdPlacementConfig();
        config.setName("unblock_server");
        config.setPlacementId(3);
        config.setPrimaryUnits(buildAdUnits(true, 10, "ca-app-pub-0000000000000000/0000000005", config.getName(), false));
        config.setSecondaryUnits(buildAdUnits(true, 1, "ca-app-pub-0000000000000000/0000000006", config.getName(), true));
        if (isTestMode()) {
            // Test mode keeps the proxy flags of the normal units but changes the weights to 1 and
            // 11.
            config.setPrimaryUnits(buildAdUnits(true, 1, "ca-app-pub-3940256099942544/5224354917", config.getName(), false));
            config.setSecondaryUnits(buildAdUnits(true, 11, "ca-app-pub-3940256099942544/5224354917", config.getName(), true));
        }
        return config;
    }

    @Override
    public placement.AdPlacementConfig buildRewardedAdConfig() {
        // No units are set here, not even in test mode, so only the name and ID reach the caller.
        placement.AdPlacementConfig config = new placement.AdPlacementConfig();
        config.setName("rewarded_i");
        config.setPlacementId(5);
        return config;
    }

    @Override
    public placement.AdPlacementConfig buildBannerAdConfig() {
        placement.AdPlacementConfig config = new placement.AdPlacementConfig();
        config.setName("banner");
        config.setPlacementId(6);
        // Like the native placement, units exist only in test mode. Here the primary unit carries
        // the proxy flag.
        if (isTestMode()) {
            config.setPrimaryUnits(buildAdUnits(true, 1, "ca-app-pub-3940256099942544/6300978111", config.getName(), true));
            config.setSecondaryUnits(buildAdUnits(true, 10, "ca-app-pub-3940256099942544/6300978111", config.getName(), false));
        }
        return config;
    }

    // Wraps a single ad unit into an AdUnits set
    private AdUnits buildAdUnits(boolean enable, int weight, String unitId, String name, boolean needProxy) {
        // A new list and new objects are made on each call, so no two placements share a unit set.
        List<AdUnit> unitSet = new ArrayList<>();
        AdUnit unit = new AdUnit();
        unit.setUnitId(unitId);
        unit.setWeight(weight);
        unit.setEnable(enable);
        unit.setNeedProxy(needProxy);
        unitSet.add(unit);
        AdUnits units = new AdUnits();
        units.setAdUnits(unitSet);
        return units;
    }

    @Override
    public boolean isAdFree() {
        // Test mode never reports ad-free. Otherwise the ConsentManager singleton decides.
        if (isTestMode()) {
            return false;
        } else {
            ConsentManager consentManager = ConsentManager.getInstance();
            return consentManager.isAdFree();
        }
    }

    @Override
    public boolean isOfflineAllowed() {
        return AppFlags.isOfflineAllowed();
    }

    @Override
    public String getServerName() {
        // Feeds shouldRequireLogin, so changing this value changes whether login is required.
        return AdConfig.nullAdUnitId;
    }

    @Override
    public BillingClientLifecycle getBillingLifecycle() {
        return BillingClientLifecycle.getInstance(application);
    }

    @Override
    public com.free.iab.vip.billing.data.disk.DiskStore createDiskStore() {
        return com.free.iab.vip.billing.data.disk.DiskStore.getInstance(application);
    }

    @Override
    public com.free.iab.vip.billing.data.disk.DiskBillingSource createDiskBillingSource() {
        // Gets its disk store through createDiskStore(), so the same store accessor backs the
        // billing source.
        return com.free.iab.vip.billing.data.disk.DiskBillingSource.getInstance(billingHelper, createDiskStore());
    }

    @Override
    public com.free.iab.vip.billing.data.BillingRepository createBillingRepository() {
        // Calling this pulls in the whole billing chain: disk source, network source and billing
        // lifecycle, each through its own getInstance.
        return com.free.iab.vip.billing.data.BillingRepository.getInstance(createDiskBillingSource(), createBillingDataSource(), getBillingLifecycle());
    }

    @Override
    public com.free.iab.vip.billing.data.network.NetworkDataSource createBillingDataSource() {
        return com.free.iab.vip.billing.data.network.NetworkDataSource.getInstance(billingHelper, createFirebaseFunctions());
    }

    @Override
    public com.free.iab.vip.billing.data.network.firebase.ServerFunctions createFirebaseFunctions() {
        // This static flag picks the stub server functions over the real ones for every network
        // data source built here.
        if (BillingSettings.useStubServer) {
            return ServerFunctionsImplStub.getInstance();
        } else {
            return ServerFunctionsImpl.getInstance();
        }
    }

    private boolean isServiceActive() {
        // Reads the current value of the monitored LiveData. Before any state is posted it is
        // null, and the service counts as inactive.
        CoreServiceState state = CoreServiceMonitor.getInstance(application).getCoreServiceState().getValue();
        if (state != null) {
            return CoreStates.isActive(state.getState());
        } else {
            return false;
        }
    }
}
