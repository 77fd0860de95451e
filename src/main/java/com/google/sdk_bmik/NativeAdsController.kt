/*
 * Routes requests to show native, native-banner and custom-layout ads to one of three ad holders,
 * chosen by comparing adsDetail.adsName with the AD_MOB, AD_MANAGER and AD_MAX values of AdsName.
 * Each show method adjusts views in the container and builds a tracker and listeners around the
 * caller's callback. It then either shows a holder's ready ad and hands the result to onShowAd, or
 * starts a load whose callback later runs a show task kept in a Ref.ObjectRef. Any other name ends
 * in callback.onAdsLoadFail(). The backup methods pick the holder from the shared config instead,
 * and getInstance hands out one shared controller.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsTracker as AdCache
import com.google.sdk_bmik.AdsManager as BaseNativeAds2
import com.google.sdk_bmik.BaseNativeAds2Factory as AdManagerAdsFactory
import com.google.sdk_bmik.AppLovinHelper as MaxSdkInitializer
import com.google.sdk_bmik.NativeAdMobShowCallback as NativeAdMobLoadCallback
import com.google.sdk_bmik.NativeAdShowListener as NativeMaxLoadCallback
import com.google.sdk_bmik.NativeAdLoadListener4 as NativeBannerMaxLoadCallback
import com.google.sdk_bmik.NativeAdLoadResultListener as NativeAdManagerLoadCallback
import com.google.sdk_bmik.NativeAdsReloader as NativeAdLoadResultListener
import com.google.sdk_bmik.NativeGamCustomLoader as AdManagerBannerBidCallback

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import v3.AdLoadCallback as AdsCallback
import v3.AdLoadCallback as BannerCallback
import kotlin.jvm.internal.Ref
import ads.core.SdkApplication
import ads.core.CoreController.InstanceHolder as Setting2

/**
 * Each controller has its own three holders and its own loadCount, so two controllers built
 * directly share no cached ads and no counts; code that needs the shared set goes through
 * getInstance.
 */
class NativeAdsController {
    /**
     * Only loadNativeAdmob raises this, and outside code reads it through getReloadCount. Starting
     * from 0, two showNativeAds calls that each find a ready AD_MOB ad leave it at 2, while
     * loadNativeAdmobCustom and loadCustomNativeAdMob leave it unchanged.
     */
    var loadCount = 0
        private set
    /**
     * The JVM getter is renamed because the property's default getter would have the same JVM
     * signature as the explicit getMaxAds below, and the class would not compile. The holder is
     * built on first access by the given initializer, and lazy's default synchronized mode yields
     * one holder per controller even when two threads reach it first at the same time.
     */
    @get:JvmName("maxAdsHolder")
    val maxAds: LoadedAdsWrapper by lazy(NewInstanceFactory)
    /**
     * Same rename as maxAds, here to keep clear of getAdMobAds; built once, on first access.
     */
    @get:JvmName("adMobAdsHolder")
    val adMobAds: AdCache by lazy(ControllerFactory)
    /**
     * Same rename and lazy creation, keeping clear of getAdManagerAds.
     */
    @get:JvmName("adManagerAdsHolder")
    val adManagerAds: BaseNativeAds2 by
        lazy(AdManagerAdsFactory)

    // Expose the instances as getters
    fun getMaxAds(): LoadedAdsWrapper = maxAds
    /**
     * Every holder access in the methods below goes through these getters, so the first show, load
     * or preload on a network is what creates that network's holder.
     */
    fun getAdMobAds(): AdCache = adMobAds
    fun getAdManagerAds(): BaseNativeAds2 = adManagerAds

    /** The Ad Manager holder, as ShowNativeAdTask reaches its custom-layout show. */
    fun widgetAdsHelper(): BaseNativeAds2 = adManagerAds

    // The names the native loaders and reloaders reach the holders and the load count by.
    val admobAds: AdCache
        get() = adMobAds
    fun getAdMobAdsFrom(): AdCache = adMobAds
    /**
     * Returns loadCount as it stands; reading it does not reset it.
     */
    fun getReloadCount(): Int = loadCount

    fun showNativeAdsUnused(
        activity: Context,
        viewContain: ViewGroup,
        viewGroup: ViewGroup?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String,
        callback: BannerCallback,
        layoutCustom: IkmWidgetAdLayout?,
        view: IkmNativeAdView?,
        onShowAd: ((BaseLoadedAdsDto?) -> Unit)?
    ) {
        throw NullPointerException()
    }

