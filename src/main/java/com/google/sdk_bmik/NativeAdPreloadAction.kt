/*
 * Preloads a native ad for a screen when given a banner config, picking the network from the first
 * enabled native entry in adsDetails: Ad Manager, MAX, or AdMob for any other case. Each branch
 * first asks that network's controller for an already loaded ad and does nothing more if one
 * exists. Otherwise it gives a fresh holder to a load listener and wraps a tracking item in a
 * forwarding callback. It then either loads at once when the network reports isLoading, or sets
 * isLoading and hands a loader built from the same arguments to CoreController's getBannerBidAds.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmNativeAdView
import kotlin.jvm.internal.Ref
import ads.core.CoreController
import ads.core.SdkApplication
import v3.AdLoadCallback as AdsCallback

/**
 * Can be passed wherever a (BannerAdsDto?) -> Unit is expected; screen is used for the load calls
 * and trackingScreen for tracking items and the floor loaders.
 */
class NativeAdPreloadAction(
    private val controllers: NativeAdsController,
    private val context: Context,
    private val screen: String,
    private val trackingScreen: String,
    private val callback: AdsCallback?,
) : (BannerAdsDto?) -> Unit {
    override fun invoke(config: BannerAdsDto?) {
        // Only entries whose adsType is the native value and whose enableAds is true count; a null
        // config, null adsDetails or no match leaves adsDetail null.
        val adsDetail = config?.adsDetails?.find { it.adsType == AdsType.NATIVE_AD.value && it.enableAds }
        
        when {
            adsDetail?.adsName == AdsName.AD_MANAGER.value -> {
                val holder = Ref.ObjectRef<IkmNativeAdView?>()
                // A cached loaded ad is wrapped together with its network name; when one exists,
                // no load starts.
                holder.element = controllers.getAdManagerAds().getBestLoadedAd()?.let {
                    IkmNativeAdView(it, AdsName.AD_MANAGER)
                }
                if (holder.element == null) {
                    // The holder is given to the listener, so the listener and this branch share
                    // the same slot for the ad view.
                    val container = NativeAdViewLoader(holder, this@NativeAdPreloadAction.controllers, null)
                    val trackingItem = NativeAdsItem(
                        this@NativeAdPreloadAction.trackingScreen,
                        ActionAdsName.NATIVE,
                        AdsName.AD_MANAGER.value,
                        AdsScriptName.NATIVE_CUSTOM_ADMANAGER_NORMAL
                    )
                    val adsCallback = ForwardingNativeAdsCallback(trackingItem)
                    AppLogger.logDebugIfEnabled("NativeAdsController_ preloadAd start")
                    val nativeAds = controllers.getAdManagerAds()
                    // Prefers the context from SdkApplication's holder and falls back to the
                    // constructor context; the preload listener below still receives the
                    // constructor context.
                    val appContext = SdkApplication.holder.getContext() ?: this@NativeAdPreloadAction.context
                    val preloadListener = NativePreloadListener(this@NativeAdPreloadAction.controllers, this@NativeAdPreloadAction.context, adsCallback, container)

                    // When the network already reports isLoading, the load is issued directly,
                    // without going through getBannerBidAds.
                    if (nativeAds.isLoading) {
                        nativeAds.loadCustomNativeAds2(
                            appContext,
                            this@NativeAdPreloadAction.screen,
                            adsDetail,
                            adsCallback,
                            preloadListener
                        )
                    } else {
                        // The flag is raised before the bid request, so a later invoke on the same
                        // network object takes the direct-load path above while the flag stays
                        // set.
                        nativeAds.setLoading(true)
                        CoreController.instanceHolder.getInstance().getBannerBidAds(
                            BannerFloorLoadCallback(
                                nativeAds,
                                appContext,
                                this@NativeAdPreloadAction.screen,
                                adsDetail,
                                adsCallback,
                                preloadListener,
                                this@NativeAdPreloadAction.trackingScreen
                            )
                        )
                    }
                }
            }
            // Same flow for MAX, except that the cached lookup uses pickLoadedAd, the listener is
            // wrapped in MaxLoadCallbackForwarder, and the bid loader gets no trackingScreen.
            adsDetail?.adsName == AdsName.AD_MAX.value -> {
                val holder = Ref.ObjectRef<IkmNativeAdView?>()
                holder.element = controllers.getMaxAds().pickLoadedAd()?.let {
                    IkmNativeAdView(it, AdsName.AD_MAX)
                }
                if (holder.element == null) {
                    val container = NativeAdLoadListener(holder, this@NativeAdPreloadAction.controllers, null)
                    val trackingItem = NativeMaxAdsItem(
                        this@NativeAdPreloadAction.trackingScreen,
                        ActionAdsName.NATIVE,
                        AdsName.AD_MAX.value,
                        AdsScriptName.NATIVE_CUSTOM_AD_MAX_NORMAL
                    )
                    val adsCallback = ForwardingMaxAdsCallback(trackingItem)
                    AppLogger.logDebugIfEnabled("NativeAdsController_ preloadAdMax start")
                    val maxAds = controllers.getMaxAds()
                    val appContext = SdkApplication.holder.getContext() ?: this@NativeAdPreloadAction.context
                    // Both the direct load and the bid loader receive this wrapper rather than the
                    // listener itself.
                    val loadCallback = MaxLoadCallbackForwarder(container)
                    if (maxAds.isLoading) {
                        maxAds.loadNativeAd(
                            appContext,
                            this@NativeAdPreloadAction.screen,
                            adsDetail,
                            adsCallback,
                            loadCallback
                        )
                    } else {
                        maxAds.setLoading(true)
                        CoreController.instanceHolder.getInstance().getBannerBidAds(
                            NativeMaxCustomLoader(
                                maxAds,
                                appContext,
                                this@NativeAdPreloadAction.screen,
                                adsDetail,
                                adsCallback,
                                loadCallback
                            )
                        )
                    }
                }
            }
            else -> {
                // Any other network name lands here, with AdMob as the default.
                val holder = Ref.ObjectRef<IkmNativeAdView?>()
                holder.element = controllers.getAdMobAds().getBestLoadedAd()?.let {
                    IkmNativeAdView(it, AdsName.AD_MOB)
                }
                val v = holder.element
                // Unlike the other branches, a cached view whose adObject is null counts as no ad,
                // and nothing loads when adsDetail is null, for example when no enabled native
                // entry was found.
                if (adsDetail != null && (v == null || v.adObject == null)) {
                    val container = NativeAdLoadListener2(holder, this@NativeAdPreloadAction.controllers, null)
                    val trackingItem = ScriptAdsItem(
                        this@NativeAdPreloadAction.trackingScreen,
                        ActionAdsName.NATIVE,
                        AdsName.AD_MOB.value,
                        AdsScriptName.NATIVE_CUSTOM_ADMOB_NORMAL
                    )
                    // As in the other branches, one callback instance goes to both the load call
                    // and the preload listener, so both report against the same tracking item.
                    NativeAdsForwarder(trackingItem).also { adsCallback ->
                        AppLogger.logDebugIfEnabled("NativeAdsController_ preloadAd start")
                        val admobAds = controllers.getAdMobAds()
                        val appContext = SdkApplication.holder.getContext() ?: this@NativeAdPreloadAction.context
                        val preloadListener = NativeAdsPreloadListener(this@NativeAdPreloadAction.controllers, this@NativeAdPreloadAction.context, adsCallback, container)

                        if (admobAds.isLoading) {
                            admobAds.loadCustomNativeAds3(
                                appContext,
                                this@NativeAdPreloadAction.screen,
                                adsDetail,
                                adsCallback,
                                preloadListener
                            )
                        } else {
                            // Mirrors the Ad Manager branch: the flag is raised first, then the
                            // floor loader receives trackingScreen.
                            admobAds.setLoading(true)
                            CoreController.instanceHolder.getInstance().getBannerBidAds(
                                NativeFloorLoadCallback(
                                    admobAds,
                                    appContext,
                                    this@NativeAdPreloadAction.screen,
                                    adsDetail,
                                    adsCallback,
                                    preloadListener,
                                    this@NativeAdPreloadAction.trackingScreen
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
