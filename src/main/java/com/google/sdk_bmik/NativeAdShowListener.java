/*
 * Handles the outcome of a native ad load for one placement. On success it asks the controller's
 * LoadedAdsWrapper to show the native ad in the container and passes the result to resultCallback.
 * On failure it starts loadBackupNativeAds with all captured values, including that same callback.
 * Each outcome then writes a log line that names the placement and says whether the load failed or
 * succeeded.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsLayoutType;

import kotlin.jvm.functions.Function1;
import v3.AdLoadCallback;

public final class NativeAdShowListener implements AdLoadListener {
    public final NativeAdsController manager;
    public final Context context;
    public final ForwardingNativeAdsCallback listener;
    public final String placement;
    public final AdLoadCallback containerHolder;
    public final NativeAdsVisibilityView nativeCallback;
    public final ViewGroup container;
    public final String adsLabel;
    public final AdsLayoutType layoutType;
    public final DelegatingAdsListener loadCallback;
    public final AdsDetail adsDetail;
    public final Function1 resultCallback;

    public NativeAdShowListener(
            NativeAdsController manager, Context context, ForwardingNativeAdsCallback listener,
            String placement, AdLoadCallback containerHolder,
            NativeAdsVisibilityView nativeCallback, ViewGroup container, String adsLabel,
            AdsLayoutType layoutType, DelegatingAdsListener loadCallback, AdsDetail adsDetail,
            Function1 resultCallback) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
        this.placement = placement;
        this.containerHolder = containerHolder;
        this.nativeCallback = nativeCallback;
        this.container = container;
        this.adsLabel = adsLabel;
        this.layoutType = layoutType;
        this.loadCallback = loadCallback;
        this.adsDetail = adsDetail;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        // The backup load is started with the same listener, layout and callback that the success
        // path would have used.
        this.manager.loadBackupNativeAds(this.context, this.listener, this.placement, this.containerHolder, this.nativeCallback, this.container, this.adsLabel, this.layoutType, this.loadCallback, this.adsDetail, this.resultCallback);
        // The log line is written only after the backup load call has returned, with the placement
        // placed between the two text parts.
        androidx.activity.p_2.r("NativeAdsController_ showNativeAds s:", this.placement, ",AD_MAX load and show ad: fail");
    }

    @Override
    public final void onAdLoaded(boolean z) {
        LoadedAdsWrapper adsMax = this.manager.getMaxAds();
        // The wrapper is fetched at callback time. Whatever showNativeAds returns goes to
        // resultCallback unchanged.
        this.resultCallback.invoke(adsMax.showNativeAds(this.context, this.container, this.placement, this.adsLabel, this.layoutType, this.adsDetail, this.listener, this.loadCallback));
        // The success log follows resultCallback, so it is not written if that callback throws.
        androidx.activity.p_2.r("NativeAdsController_ showNativeAds s:", this.placement, ",AD_MAX load and show ad: loaded");
    }
}
