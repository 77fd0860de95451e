/*
 * Sends a banner request to the AdMob, Ad Manager or AppLovin MAX loader, picked by the network
 * named in the AdsDetail. It then either shows an ad the loader already holds or starts a fresh
 * load. Each showBanner call builds one BannerAdsListener and wraps it in a ForwardingAdsCallback
 * and a ForwardingAdLoadListener, and these two go to whichever loader runs. The three loaders are
 * created lazily, and one controller instance is kept in the companion. For AdMob collapsible
 * banners without the custom-collapse flag, the controller builds and loads the AdView itself.
 */
package com.google.sdk_bmik

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.util.UUID
import kotlin.jvm.internal.Ref
import ads.core.CoreController as SdkDataStore
import com.google.sdk_bmik.BannerAdManager as BannerAdsMob
import com.google.sdk_bmik.GamBannerAds as BannerAdsAM
import com.google.sdk_bmik.ForwardingAdsListener2 as ForwardingAdLoadListener
import com.google.sdk_bmik.BannerAdsLoadListener2 as NextAdsLoadListener
import com.google.sdk_bmik.BannerViewAttacher as CollapsibleViewHolder

class BannerAdsController {
    /**
     * Each loader's getInstance runs only on the first read of its lazy, so a network that is
     * never requested is never set up. Kotlin's default lazy is synchronized, so concurrent first
     * reads still get one value.
     */
    private val admobLoaderLazy = lazy { BannerAdsMob.getInstance() }
    /**
     * Unlike the other two loaders, the MAX lazy is a public field, so Java callers read it
     * directly rather than through a getter, and reading .value creates the loader.
     */
    @JvmField val maxLoaderLazy = lazy { BannerAdsMax.getInstance() }
    private val gamLoaderLazy = lazy { BannerAdsAM.getInstance() }
    fun getGamLoader(): BannerAdsAM = gamLoaderLazy.value