    /**
     * Shows a native ad for one screen. It first makes the loading view visible and picks the
     * media view for layoutType, then branches on adsDetail.adsName: a holder with a ready ad
     * shows it straight away, otherwise a load starts and the show happens from the load callback.
     * onShowAd receives whatever the holder's show returns, which the parameter type allows to be
     * null. loadAndShow is forwarded to loadNativeAdmob and to the AD_MOB and AD_MANAGER show
     * tasks, but not to the AD_MAX path.
     */
    fun showNativeAds(
        activity: Context,
        viewContain: ViewGroup,
        screen: String,
        adsDetail: AdsDetail,
        trackingScreen: String,
        callback: AdsCallback,
        layoutType: AdsLayoutType,
        loadAndShow: Boolean,
        onShowAd: (BaseLoadedAdsDto?) -> Unit
    ) {
        // The loading view is looked up inside the container and later handed to NativeAdsTracker;
        // when the container has no view with this id, the safe call skips it and null is passed
        // on.
        val loadingView = viewContain.findViewById<View?>(R.id.rl_native_loading)
        loadingView?.visibility = View.VISIBLE
        // Leaves exactly one of four media views visible when all four exist. CUSTOM_MINI_LAYOUT
        // shows main_media_mini, CUSTOM_BOTTOM shows main_media (not main_media_bottom),
        // CUSTOM_MEDIUM shows main_media_medium, and every other layout type shows
        // main_media_bottom. Missing ids are skipped one by one, so a container without
        // main_media_medium ends up with no media view shown for CUSTOM_MEDIUM.
        when (layoutType) {
            AdsLayoutType.CUSTOM_MINI_LAYOUT -> {
                viewContain.findViewById<View?>(R.id.main_media_bottom)?.visibility = View.GONE
                viewContain.findViewById<View?>(R.id.main_media_mini)?.visibility = View.VISIBLE

                viewContain.findViewById<View?>(R.id.main_media)?.visibility = View.GONE
                viewContain.findViewById<View?>(R.id.main_media_medium)?.visibility = View.GONE
            }
            AdsLayoutType.CUSTOM_BOTTOM -> {
                viewContain.findViewById<View?>(R.id.main_media_bottom)?.visibility = View.GONE
                viewContain.findViewById<View?>(R.id.main_media_mini)?.visibility = View.GONE

                viewContain.findViewById<View?>(R.id.main_media)?.visibility = View.VISIBLE
                viewContain.findViewById<View?>(R.id.main_media_medium)?.visibility = View.GONE
            }
            AdsLayoutType.CUSTOM_MEDIUM -> {
                viewContain.findViewById<View?>(R.id.main_media_bottom)?.visibility = View.GONE
                viewContain.findViewById<View?>(R.id.main_media_mini)?.visibility = View.GONE

                viewContain.findViewById<View?>(R.id.main_media)?.visibility = View.GONE
                viewContain.findViewById<View?>(R.id.main_media_medium)?.visibility = View.VISIBLE
            }
            else -> {
                viewContain.findViewById<View?>(R.id.main_media_bottom)?.visibility = View.VISIBLE
                viewContain.findViewById<View?>(R.id.main_media_mini)?.visibility = View.GONE

                viewContain.findViewById<View?>(R.id.main_media)?.visibility = View.GONE
                viewContain.findViewById<View?>(R.id.main_media_medium)?.visibility = View.GONE
            }
        }
        // The tracker starts out labelled AD_MOB with NATIVE_ADMOB_NORMAL, and each network branch
        // overwrites both labels before any show or load. Only the AD_MAX not-initialized case and
        // the unknown-name case keep these first values, and both of those fail at once.
        val tracker = NativeAdsTracker(trackingScreen, callback, loadingView, viewContain,
            ActionAdsName.NATIVE, AdsName.AD_MOB.value, AdsScriptName.NATIVE_ADMOB_NORMAL)
        // Both listeners are built around the same tracker instance, which carries the callback,
        // the loading view and the container.
        val adsListener = NativeAdsEventListener(tracker)
        val loadListener = NativeAdsLoadListener(tracker)
        AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAds s:$screen, start show")
        val adsName = adsDetail.adsName
        // The comparison is an exact string match against AdsName values; a name that differs in
        // case or spacing falls through to the failure branch at the end.
        if (adsName == AdsName.AD_MOB.value) {
            tracker.setAdsName(AdsName.AD_MOB.value)
            tracker.setScriptName(AdsScriptName.NATIVE_ADMOB_NORMAL)
            // A ready AD_MOB ad is shown through loadNativeAdmob, which raises loadCount. The
            // plain tracker listeners go in, and loadNativeAdmob wraps the load listener itself.
            if (getAdMobAds().hasLoadedAd()) {
                androidx.activity.p_2.r("NativeAdsController_ showNativeAds s:", screen, ",AD_MOB show ready ad")
                loadNativeAdmob(activity, viewContain, screen, trackingScreen, loadAndShow, layoutType,
                    adsListener, loadListener, adsDetail, onShowAd)
            } else {
                // The show task is created before the load starts and stored in a Ref.ObjectRef,
                // and that same ref is handed to the load callback so the callback can run the
                // task once the load finishes. The task carries every argument the ready-ad path
                // would use, including this controller.
                val showTask = Ref.ObjectRef<NativeAdMobShowTask>()
                showTask.element = NativeAdMobShowTask(activity, viewContain, adsDetail, layoutType, loadListener,
                    adsListener, this, screen, trackingScreen, onShowAd, loadAndShow)
                AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAds s:$screen,AD_MOB load and show ad")
                // The application-wide context is preferred when SdkApplication has one.
                // Otherwise the caller's context is used for the load.
                getAdMobAds().loadMediationAds(
                    SdkApplication.getAppContext() ?: activity,
                    adsListener,
                    NativeAdMobLoadCallback(this, activity, adsListener, screen, callback, tracker, viewContain,
                        trackingScreen, layoutType, loadListener, adsDetail, onShowAd, showTask),
                    adsDetail, screen, trackingScreen
                )
            }
        } else if (adsName == AdsName.AD_MANAGER.value) {
            tracker.setAdsName(AdsName.AD_MANAGER.value)
            tracker.setScriptName(AdsScriptName.NATIVE_ADMANAGER_NORMAL)
            // A ready AD_MANAGER ad is shown here directly rather than through a helper, so
            // loadCount stays as it is.
            if (getAdManagerAds().hasLoadedAds()) {
                AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAds s:$screen,AD_MANAGER show ready ad")
                onShowAd(
                    getAdManagerAds().showNativeAd(activity, viewContain, screen, trackingScreen, layoutType,
                        adsDetail, adsListener, loadListener)
                )
            } else {
                // Here the ref holds a nullable function, so NativeAdManagerShowTask is used as a
                // () -> Unit. NativeAdManagerLoadCallback receives only the callback, the screen
                // and this ref, so everything else the show needs travels inside the task.
                val showTask = Ref.ObjectRef<(() -> Unit)?>()
                showTask.element = NativeAdManagerShowTask(activity, viewContain, adsDetail, layoutType, loadListener,
                    adsListener, this, screen, trackingScreen, onShowAd, loadAndShow)
                AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAds s:$screen,AD_MANAGER load and show ad")
                getAdManagerAds().loadAds(
                    SdkApplication.getAppContext() ?: activity,
                    adsListener,
                    NativeAdManagerLoadCallback(callback, screen, showTask),
                    adsDetail, screen, trackingScreen
                )
            }
        } else if (adsName == AdsName.AD_MAX.value) {
            // AD_MAX needs its SDK initialized first. When it is not, the caller gets
            // onAdsLoadFail right away, and neither the tracker labels nor the holder are touched.
            if (!MaxSdkInitializer.isInitialized()) {
                AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAds s:$screen,AD_MAX not init sdk")
                callback.onAdsLoadFail()
                return
            }
            tracker.setAdsName(AdsName.AD_MAX.value)
            tracker.setScriptName(AdsScriptName.NATIVE_MAX_NORMAL)
            // The screen is recorded on LoadedAdsWrapper before both the show and the load, so it
            // is already set whichever path runs.
            LoadedAdsWrapper.setAdScreen(screen)
            if (getMaxAds().hasLoadedAds()) {
                AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAds s:$screen,AD_MAX show ready ad")
                onShowAd(
                    getMaxAds().showNativeAd(activity, viewContain, screen, trackingScreen, layoutType, adsDetail,
                        adsListener, loadListener)
                )
            } else {
                AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAds s:$screen,AD_MAX load and show ad")
                // Unlike the other two networks, no Ref-held show task is built here;
                // NativeMaxLoadCallback receives this controller and all of the show arguments
                // directly.
                getMaxAds().loadAds(
                    SdkApplication.getAppContext() ?: activity,
                    adsListener,
                    NativeMaxLoadCallback(this, activity, adsListener, screen, callback, tracker, viewContain,
                        trackingScreen, layoutType, loadListener, adsDetail, onShowAd),
                    adsDetail, screen, trackingScreen
                )
            }
        } else {
            // Reports a load failure; the loading view made visible at the top of the method is
            // not hidden on this path.
            AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAds s:$screen, no ad to show")
            callback.onAdsLoadFail()
        }
    }

