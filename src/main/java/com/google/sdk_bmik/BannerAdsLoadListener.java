/*
 * Listener that turns a banner load result into the next step. A successful load asks the
 * controller's AdMob loader to show a collapsible banner in the captured container, using the
 * captured callbacks, detail and unit ids. A failed load is reported to the banner listener as a
 * show failure with the same flag.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;

public final class BannerAdsLoadListener implements AdLoadListener {

    public final Context context;
    public final ViewGroup container;
    public final ForwardingAdsListener2 slotConfig;
    public final ForwardingAdsCallback config;
    public final BannerAdsListener bannerListener;
    public final BannerAdsController router;

    public final String adUnitId;
    public final String adUnitName;
    public final AdsDetail detail;

    public BannerAdsLoadListener(Context context2, ViewGroup viewGroup, ForwardingAdsListener2 forwardingAdsListener, ForwardingAdsCallback forwardingAdsCallback, BannerAdsListener bannerAdsListener, BannerAdsController bannerAdsController, AdsDetail adsDetail, String str, String str2) {
        this.bannerListener = bannerAdsListener;
        this.router = bannerAdsController;
        this.context = context2;
        this.container = viewGroup;
        this.adUnitId = str;
        this.adUnitName = str2;
        this.config = forwardingAdsCallback;
        this.detail = adsDetail;
        this.slotConfig = forwardingAdsListener;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        this.bannerListener.onShowFailed(z);
    }

    @Override
    public final void onAdLoaded(boolean z) {
        // The controller's loader is fetched at callback time, not at construction, so it is
        // whatever loader the controller holds at that moment.
        this.router.getAdmobLoader().showCollapseAds(this.context, this.container, this.config, this.slotConfig, this.detail, this.adUnitId, this.adUnitName);
    }
}
