/*
 * Stand-in for the billing and ads library's VIP config interface (the library, an ad and billing
 * service, is not rebuilt here): what the library asks the app about VIP, ads and the network.
 */
package vip;

import android.app.Application;

import com.free.iab.vip.vad.VadConfig;

import java.util.Map;

import placement.AdPlacementConfig;

public interface VipConfigProvider {
    boolean isNotRestricted();

    void onSkuChanged(String sku);

    boolean isVipActive();

    VadConfig buildVadConfig();

    boolean isPaymentRequired();

    void onStart();

    boolean handleVipActive();

    Application getApplication();

    boolean shouldRequireLogin();

    void logEvent(String name, Map<String, Object> valueMap);

    void refreshServerSelector();

    boolean isPaymentRestored();

    boolean isRestoreEnabled();

    boolean isNetworkAvailable();

    boolean isEmulator();

    void setDebugLogging(boolean enable);

    AdPlacementConfig buildConnectedAdConfig();

    AdPlacementConfig buildNativeAdConfig();

    AdPlacementConfig buildAppOpenAdConfig();

    AdPlacementConfig buildUnblockAdConfig();

    AdPlacementConfig buildRewardedAdConfig();

    AdPlacementConfig buildBannerAdConfig();

    boolean isAdFree();

    boolean isOfflineAllowed();

    String getServerName();
}