    /**
     * Loads a backup native ad into the given container. The network comes from the shared
     * config's otherNativeBannerAds, not from adsDetail, and only AD_MOB and AD_MANAGER are
     * handled, so any other name, AD_MAX included, ends in callback.onAdsLoadFail(). The caller's
     * context is used as given, without the application-context substitution the main show paths
     * make. The tracker and listeners are the ones the caller already built.
     */
    fun loadBackupNativeAds(
        activity: Context,
        adsListener: NativeAdsEventListener,
        screen: String,
        callback: AdsCallback,
        tracker: NativeAdsTracker,
        viewContain: ViewGroup,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        loadListener: NativeAdsLoadListener,
        adsDetail: AdsDetail,
        onShowAd: ((BaseLoadedAdsDto?) -> Unit)?
    ) {
        // The config is read again on every call rather than kept, and the same field drives
        // loadBackupNativeBanner.
        val otherNativeAds: BackUpAdsDto = Setting2.getASSyncConfig().otherNativeBannerAds
        if (otherNativeAds.adsName == AdsName.AD_MOB.value) {
            // Both backup loaders get the same arguments in the same order; they differ only in
            // which holder they are given to.
            getAdMobAds().loadBackupAds(
                activity,
                adsListener,
                BackupAdMobLoader(activity, viewContain, adsListener,
                    tracker,
                    loadListener,
                    callback,
                    adsDetail, layoutType,
                    this, screen, trackingScreen, onShowAd)
            )
        } else if (otherNativeAds.adsName == AdsName.AD_MANAGER.value) {
            getAdManagerAds().loadBackupAds(
                activity,
                adsListener,
                BackupAdManagerLoader(activity, viewContain, adsListener,
                    tracker,
                    loadListener,
                    callback,
                    adsDetail, layoutType,
                    this, screen, trackingScreen, onShowAd)
            )
        } else {
            // The log text reuses the showNativeAds tag, so failures from here appear under that
            // name in the debug log.
            AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAds s:$screen, no ad to show")
            callback.onAdsLoadFail()
        }
    }

