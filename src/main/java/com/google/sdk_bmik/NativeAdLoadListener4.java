/*
 * Handles the outcome of a native banner load for one placement. On success it asks the
 * controller's LoadedAdsWrapper to show the native banner in the container with the given label,
 * layout, detail and listeners. It then passes the returned BaseLoadedAdsDto to resultCallback. On
 * failure it hands every captured value to loadBackupNativeBanner, including resultCallback, so
 * the backup path can report through the same callback. The captured values are fixed at
 * construction and shared by both paths.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import kotlin.jvm.functions.Function1;
import v3.AdLoadCallback;

public final class NativeAdLoadListener4 implements AdLoadListener {
    public final NativeAdsController manager;
    public final Context context;
    public final AdsEventListenerAdapter viewHolder;
    public final String placement;
    public final AdLoadCallback containerHolder;
    public final ActionAdsLoadListener nativeCallback;
    public final ViewGroup container;
    public final String adsLabel;
    public final AdsLayoutType layoutType;
    public final ViewAdsLoadListener loadCallback;
    public final AdsDetail adsDetail;
    public final Function1 resultCallback;

    public NativeAdLoadListener4(
            NativeAdsController manager, Context context, AdsEventListenerAdapter viewHolder,
            String placement, AdLoadCallback containerHolder,
            ActionAdsLoadListener nativeCallback, ViewGroup container, String adsLabel,
            AdsLayoutType layoutType, ViewAdsLoadListener loadCallback, AdsDetail adsDetail,
            Function1 resultCallback) {
        this.manager = manager;
        this.context = context;
        this.viewHolder = viewHolder;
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
    public final void onAdLoaded(boolean z) {
        // getMaxAds() is looked up when the load finishes, not when this listener is built.
        LoadedAdsWrapper adsMax = this.manager.getMaxAds();
        BaseLoadedAdsDto loadedAds = adsMax.showNativeBannerAd(
                this.context, this.container, this.placement, this.adsLabel, this.layoutType,
                this.adsDetail, this.viewHolder, this.loadCallback);
        // resultCallback receives the value returned by showNativeBannerAd exactly as it came
        // back.
        this.resultCallback.invoke(loadedAds);
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        // containerHolder and nativeCallback are only used here, because the success path does not
        // need them.
        this.manager.loadBackupNativeBanner(
                this.context, this.viewHolder, this.placement, this.containerHolder,
                this.nativeCallback, this.container, this.adsLabel, this.layoutType,
                this.loadCallback, this.adsDetail, this.resultCallback);
    }
}
