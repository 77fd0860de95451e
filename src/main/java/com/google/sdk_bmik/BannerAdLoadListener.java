/*
 * Handles the outcome of a banner load for one placement and container. On success it takes the
 * controller's lazily held BannerAdsMax and asks it to show the banner in the container, using the
 * configured reload interval and both listeners. On failure it hands every captured value to
 * BannerAdsController.loadBannerExtracted, which decides what happens next. All fields are set
 * once in the constructor and read in each callback, so one instance can answer either outcome.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;

public final class BannerAdLoadListener implements AdLoadListener {
    public final BannerAdsController controller;
    public final Context context;
    public final String placementKey;
    public final ForwardingAdsCallback listenerA;
    public final ForwardingAdsListener2 listenerB;
    public final ViewGroup container;
    public final String placementLabel;
    public final AdsDetail adsDetail;

    public BannerAdLoadListener(
            BannerAdsController controller, Context context, String placementKey,
            ForwardingAdsCallback listenerA, ForwardingAdsListener2 listenerB, ViewGroup container,
            String placementLabel, AdsDetail adsDetail) {
        this.controller = controller;
        this.context = context;
        this.placementKey = placementKey;
        this.listenerA = listenerA;
        this.listenerB = listenerB;
        this.container = container;
        this.placementLabel = placementLabel;
        this.adsDetail = adsDetail;
    }

    @Override
    public final void onAdLoaded(boolean z) {
        // Kotlin Lazy.getValue() creates the loader on first access and returns that same instance
        // afterwards. Each success path therefore shares one BannerAdsMax per controller.
        BannerAdsMax loader = (BannerAdsMax) this.controller.maxLoaderLazy.getValue();
        Context context = this.context;
        ViewGroup container = this.container;
        String placementKey = this.placementKey;
        String placementLabel = this.placementLabel;
        Long reloadTime = this.adsDetail.getReloadTime();
        // A missing reload time becomes 0 ms. For example, a null getReloadTime() gives
        // reloadMillis 0, while 30000 stays 30000.
        long reloadMillis = reloadTime != null ? reloadTime.longValue() : 0L;
        loader.showBanner(
                context, container, placementKey, placementLabel, reloadMillis, this.adsDetail, this.listenerA, this.listenerB);
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        Context context = this.context;
        ViewGroup container = this.container;
        ForwardingAdsCallback listenerA = this.listenerA;
        ForwardingAdsListener2 listenerB = this.listenerB;
        BannerAdsController controller = this.controller;
        AdsDetail adsDetail = this.adsDetail;
        String placementKey = this.placementKey;
        String placementLabel = this.placementLabel;
        // The arguments follow the static method's order: context, container, both listeners,
        // controller, detail, key, then label. This is not the order in which the fields are
        // declared.
        BannerAdsController.loadBannerExtracted(context, container, listenerA, listenerB,
                controller, adsDetail, placementKey, placementLabel);
    }

}