    /**
     * Shows a native banner ad. Instead of switching media views it reveals root_layout_custom,
     * labels tracking with NATIVE_BANNER, and gives ViewAdsLoadListener the callback and the
     * custom layout. Ready ads are shown at once. Otherwise AD_MOB and AD_MANAGER make a one-time
     * banner bid request before their first load, and AD_MAX loads directly.
     */
    fun showNativeBannerAds(
        activity: Context,
        viewContain: ViewGroup,
        screen: String,
        adsDetail: AdsDetail,
        trackingScreen: String,
        callback: AdsCallback,
        layoutType: AdsLayoutType,
        loadAndShow: Boolean,
        onShowAd: (BaseLoadedAdsDto?) -> Unit
    ) {
        // customLayout is null when the container lacks this id, and it is passed to
        // ViewAdsLoadListener as is.
        val customLayout = viewContain.findViewById<View?>(R.id.root_layout_custom)
        customLayout?.visibility = View.VISIBLE
        val scriptActionId = ActionAdsName.NATIVE_BANNER
        val tracker = ActionAdsLoadListener(trackingScreen, scriptActionId,
            AdsName.AD_MOB.value, AdsScriptName.NATIVE_CUSTOM_ADMOB_NORMAL)
        val adsCallback = AdsEventListenerAdapter(tracker)
        val adsLoadListener = ViewAdsLoadListener(tracker, callback, customLayout)
        val adsName = adsDetail.adsName
        if (adsName == AdsName.AD_MOB.value) {
            tracker.setAdsName(AdsName.AD_MOB.value)
            tracker.setScriptName(AdsScriptName.NATIVE_CUSTOM_ADMOB_NORMAL)
            // A ready AD_MOB ad goes through loadCustomNativeAdMob, which, unlike loadNativeAdmob,
            // leaves loadCount alone.
            if (getAdMobAds().hasLoadedAd()) {
                loadCustomNativeAdMob(activity, viewContain, screen, trackingScreen, loadAndShow, layoutType,
                    adsCallback, adsLoadListener, adsDetail, onShowAd)
            } else {
                // Same pattern as in showNativeAds: the task is stored in the ref before the load
                // starts, so NativeBannerAdMobLoadCallback can run it when the load returns.
                val nativeAdLoadTask = Ref.ObjectRef<NativeAdLoadTask>()
                nativeAdLoadTask.element = NativeAdLoadTask(activity, viewContain, adsDetail, layoutType, adsLoadListener,
                    adsCallback,
                    this, screen, trackingScreen, onShowAd, loadAndShow)
                val adMobAds = getAdMobAds()
                // The context is resolved once here and shared by both the direct load and the bid
                // callback.
                val context = SdkApplication.getAppContext() ?: activity
                val loadCallback = NativeBannerAdMobLoadCallback(this, activity, adsCallback, screen, callback,
                    tracker, viewContain, trackingScreen, layoutType, adsLoadListener, adsDetail, onShowAd,
                    nativeAdLoadTask)
                // the banner bid config is requested once before the first load
                if (adMobAds.isBidRequested) {
                    // Once isBidRequested is set, later calls skip the config request and load
                    // directly.
                    adMobAds.loadBannerAds(context, screen, adsDetail, adsCallback, loadCallback)
                } else {
                    // The flag is set before getBannerBidAds is called, so a call made before that
                    // request answers goes to loadBannerAds instead of asking again. The flag
                    // lives on this controller's holder, so the bid config is requested once per
                    // holder.
                    adMobAds.isBidRequested = true
                    Setting2.getASSyncConfig().getBannerBidAds(
                        AdMobBannerBidCallback(adMobAds, context, screen, adsDetail, adsCallback, loadCallback,
                            trackingScreen)
                    )
                }
            }
        } else if (adsName == AdsName.AD_MANAGER.value) {
            tracker.setAdsName(AdsName.AD_MANAGER.value)
            tracker.setScriptName(AdsScriptName.NATIVE_CUSTOM_ADMANAGER_NORMAL)
            if (getAdManagerAds().hasLoadedAds()) {
                onShowAd(
                    getAdManagerAds().showNativeBannerAd(activity, viewContain, screen, trackingScreen, layoutType,
                        adsDetail, adsCallback, adsLoadListener)
                )
            } else {
                val nativeAdLoadTask = Ref.ObjectRef<(() -> Unit)?>()
                nativeAdLoadTask.element = NativeBannerManagerLoader(activity, viewContain, adsDetail, layoutType,
                    adsLoadListener,
                    adsCallback,
                    this, screen, trackingScreen, onShowAd, loadAndShow)
                val adManagerAds = getAdManagerAds()
                val context = SdkApplication.getAppContext() ?: activity
                // This load callback needs only the caller's callback and the task ref, because
                // the task holds the show arguments.
                val loadCallback = NativeBannerManagerLoadCallback(callback, nativeAdLoadTask)
                // the banner bid config is requested once before the first load
                if (adManagerAds.isBidRequested) {
                    adManagerAds.loadBannerAds(context, screen, adsDetail, adsCallback, loadCallback)
                } else {
                    // Same one-time rule as in the AD_MOB branch, using the AD_MANAGER holder's
                    // own flag, so each network requests the bid config once, independently of the
                    // other.
                    adManagerAds.isBidRequested = true
                    Setting2.getASSyncConfig().getBannerBidAds(
                        AdManagerBannerBidCallback(adManagerAds, context, screen, adsDetail, adsCallback,
                            loadCallback, trackingScreen)
                    )
                }
            }
        } else if (adsName == AdsName.AD_MAX.value) {
            // Fails immediately when the AD_MAX SDK is not initialized, before the tracker labels
            // are set and without a log line.
            if (!MaxSdkInitializer.isInitialized()) {
                callback.onAdsLoadFail()
                return
            }
            tracker.setAdsName(AdsName.AD_MAX.value)
            tracker.setScriptName(AdsScriptName.NATIVE_CUSTOM_AD_MAX_NORMAL)
            if (getMaxAds().hasLoadedAds()) {
                onShowAd(
                    getMaxAds().showNativeBannerAd(activity, viewContain, screen, trackingScreen, layoutType,
                        adsDetail, adsCallback, adsLoadListener)
                )
            } else {
                // AD_MAX banners have no bid step; the load goes straight to the holder with a
                // callback that receives all the show arguments.
                getMaxAds().loadAds(
                    SdkApplication.getAppContext() ?: activity,
                    adsCallback,
                    NativeBannerMaxLoadCallback(this, activity, adsCallback, screen, callback, tracker, viewContain,
                        trackingScreen, layoutType, adsLoadListener, adsDetail, onShowAd),
                    adsDetail, screen, trackingScreen
                )
            }
        } else {
            // An unknown network name fails at once, with root_layout_custom already made visible
            // above.
            callback.onAdsLoadFail()
        }
    }

