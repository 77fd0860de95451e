/*
 * Banner load listener that holds every value needed to restart a banner load. On failure it logs
 * a debug line and hands the same context, container, callbacks, controller, detail, unit id and
 * unit name to BannerAdsController.loadBannerExtracted. On success it only forwards the flag to
 * the banner listener's showed callback.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;

public final class AdMobBannerLoadListener implements AdLoadListener {
    public final String adUnitId;
    public final String adUnitName;
    public final Context context;
    public final ViewGroup container;
    public final AdsDetail detail;
    public final ForwardingAdsListener2 slotConfig;
    public final ForwardingAdsCallback config;
    public final BannerAdsController router;
    public final BannerAdsListener bannerListener;

    public AdMobBannerLoadListener(Context context2, ViewGroup viewGroup, ForwardingAdsListener2 forwardingAdsListener, ForwardingAdsCallback forwardingAdsCallback, BannerAdsListener bannerAdsListener, BannerAdsController bannerAdsController, AdsDetail adsDetail, String str, String str2) {
        this.router = bannerAdsController;
        this.context = context2;
        this.adUnitId = str;
        this.config = forwardingAdsCallback;
        this.slotConfig = forwardingAdsListener;
        this.container = viewGroup;
        this.adUnitName = str2;
        this.detail = adsDetail;
        this.bannerListener = bannerAdsListener;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        AppLogger.logDebugIfEnabled("BannerAdsController AD_MOB cl fail 1");
        // The two forwarding callbacks go in the order config then slotConfig, the reverse of the
        // constructor, so keep this order if either signature changes.
        BannerAdsController.loadBannerExtracted(this.context, this.container, this.config, this.slotConfig, this.router, this.detail, this.adUnitId, this.adUnitName);
    }

    @Override
    public final void onAdLoaded(boolean z) {
        this.bannerListener.onAdShowed(z);
    }
}
