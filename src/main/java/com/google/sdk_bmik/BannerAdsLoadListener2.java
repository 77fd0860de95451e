/*
 * Continues a banner load once the first attempt reports back. Success hands the ad to the
 * controller's AdMob loader for display in the container. Failure moves on to the controller's
 * static loadBannerExtracted path with the same context, container, callbacks, ad details, unit id
 * and placement. Every value is captured at construction, so both outcomes act on the same
 * placement.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;

public final class BannerAdsLoadListener2 implements AdLoadListener {
    public final ForwardingAdsCallback callback;
    public final ViewGroup container;
    public final Context context;
    public final ForwardingAdsListener2 listener;
    public final String placementName;
    public final AdsDetail adsDetail;
    public final String adUnitId;
    public final BannerAdsController controller;

    public BannerAdsLoadListener2(BannerAdsController bannerAdsController, Context context, String str, ForwardingAdsCallback forwardingAdsCallback, ForwardingAdsListener2 forwardingAdsListener2, ViewGroup viewGroup, String str2, AdsDetail adsDetail) {
        this.controller = bannerAdsController;
        this.context = context;
        this.adUnitId = str;
        this.callback = forwardingAdsCallback;
        this.listener = forwardingAdsListener2;
        this.container = viewGroup;
        this.placementName = str2;
        this.adsDetail = adsDetail;
    }

    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdLoaded(boolean z) {
        BannerAdManager admobLoader = this.controller.getAdmobLoader();
        Long reloadTime = this.adsDetail.getReloadTime();
        // A null reload time becomes 0L. For example, getReloadTime() returning 30000 passes
        // 30000, and returning null passes 0.
        admobLoader.showBannerAds(this.context, this.container, this.adUnitId, this.placementName, reloadTime != null ? reloadTime.longValue() : 0L, this.adsDetail, this.callback, this.listener);
    }

    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdFailedToLoad(boolean z) {
        AppLogger.logDebugIfEnabled("BannerAdsController AD_MOB fail 1");
        BannerAdsController bannerAdsController = this.controller;
        // The argument order differs from the constructor's: context, container and the two
        // callbacks come first, then controller, detail, unit id and placement name.
        BannerAdsController.loadBannerExtracted(this.context, this.container, this.callback, this.listener, bannerAdsController, this.adsDetail, this.adUnitId, this.placementName);
    }
}