    /**
     * Backup counterpart of showNativeBannerAds. Like loadBackupNativeAds, it reads
     * otherNativeBannerAds from the shared config and handles only AD_MOB and AD_MANAGER, failing
     * for anything else. Here adsLoadListener is the ActionAdsLoadListener tracker and
     * adLoadListenerAdapter is the ViewAdsLoadListener, matching the tracker and adsLoadListener
     * built in showNativeBannerAds.
     */
    fun loadBackupNativeBanner(
        activity: Context,
        adsCallback: AdsEventListenerAdapter,
        coreScreen: String,
        callback: AdsCallback,
        adsLoadListener: ActionAdsLoadListener,
        customLayout: ViewGroup,
        trackingScreen: String,
        layoutCustomMedia: AdsLayoutType,
        adLoadListenerAdapter: ViewAdsLoadListener,
        adsDetail: AdsDetail,
        onShowAd: ((BaseLoadedAdsDto?) -> Unit)?
    ) {
        val otherNativeAds: BackUpAdsDto = Setting2.getASSyncConfig().otherNativeBannerAds
        // Logs the configured backup name before branching, so the debug log shows which network
        // the backup attempt used.
        AppLogger.logDebugIfEnabled("NativeAdsController_ loadBackup1, backup start=${otherNativeAds.adsName}")
        if (otherNativeAds.adsName == AdsName.AD_MOB.value) {
            // customLayout is the container handed to the loader, and coreScreen and
            // trackingScreen pass through to it unchanged.
            getAdMobAds().loadBackupAds(activity, adsCallback, BackupBannerAdMobLoader(activity, customLayout, adsCallback,
                adsLoadListener,
                adLoadListenerAdapter,
                callback,
                adsDetail, layoutCustomMedia,
                this, coreScreen, trackingScreen, onShowAd))
        } else if (otherNativeAds.adsName == AdsName.AD_MANAGER.value) {
            getAdManagerAds().loadBackupAds(activity, adsCallback, BackupBannerAdManagerLoader(activity, customLayout, adsCallback,
                adsLoadListener,
                adLoadListenerAdapter,
                callback,
                adsDetail, layoutCustomMedia,
                this, coreScreen, trackingScreen, onShowAd))
        } else {
            callback.onAdsLoadFail()
        }
    }

    /**
     * Shows the AD_MOB holder's ready ad. In showNativeAds it is called only after hasLoadedAd()
     * returned true. The load listener is wrapped in NativeAdLoadResultListener together with the
     * same arguments and this controller, and the value showNativeAd returns goes straight to
     * onShowAd.
     */
    fun loadNativeAdmob(
        activity: Context,
        adPlaceHolder: ViewGroup,
        screen: String,
        trackingScreen: String,
        newAdStatus: Boolean,
        layoutCustomNative: AdsLayoutType,
        admobAdLoadListener: AdsEventListener,
        adLoadListener: AdLoadListener,
        adsDetail: AdsDetail,
        onShowAd: (BaseLoadedAdsDto?) -> Unit
    ) {
        // Raised before showNativeAd runs, so the count goes up even if that show produces no ad.
        loadCount++
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmob s:$screen, start load")
        onShowAd(
            getAdMobAds().showNativeAd(
                activity, adPlaceHolder, screen, trackingScreen, layoutCustomNative, adsDetail, admobAdLoadListener,
                NativeAdLoadResultListener(screen, adLoadListener, adsDetail, adPlaceHolder, activity, this,
                    trackingScreen, layoutCustomNative, admobAdLoadListener, onShowAd)
            )
        )
    }

