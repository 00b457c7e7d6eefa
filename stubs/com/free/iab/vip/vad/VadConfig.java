/* Stand-in for the ads library's whole ad and subscription config. */
package com.free.iab.vip.vad;

import com.free.iab.vip.ui.SkuItem;

import java.util.List;

import placement.AdPlacementConfig;

public class VadConfig {
    private AdPlacementConfig connectedAd;
    private AdPlacementConfig nativeAd;
    private AdPlacementConfig unblockAd;
    private AdPlacementConfig appOpenAd;
    private AdPlacementConfig rewardedAd;
    private AdPlacementConfig bannerAd;
    private List<String> subscriptionSkus;
    private List<SkuItem> skuItems;

    public void setConnectedAd(AdPlacementConfig connectedAd) {
        this.connectedAd = connectedAd;
    }

    public void setNativeAd(AdPlacementConfig nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setUnblockAd(AdPlacementConfig unblockAd) {
        this.unblockAd = unblockAd;
    }

    public void setAppOpenAd(AdPlacementConfig appOpenAd) {
        this.appOpenAd = appOpenAd;
    }

    public void setRewardedAd(AdPlacementConfig rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    public void setBannerAd(AdPlacementConfig bannerAd) {
        this.bannerAd = bannerAd;
    }

    public List<String> getSubscriptionSkus() {
        return subscriptionSkus;
    }

    public void setSubscriptionSkus(List<String> subscriptionSkus) {
        this.subscriptionSkus = subscriptionSkus;
    }

    public List<SkuItem> getSkuItems() {
        return skuItems;
    }

    public void setSkuItems(List<SkuItem> skuItems) {
        this.skuItems = skuItems;
    }
}