    fun getAdmobLoader(): BannerAdsMob = admobLoaderLazy.value
    /**
     * Returns nothing. Results are reported through the forwarding wrappers around a
     * BannerAdsListener built from bannerListener. The branch comes from an exact match of
     * adsDetail.adsName against the AdsName values, and isCollapsible only matters for AdMob and
     * Ad Manager. Example: adsName equal to AD_MAX.value while the AppLovin SDK is not initialised
     * fails at once with false, and so does an adsName that matches none of the three.
     */
    fun showBanner(
        activity: Context,
        viewContain: ViewGroup,
        screen: String,
        adsDetail: AdsDetail,
        isCollapsible: Boolean,
        trackingScreen: String,
        isTablet: Boolean,
        bannerListener: AdLoadListener
    ) {
        // Starts with AdMob normal as its network and script names. Each recognised branch
        // overwrites both before loading, so only the immediate-failure paths keep these defaults.
        val adsScriptLoadListener = BannerAdsListener(
            trackingScreen, bannerListener,
            ActionAdsName.BANNER,
            AdsName.AD_MOB.value, AdsScriptName.BANNER_ADMOB_NORMAL
        )
        // Both wrappers are built around the same BannerAdsListener. Loaders receive these
        // wrappers, never bannerListener itself.
        val adsCallback = ForwardingAdsCallback(adsScriptLoadListener)
        val adsLoadListener = ForwardingAdLoadListener(adsScriptLoadListener)
        AppLogger.logDebugIfEnabled("BannerAdsController showBanner")
        // Stays false unless the core store's other-config map holds a Boolean under
        // enable_custom_collapse. The Ad Manager branch reads the same key the same way, so both
        // collapsible paths share this default.
        var customFlag = false
        if (adsDetail.adsName == AdsName.AD_MOB.value) {
            if (isCollapsible) {
                adsScriptLoadListener.setAdsName(AdsName.AD_MOB.value)
                adsScriptLoadListener.setScriptName(AdsScriptName.BANNER_ADMOB_COLLAPSIBLE)
                // An exception while reading the config is swallowed and leaves customFlag false.
                // A non-Boolean value also leaves it false, because the as? cast yields null.
                runCatching {
                    val enableCustomCollapse =
                        SdkDataStore.getInstance().mOtherConfig["enable_custom_collapse"] as? Boolean
                    if (enableCustomCollapse != null) {
                        customFlag = enableCustomCollapse
                    }
                }
                if (customFlag) {
                    // Ready: show the cached collapsible banner. Not ready: start a collapsible
                    // preload and also a normal banner load, whose BannerAdsLoadListener gets the
                    // container, the controller and both wrappers to act on the result.
                    if (getAdmobLoader().isBannerReady()) {
                        AppLogger.logDebugIfEnabled("BannerAdsController AD_MOB cl1 start")
                        getAdmobLoader().showCollapsibleBanner(
                            activity,
                            viewContain,
                            adsCallback,
                            adsLoadListener,
                            adsDetail,
                            screen,
                            trackingScreen
                        )
                    } else {
                        getAdmobLoader().preloadCollapsibleBanner(activity, adsDetail, adsCallback, AdsBidCallback())
                        getAdmobLoader().loadBanner(
                            activity,
                            adsCallback,
                            BannerAdsLoadListener(
                                activity,
                                viewContain,
                                adsLoadListener,
                                adsCallback,
                                adsScriptLoadListener,
                                this,
                                adsDetail,
                                screen,
                                trackingScreen
                            ),
                            adsDetail,
                            screen,
                            trackingScreen
                        )
                    }
                } else {
                    AppLogger.logDebugIfEnabled("BannerAdsController AD_MOB cl2 start")
                    val adMobLoader = getAdmobLoader()
                    // This one listener instance is later handed to both
                    // CollapsibleBannerLoadedCallback and CollapsibleBannerAdListener.
                    val adMobListener = AdMobBannerLoadListener(
                        activity,
                        viewContain,
                        adsLoadListener,
                        adsCallback,
                        adsScriptLoadListener,
                        this,
                        adsDetail,
                        screen,
                        trackingScreen
                    )
                    // Taken before the AdView is built, so the elapsed time passed on covers view
                    // setup as well as the request.
                    val startLoadingTime = System.currentTimeMillis()
                    val adView = AdView(activity)
                    // The adaptive size comes from the AdMob loader. AdSize reports height in dp,
                    // so it is converted to pixels to make the view full-width and as tall as the
                    // ad. If the size is null or reading it throws, the view gets no explicit
                    // layout params.
                    adView.setAdSize(adMobLoader.getAdaptiveBannerSize(activity))
                    runCatching {
                        val adSize = adView.adSize
                        if (adSize != null) {
                            val height = adSize.height
                            adView.layoutParams =
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    IkmSdkUtils.dpToPx(height, activity)
                                )
                        }
                    }
                    // The unit id has to be set before loadAd is called on the view.
                    adView.adUnitId = adsDetail.idAds
                    val adRequest = AdRequest.Builder()
                    // If building the extras throws, the request still goes out, just without the
                    // collapsible extras.
                    runCatching {
                        // Request the AdMob collapsible banner, anchored to the configured edge
                        val extras = Bundle()
                        // Only the exact string top anchors the banner at the top. The value
                        // bottom, a null position or any other value all give bottom.
                        extras.putString(
                            "collapsible",
                            if (adsDetail.adsPosition == "top") "top" else "bottom"
                        )
                        // A new random UUID is made on every call, so no two requests share a
                        // collapsible request id.
                        extras.putString(
                            "collapsible_request_id",
                            UUID.randomUUID().toString()
                        )
                        // addNetworkExtrasBundle changes the builder in place, so its return value
                        // can be dropped.
                        adRequest
                            .addNetworkExtrasBundle(
                                AdMobAdapter::class.java,
                                extras
                            )
                    }
                    adView.loadAd(adRequest.build())
                    BannerAdsMob.registerAdView(adView, adsDetail.idAds)
                    // Mutable holders rather than plain values: CollapsibleBannerAdListener
                    // receives the slots themselves, so it reads whatever they hold when a
                    // callback fires and can replace or clear them.
                    val adViewHolder = Ref.ObjectRef<(() -> Unit)?>()
                    adViewHolder.element = CollapsibleViewHolder(
                        viewContain,
                        adView
                    )
                    val finalLoadListener = Ref.ObjectRef<(() -> Unit)?>()
                    // Wraps adMobListener together with the start time and ad detail, in a slot of
                    // the same type as the attach action above.
                    finalLoadListener.element = CollapsibleBannerLoadedCallback(
                        adMobListener,
                        startLoadingTime,
                        adsDetail
                    )
                    adView.adListener = CollapsibleBannerAdListener(
                        adsCallback,
                        adMobLoader,
                        activity,
                        viewContain,
                        screen,
                        trackingScreen,
                        adsDetail,
                        adMobListener,
                        startLoadingTime,
                        adViewHolder,
                        finalLoadListener
                    )
                }
            } else {
                // Non-collapsible AdMob shows from the loader's cache when it is ready and
                // otherwise loads. A null reloadTime is passed as 0.
                adsScriptLoadListener.setAdsName(AdsName.AD_MOB.value)
                adsScriptLoadListener.setScriptName(AdsScriptName.BANNER_ADMOB_NORMAL)
                if (getAdmobLoader().isBannerReady()) {
                    AppLogger.logDebugIfEnabled("BannerAdsController AD_MOB showBanner 1")
                    getAdmobLoader().showBanner(
                        activity,
                        viewContain,
                        screen,
                        trackingScreen,
                        adsDetail.reloadTime ?: 0,
                        adsDetail,
                        adsCallback,
                        adsLoadListener
                    )
                } else {
                    AppLogger.logDebugIfEnabled("BannerAdsController AD_MOB showBanner 2")
                    // NextAdsLoadListener gets the controller, the container and both wrappers so
                    // it can handle the outcome of this load.
                    getAdmobLoader().loadBanner(activity, adsCallback, NextAdsLoadListener(
                        this,
                        activity,
                        screen,
                        adsCallback,
                        adsLoadListener,
                        viewContain,
                        trackingScreen,
                        adsDetail
                    ), adsDetail, screen, trackingScreen)
                }
            }
        } else if (adsDetail.adsName == AdsName.AD_MANAGER.value) {
            if (isCollapsible) {
                adsScriptLoadListener.setAdsName(AdsName.AD_MANAGER.value)
                adsScriptLoadListener.setScriptName(AdsScriptName.BANNER_ADMANAGER_COLLAPSIBLE)
                runCatching {
                    val enableCustomCollapse =
                        SdkDataStore.getInstance().mOtherConfig["enable_custom_collapse"] as? Boolean
                    if (enableCustomCollapse != null) {
                        customFlag = enableCustomCollapse
                    }
                }
                if (customFlag) {
                    val gamLoader: BaseBannerAds = getGamLoader()
                    // Ready means at least one cached collapsible entry is marked loaded and holds
                    // a non-null ad. An entry with isLoaded false or a null loadedAd does not
                    // count, however many entries exist.
                    if (gamLoader.collapsibleLoadedAds.isNotEmpty() &&
                        gamLoader.collapsibleLoadedAds.firstOrNull { it.isLoaded && it.loadedAd != null } != null
                    ) {
                        getGamLoader().showCollapsibleBanner(
                            activity,
                            viewContain,
                            adsCallback,
                            adsLoadListener,
                            adsDetail,
                            screen,
                            trackingScreen
                        )
                    } else {
                        // Not ready: only a preload is started, with the callback and script
                        // listener wrapped in UnitLoadCallback and ItemAdsCallback, and nothing is
                        // shown in this call.
                        getGamLoader().preloadCollapsibleBanner(
                            activity,
                            adsDetail,
                            UnitLoadCallback(adsCallback),
                            ItemAdsCallback(adsScriptLoadListener)
                        )
                    }
                } else {
                    // Without the custom flag, Ad Manager shows through its loader directly, with
                    // the script listener wrapped in CollapsibleLoadListener instead of the plain
                    // forwarding listener.
                    getGamLoader().showCollapsibleBanner(
                        activity,
                        viewContain,
                        adsCallback,
                        CollapsibleLoadListener(adsScriptLoadListener),
                        adsDetail,
                        screen,
                        trackingScreen
                    )
                }
            } else {
                adsScriptLoadListener.setAdsName(AdsName.AD_MANAGER.value)
                adsScriptLoadListener.setScriptName(AdsScriptName.BANNER_ADMANAGER_NORMAL)
                // Same ready-or-load rule as non-collapsible AdMob, and a null reloadTime again
                // becomes 0.
                if (getGamLoader().isBannerReady()) {
                    getGamLoader().showBanner(
                        activity,
                        viewContain,
                        screen,
                        trackingScreen,
                        adsDetail.reloadTime ?: 0,
                        adsDetail,
                        adsCallback,
                        adsLoadListener
                    )
                } else {
                    getGamLoader().loadBanner(activity, adsCallback, BannerReloadListener(
                        activity,
                        viewContain,
                        adsLoadListener,
                        adsCallback,
                        adsScriptLoadListener,
                        this,
                        adsDetail,
                        screen,
                        trackingScreen
                    ), adsDetail, screen, trackingScreen)
                }
            }
        } else if (adsDetail.adsName == AdsName.AD_MAX.value) {
            // MAX needs the AppLovin SDK to be initialised. Otherwise the request fails at once
            // with false and no load is attempted.
            if (AppLovinHelper.isSdkInitialized()) {
                adsScriptLoadListener.setAdsName(AdsName.AD_MAX.value)
                adsScriptLoadListener.setScriptName(AdsScriptName.BANNER_MAX_NORMAL)
                val maxLoader: BaseBannerAds = maxLoaderLazy.value
                // The same readiness rule as the Ad Manager collapsible cache, applied to the MAX
                // loader's loadedAds.
                if (maxLoader.loadedAds.isNotEmpty() &&
                    maxLoader.loadedAds.firstOrNull { it.isLoaded && it.loadedAd != null } != null
                ) {
                    maxLoaderLazy.value.showBanner(
                        activity,
                        viewContain,
                        screen,
                        trackingScreen,
                        adsDetail.reloadTime ?: 0,
                        adsDetail,
                        adsCallback,
                        adsLoadListener
                    )
                } else {
                    maxLoaderLazy.value.loadAd(activity, adsCallback, BannerAdLoadListener(
                        this,
                        activity,
                        screen,
                        adsCallback,
                        adsLoadListener,
                        viewContain,
                        trackingScreen,
                        adsDetail
                    ), adsDetail, screen, trackingScreen)
                }
            } else {
                adsLoadListener.onAdFailedToLoad(false)
            }
        } else
            adsLoadListener.onAdFailedToLoad(false)
    }

    companion object {
        /** One controller for the app, made on the first call. */
        @JvmStatic
        fun getInstance(): BannerAdsController = instance ?: BannerAdsController().also { instance = it }

        /**
         * Loads the fallback banner unit stored as otherBannerAds in the core store, using the
         * network that entry names rather than the one in detail. The load uses a new AdsDetail
         * built from the stored unit id and the banner ad type, with the tracking screen fixed to
         * custom_banner_screen. The caller's detail, trackingScreen, container and controller go
         * only to the result listener. Example: if otherBannerAds names AD_MANAGER, the GAM loader
         * loads its idAds and CustomGamListener handles the outcome.
         */
        @JvmStatic
        fun loadBannerExtracted(
            context: Context,
            group: ViewGroup,
            adsCallback: ForwardingAdsCallback,
            loadListener: ForwardingAdLoadListener,
            controller: BannerAdsController,
            detail: AdsDetail,
            screen: String,
            trackingScreen: String
        ) {
            AppLogger.logDebugIfEnabled("BannerAdsController extracted start")
            val otherBannerAds = SdkDataStore.getInstance().otherBannerAds
            if (otherBannerAds.adsName == AdsName.AD_MOB.value) {
                AppLogger.logDebugIfEnabled("BannerAdsController extracted AD_MOB")
                controller.getAdmobLoader()
                    .loadAd(
                        context,
                        adsCallback,
                        CustomBannerListener(
                            context,
                            group,
                            adsCallback,
                            loadListener,
                            controller,
                            detail,
                            screen,
                            trackingScreen
                        ),
                        AdsDetail(
                            AdsName.AD_MOB.value,
                            otherBannerAds.idAds,
                            AdsType.BANNER_AD.value,
                            true
                        ),
                        screen,
                        "custom_banner_screen"
                    )
            } else if (otherBannerAds.adsName == AdsName.AD_MANAGER.value) {
                AppLogger.logDebugIfEnabled("BannerAdsController extracted GAM")
                controller.getGamLoader()
                    .loadAd(
                        context,
                        adsCallback,
                        CustomGamListener(
                            context,
                            group,
                            adsCallback,
                            loadListener,
                            controller,
                            detail,
                            screen,
                            trackingScreen
                        ),
                        AdsDetail(
                            AdsName.AD_MANAGER.value,
                            otherBannerAds.idAds,
                            AdsType.BANNER_AD.value,
                            true
                        ),
                        screen,
                        "custom_banner_screen"
                    )
            } else loadListener.onAdFailedToLoad(false)
        }

        /**
         * Backing slot for getInstance. It is a public mutable field, so setting it to null makes
         * the next getInstance build a new controller.
         */
        @JvmField
        var instance: BannerAdsController? = null
    }
}