    /**
     * Preloads a native ad for later shows without displaying anything. Only AD_MANAGER uses the
     * AD_MANAGER holder; every other name, AD_MAX and unknown names included, preloads on the
     * AD_MOB holder. The activity itself is the context, and a null callback is still wrapped and
     * passed on.
     */
    fun preloadNativeAds(
        activity: Activity,
        screen: String,
        trackingScreen: String,
        adsDetail: AdsDetail,
        callback: AdsCallback?
    ) {
        if (adsDetail.adsName == AdsName.AD_MANAGER.value) {
            // An ad already cached on the holder stops the preload, and the callback then gets no
            // call at all, so a caller must not wait on it in that case.
            if (getAdManagerAds().cachedAd != null) return
            val scriptActionId = ActionAdsName.NATIVE
            // Tracking is labelled with trackingScreen, NATIVE, AD_MANAGER and
            // NATIVE_ADMANAGER_NORMAL, while screen goes to the holder itself.
            val adsCallback = ScriptActionAdsWrapper(ScriptActionAdsItem(trackingScreen, scriptActionId,
                AdsName.AD_MANAGER.value,
                AdsScriptName.NATIVE_ADMANAGER_NORMAL))

            getAdManagerAds().preloadAds(
                activity,
                screen,
                adsDetail,
                adsCallback,
                AdsCallbackForwarder(callback)
            )
        } else {
            // Same early return for the AD_MOB holder: an existing cachedAd means no new preload
            // and no callback.
            if (getAdMobAds().cachedAd != null) return
            val scriptActionId = ActionAdsName.NATIVE
            val adsCallback = ForwardingAdCallback(ActionAdsItem(trackingScreen, scriptActionId,
                AdsName.AD_MOB.value,
                AdsScriptName.NATIVE_ADMOB_NORMAL))

            getAdMobAds().preloadAds(
                activity,
                screen,
                adsDetail,
                adsCallback,
                AdsListenerHolder(callback)
            )
        }
    }

    /**
     * Shows a native ad layout.
     *
     * @param activity       The activity to show the ad in.
     * @param viewContain    The container view to nest the ad view in.
     * @param screen         The screen name.
     * @param layoutType     The layout type that decides which media view is shown.
     * @param adsDetail      The ad details.
     * @param callback       The callback to listen for ad events.
     */
    fun showNativeAdsLayout(
        activity: Activity,
        viewContain: ViewGroup,
        screen: String,
        layoutType: AdsLayoutType,
        adsDetail: AdsDetail,
        callback: AdsCallback?
    ) {
        // Both custom roots are hidden and main_layout is shown before anything else, so only the
        // default layout is visible regardless of what the container showed before.
        val customLayoutMedium = viewContain.findViewById<ViewGroup?>(R.id.root_layout_custom_medium)
        val customLayout = viewContain.findViewById<ViewGroup?>(R.id.root_layout_custom_normal)
        val defaultAds = viewContain.findViewById<ViewGroup?>(R.id.main_layout)
        customLayout?.visibility = View.GONE
        customLayoutMedium?.visibility = View.GONE
        defaultAds?.visibility = View.VISIBLE

        // The media switch below repeats the one in showNativeAds: CUSTOM_BOTTOM shows main_media,
        // and any type other than the three listed shows main_media_bottom.
        val loadingView = viewContain.findViewById<View?>(R.id.rl_native_loading)
        loadingView?.visibility = View.VISIBLE
        when (layoutType) {
            AdsLayoutType.CUSTOM_MINI_LAYOUT -> {
                viewContain.findViewById<View?>(R.id.main_media_bottom)?.visibility = View.GONE
                viewContain.findViewById<View?>(R.id.main_media_mini)?.visibility = View.VISIBLE

                viewContain.findViewById<View?>(R.id.main_media)?.visibility = View.GONE
                viewContain.findViewById<View?>(R.id.main_media_medium)?.visibility = View.GONE
            }
            AdsLayoutType.CUSTOM_BOTTOM -> {
                viewContain.findViewById<View?>(R.id.main_media_bottom)?.visibility = View.GONE
                viewContain.findViewById<View?>(R.id.main_media_mini)?.visibility = View.GONE

                viewContain.findViewById<View?>(R.id.main_media)?.visibility = View.VISIBLE
                viewContain.findViewById<View?>(R.id.main_media_medium)?.visibility = View.GONE
            }
            AdsLayoutType.CUSTOM_MEDIUM -> {
                viewContain.findViewById<View?>(R.id.main_media_bottom)?.visibility = View.GONE
                viewContain.findViewById<View?>(R.id.main_media_mini)?.visibility = View.GONE

                viewContain.findViewById<View?>(R.id.main_media)?.visibility = View.GONE
                viewContain.findViewById<View?>(R.id.main_media_medium)?.visibility = View.VISIBLE
            }
            else -> {
                viewContain.findViewById<View?>(R.id.main_media_bottom)?.visibility = View.VISIBLE
                viewContain.findViewById<View?>(R.id.main_media_mini)?.visibility = View.GONE

                viewContain.findViewById<View?>(R.id.main_media)?.visibility = View.GONE
                viewContain.findViewById<View?>(R.id.main_media_medium)?.visibility = View.GONE
            }
        }

        // There is no ready-or-load check and no AD_MAX branch here. AD_MANAGER calls the
        // AD_MANAGER holder's showLayoutAd and every other name calls the AD_MOB holder's. The
        // nullable callback and the loading view go into the visibility wrapper along with screen.
        if (adsDetail.adsName == AdsName.AD_MANAGER.value) {
            getAdManagerAds().showLayoutAd(activity, viewContain,
                layoutType,
                DelegatingAdsListener(NativeAdsVisibilityView(
                    screen,
                    callback,
                    loadingView,
                    viewContain,
                    ActionAdsName.NATIVE,
                    AdsName.AD_MANAGER.value,
                    AdsScriptName.NATIVE_ADMANAGER_NORMAL
                )))
        } else {
            getAdMobAds().showLayoutAd(activity, viewContain,
                layoutType,
                ForwardingAdsListenerC(NativeAdsVisibilityViewAlt(
                    screen,
                    callback,
                    loadingView,
                    viewContain,
                    ActionAdsName.NATIVE,
                    AdsName.AD_MOB.value,
                    AdsScriptName.NATIVE_ADMOB_NORMAL
                )))
        }
    }

