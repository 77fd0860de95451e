/*
 * Handles the outcome of a banner load on the GamBannerAds path for one placement. On success it
 * asks the controller's GamBannerAds to show the banner in the container with the configured
 * reload interval and the two listeners. On failure it only informs retryCallback, and no other
 * captured value is used. All fields are fixed at construction, so every callback uses the same
 * container, placement and detail.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;

public final class BannerReloadListener implements AdLoadListener {
    public final BannerAdsListener retryCallback;
    public final BannerAdsController controllerHolder;
    public final Context context;
    public final ViewGroup container;
    public final String placement;
    public final String placementLabel;
    public final AdsDetail adsDetail;
    public final AdsEventListener listenerA;
    public final AdLoadListener listenerB;

    public BannerReloadListener(
            Context context, ViewGroup container,
            AdLoadListener listenerB, AdsEventListener listenerA, BannerAdsListener retryCallback,
            BannerAdsController controllerHolder, AdsDetail adsDetail, String placement, String placementLabel) {
        this.retryCallback = retryCallback;
        this.controllerHolder = controllerHolder;
        this.context = context;
        this.container = container;
        this.placement = placement;
        this.placementLabel = placementLabel;
        this.adsDetail = adsDetail;
        this.listenerA = listenerA;
        this.listenerB = listenerB;
    }

    @Override
    public final void onAdLoaded(boolean z) {
        // The loader is fetched at callback time rather than at construction, so it reflects
        // whatever the controller holds when the load finishes.
        GamBannerAds loader = this.controllerHolder.getGamLoader();
        Context context = this.context;
        ViewGroup container = this.container;
        String placement = this.placement;
        String placementLabel = this.placementLabel;
        Long reloadTime = this.adsDetail.getReloadTime();
        // A null reload time is shown with an interval of 0. For example, null gives 0L, and 15000
        // gives 15000L.
        long reloadMillis = reloadTime != null ? (long)reloadTime : 0L;
        loader.showBannerAds(context, container, placement, placementLabel, reloadMillis, this.adsDetail, this.listenerA, this.listenerB);
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        // The failure flag is forwarded exactly as received. The container and listeners play no
        // part here.
        this.retryCallback.onLoadFailed(z);
    }
}
