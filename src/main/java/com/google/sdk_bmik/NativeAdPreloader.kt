/*
 * Runs with the banner configuration and makes sure a native ad is either already available or
 * being loaded for the screen. It takes the first enabled native detail and branches on whether it
 * is an Ad Manager detail. If a loaded ad of that network exists, the listener is told at once.
 * Otherwise it starts a tracked load, either directly or after fetching bid configuration when bid
 * ads are not yet loaded. The application context is preferred for the load itself, while the
 * preload callback gets the constructor's context.
 */
package com.google.sdk_bmik

import android.content.Context
import v3.AdLoadCallback as AdsCallback
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmNativeAdView
import ads.core.SdkApplication
import ads.core.CoreController

class NativeAdPreloader(
    private val controller: NativeAdsController,
    private val context: Context,
    private val screen: String,
    private val trackingScreen: String,
    private val listener: AdsCallback?
) : (BannerAdsDto?) -> Unit {
    override fun invoke(ads: BannerAdsDto?) {
        // Null configuration, no native entry or only disabled ones all leave nativeDetail null.
        val nativeDetail = ads?.adsDetails?.firstOrNull {
            it.adsType == AdsType.NATIVE_AD.value && it.enableAds
        }
        if (nativeDetail?.adsName == AdsName.AD_MANAGER.value) {
            val managerView =
                controller.adManagerAds.getBestLoadedAd()?.let { IkmNativeAdView(it, AdsName.AD_MANAGER) }

            if (managerView == null) {
                val loadListener = AdsLoadListenerDelegate(listener)
                // This branch is reached only when adsName matched the Ad Manager value, so a
                // detail is expected here.
                val managerDetail = nativeDetail!!
                val scriptListener = AdManagerNativeLoadListener(
                    AdManagerNativeTracker(
                        trackingScreen,
                        ActionAdsName.NATIVE,
                        AdsName.AD_MANAGER.value,
                        AdsScriptName.NATIVE_CUSTOM_ADMANAGER_NORMAL
                    )
                )
                AppLogger.logDebugIfEnabled("NativeAdsController_ preloadAd start")
                val adManagerAds = controller.adManagerAds
                // Falls back to the given context when no application context is available.
                val loadContext = SdkApplication.getAppContext() ?: context
                val preloadCallback = AdManagerPreloadCallback(controller, context, scriptListener, loadListener)
                if (adManagerAds.isBidAdsLoaded) {
                    adManagerAds.loadAds(loadContext, screen, managerDetail, scriptListener, preloadCallback)
                } else {
                    // Bid configuration is fetched first, the callback then starts the load
                    adManagerAds.setLoading(true)
                    CoreController.instanceHolder.get().getBannerBidAds(
                        AdManagerBidAdsCallback(
                            adManagerAds,
                            loadContext,
                            screen,
                            managerDetail,
                            scriptListener,
                            preloadCallback,
                            trackingScreen
                        )
                    )
                }
            } else {
                // An Ad Manager ad is already cached, so success is reported without a new
                // request.
                listener?.onAdsLoaded()
            }
        } else {
            val adMobView =
                controller.adMobAds.getBestLoadedAd()?.let { IkmNativeAdView(it, AdsName.AD_MOB) }
            var adTemp = adMobView
            // A load starts only when a native detail exists and there is no usable AdMob ad,
            // meaning no view or a view without an ad object.
            if (nativeDetail != null && (adTemp == null || adTemp.adObject == null)) {
                val loadListener = AdsLoadForwarder(listener)
                val scriptListener = AdMobNativeLoadListener(
                    AdMobNativeTracker(
                        trackingScreen,
                        ActionAdsName.NATIVE,
                        AdsName.AD_MOB.value,
                        AdsScriptName.NATIVE_CUSTOM_ADMOB_NORMAL
                    )
                )
                AppLogger.logDebugIfEnabled("NativeAdsController_ preloadAd start")
                val adMobAds = controller.adMobAds
                val loadContext = SdkApplication.getAppContext() ?: context
                val preloadCallback = AdMobPreloadCallback(controller, context, scriptListener, loadListener)
                if (adMobAds.isBidAdsLoaded) {
                    adMobAds.loadAds(loadContext, screen, nativeDetail, scriptListener, preloadCallback)
                } else {
                    // Bid configuration is fetched first, the callback then starts the load
                    adMobAds.setLoading(true)
                    CoreController.instanceHolder.get().getBannerBidAds(
                        AdMobBidAdsCallback(
                            adMobAds,
                            loadContext,
                            screen,
                            nativeDetail,
                            scriptListener,
                            preloadCallback,
                            trackingScreen
                        )
                    )
                }
            } else {
                // Reached with a usable cached ad, or when no enabled native detail exists; in
                // both cases the listener is told the ads are loaded.
                listener?.onAdsLoaded()
            }
        }
    }
}