    /**
     * Shows a native ad with a custom layout.
     *
     * @param activity The activity that is showing the ad.
     * @param viewContain The container view that will hold the ad.
     * @param adPlaceHolder The ad placeholder view.
     * @param screen The screen name.
     * @param adsDetail The details of the ad.
     * @param trackingScreen The tracking screen name.
     * @param callback The callback for the ad events.
     * @param layoutType The native layout type.
     * @param adLayout The widget ad layout.
     * @param onShowAd Called with the shown ad.
     */
    fun showNativeAdsCustomLayout(
        activity: Context,
        viewContain: ViewGroup,
        adPlaceHolder: ViewGroup?,
        screen: String,
        adsDetail: AdsDetail,
        trackingScreen: String,
        callback: AdsCallback,
        layoutType: AdsLayoutType,
        adLayout: IkmWidgetAdLayout,
        onShowAd: (BaseLoadedAdsDto?) -> Unit
    ) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAdsCustomLayout, start show")
        val scriptActionId = ActionAdsName.NATIVE
        // Starts labelled AD_MOB with NATIVE_ADMOB_NORMAL; each network branch overwrites both
        // labels before showing or loading.
        val tracker = NativeAdsCustomLayoutCallback(trackingScreen, scriptActionId,
            AdsName.AD_MOB.value, AdsScriptName.NATIVE_ADMOB_NORMAL)
        val adsCallback = NativeAdsCallbackAdapter(tracker)

        // adPlaceHolder may be null. ViewAdsListener receives it next to viewContain, and
        // viewContain is the view that every holder call below receives.
        val adLoadListener = ViewAdsListener(tracker, callback, adPlaceHolder, viewContain)

        val adsName = adsDetail.adsName
        if (adsName == AdsName.AD_MOB.value) {
            AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAdsCustomLayout, admob start")
            tracker.setAdsName(AdsName.AD_MOB.value)
            tracker.setScriptName(AdsScriptName.NATIVE_ADMOB_NORMAL)
            // A ready AD_MOB ad goes through loadNativeAdmobCustom with the widget layout, and
            // loadCount stays unchanged.
            if (getAdMobAds().hasLoadedAd()) {
                AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAdsCustomLayout, admob start1")
                loadNativeAdmobCustom(activity, viewContain, screen, trackingScreen, adLayout, adsCallback, adLoadListener, adsDetail, onShowAd)
            } else {
                // The task ref is filled before loadMediationAds starts and is then given to
                // NativeBackupAdListener, which also receives the rest of the show arguments.
                val adLoadListenerTmp = Ref.ObjectRef<(() -> Unit)?>()
                adLoadListenerTmp.element = NativeAdLoadTask2(this, activity, viewContain, screen, trackingScreen, adLayout, adsCallback,
                    adLoadListener,
                    adsDetail, layoutType, onShowAd)
                AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAdsCustomLayout, admob start fail")
                getAdMobAds().loadMediationAds(
                    SdkApplication.getAppContext() ?: activity,
                    adsCallback,
                    NativeBackupAdListener(this, activity, adsCallback, screen, callback, tracker, viewContain, trackingScreen, adLayout, adLoadListener, adsDetail, layoutType, onShowAd,
                        adLoadListenerTmp), adsDetail, screen, trackingScreen
                )
            }
        } else if (adsName == AdsName.AD_MANAGER.value) {
            tracker.setAdsName(AdsName.AD_MANAGER.value)
            tracker.setScriptName(AdsScriptName.NATIVE_ADMANAGER_NORMAL)
            if (getAdManagerAds().hasLoadedAds()) {
                // A ready AD_MANAGER ad is shown directly in the widget layout, and the result
                // goes to onShowAd.
                onShowAd(getAdManagerAds().showCustomLayoutAd(activity, viewContain, screen, trackingScreen, adLayout, adsDetail, adsCallback, adLoadListener))
            } else {
                val adLoadListenerTmp = Ref.ObjectRef<(() -> Unit)?>()
                // ShowNativeAdTask captures this controller and the show arguments, while
                // AdLoadCallbackAdapter receives only the callback and the ref.
                adLoadListenerTmp.element = ShowNativeAdTask(this, activity, viewContain, screen, trackingScreen, adLayout, adsDetail, adsCallback, adLoadListener)

                getAdManagerAds().loadAds(SdkApplication.getAppContext() ?: activity, adsCallback, AdLoadCallbackAdapter(callback, adLoadListenerTmp), adsDetail, screen, trackingScreen)
            }
        } else if (adsName == AdsName.AD_MAX.value) {
            // AD_MAX fails at once when its SDK is not initialized, before the labels or the
            // screen are set.
            if (!MaxSdkInitializer.isInitialized()) {
                callback.onAdsLoadFail()
                return
            }

            tracker.setAdsName(AdsName.AD_MAX.value)
            tracker.setScriptName(AdsScriptName.NATIVE_MAX_NORMAL)
            // The screen is recorded before the ready check, as in showNativeAds.
            LoadedAdsWrapper.setAdScreen(screen)
            // show the cached ad if one is loaded
            if (getMaxAds().hasLoadedAds()) {
                AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAds s:$screen,AD_MAX show ready ad")
                onShowAd(getMaxAds().showCustomLayoutAd(activity, viewContain, screen, trackingScreen, adLayout, adsDetail, adsCallback, adLoadListener))
            } else {
                // otherwise load an ad and show it
                AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAds s:$screen,AD_MAX load and show ad")
                // NativeAdsLoadCallback receives both adLayout and layoutType together with this
                // controller, so the later show has the widget layout available.
                getMaxAds().loadAds(SdkApplication.getAppContext() ?: activity, adsCallback, NativeAdsLoadCallback(this, activity, adsCallback, screen, callback, tracker, viewContain, trackingScreen, adLayout, adLoadListener, adsDetail, layoutType, onShowAd), adsDetail, screen, trackingScreen)
            }
        } else {
            // No network matched, so the caller gets a load failure and nothing is shown.
            AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAdsCustomLayout, no ad to show")
            callback.onAdsLoadFail()
        }
    }

    /**
     * Shows the AD_MOB holder's ready ad in the given widget layout. The load listener is wrapped
     * in NativeAdReloader2 with the same arguments and this controller, and loadCount is not
     * changed here.
     */
    fun loadNativeAdmobCustom(
        activity: Context,
        adPlaceHolder: ViewGroup,
        screen: String,
        trackingScreen: String,
        layoutCustomNative: IkmWidgetAdLayout,
        admobAdLoadListener: AdsEventListener,
        adLoadListener: AdLoadListener,
        adsDetail: AdsDetail,
        onShowAd: ((BaseLoadedAdsDto?) -> Unit)?
    ) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAdmobCustom s:$screen, start load")
        val loadedAd = getAdMobAds().showCustomLayoutAd(
            activity, adPlaceHolder, screen, trackingScreen, layoutCustomNative, adsDetail, admobAdLoadListener,
            NativeAdReloader2(screen, adLoadListener, adsDetail, adPlaceHolder, activity, this, trackingScreen, layoutCustomNative,
                admobAdLoadListener, onShowAd)
        )
        // onShowAd is optional here: the show still happens when it is null, and only the hand-off
        // of the result is skipped.
        if (onShowAd != null) {
            onShowAd(loadedAd)
        }
    }

    /**
     * Banner form of the AD_MOB ready-ad show, used by showNativeBannerAds. From there coreScreen
     * receives screen and parentScreen receives trackingScreen, and both keep those positions in
     * showNativeBannerAd and NativeAdReloader3. loadCount is not changed.
     */
    fun loadCustomNativeAdMob(
        activity: Context,
        viewContain: ViewGroup,
        coreScreen: String,
        parentScreen: String,
        newAdsStatus: Boolean,
        layoutCustomNative: AdsLayoutType,
        adsCallback: AdsEventListener,
        adLoadListener: AdLoadListener,
        adsDetail: AdsDetail,
        onShowAd: ((BaseLoadedAdsDto?) -> Unit)?
    ) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showCustomNativeAdMob s:$coreScreen, start load")
        val loadedAd = getAdMobAds().showNativeBannerAd(
            activity, viewContain, coreScreen, parentScreen, layoutCustomNative, adsDetail, adsCallback,
            NativeAdReloader3(coreScreen, adLoadListener, adsDetail, viewContain, activity, this, parentScreen, layoutCustomNative,
                adsCallback, onShowAd)
        )
        // Same optional hand-off as in loadNativeAdmobCustom.
        if (onShowAd != null) {
            onShowAd(loadedAd)
        }
    }

    /**
     * getInstance builds a controller only when sharedInstance is null and stores it, so later
     * calls get the same controller with the same holders and loadCount. Because sharedInstance is
     * a public var, setting it to null makes the next getInstance build a fresh controller with
     * new holders and a count of 0.
     */
    companion object {
        @JvmField
        var sharedInstance: NativeAdsController? = null

        @JvmStatic
        fun getInstance(): NativeAdsController = sharedInstance ?: NativeAdsController().also { sharedInstance = it }
    }
}
