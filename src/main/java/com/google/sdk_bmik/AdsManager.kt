/*
 * Loads native ads through the Google Mobile Ads AdLoader, binds them into NativeAdView layouts
 * and keeps the ready ones in the loadedAds list inherited from BaseNativeAds. Each load builds a
 * loader for one unit id, passes only the first delivered NativeAd to a handler object, and
 * reports through an ad listener that gets the request start time. Loads run singly, over a list
 * of floors all at once, or one floor after another through a shared iterator. Most show methods
 * drop unloaded entries, sort by priority, bind the top ad, keep only the ads tied with the next
 * best priority and start a new bid load. Every binding path reports paid events as revenue to the
 * analytics tracker and to Adjust.
 */
package com.google.sdk_bmik

import ads.core.CoreController as AdsRuntime
import ads.core.SdkApplication
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref

/**
 * Every method here reads or rewrites the inherited loadedAds list or the isLoading flag, so a
 * show can remove entries that a load added earlier; the many one-line methods only route other
 * callers' names to the real loads and shows.
 */
class AdsManager : BaseNativeAds() {

    /**
     * Only the first element is read, by showNativeAdsOrCached, as the ad to show when loadedAds
     * has no ready entry; nothing in this class assigns it.
     */
    var cachedAd: Pair<NativeAd, *>? = null

    /** Set when NativeAdsController first asks for the native banner's bid floors. */
    var isBidRequested = false

    /** The loaded ads, as the ready check reads them. */
    val preloadedAds: ArrayList<BaseLoadedAdsDto>
        get() = loadedAds

    // The names NativeAdsController, its load callbacks and the bid loader call the loads and shows below by.
    fun loadAds(
        activity: Context, adsListener: AdsEventListener, loadListener: AdLoadListener?, adsDetail: AdsDetail,
        screen: String, trackingScreen: String
    ) = loadBannerBidAds(activity, adsListener, loadListener, adsDetail, screen, trackingScreen)

    /**
     * Goes straight to the plain native load, skipping the isLoading check and the bid request
     * that loadBannerBidAds makes.
     */
    fun loadNativeAds2(
        activity: Context, screen: String, adsDetail: AdsDetail, adsListener: AdsEventListener?, loadListener: AdLoadListener?
    ) = loadNativeAds(activity, screen, adsDetail, adsListener, loadListener)

    /**
     * Same route as the preloader's loadAds below; loadCustomNativeAds never sets the loading
     * flag.
     */
    fun loadBannerAds(
        activity: Context, screen: String, adsDetail: AdsDetail, adsListener: AdsEventListener?, loadListener: AdLoadListener?
    ) = loadCustomNativeAds(activity, screen, adsDetail, adsListener, loadListener)

    /** The native preloader's form of the custom native load. */
    fun loadAds(
        activity: Context, screen: String, adsDetail: AdsDetail, adsListener: AdsEventListener?, loadListener: AdLoadListener?
    ) = loadCustomNativeAds(activity, screen, adsDetail, adsListener, loadListener)

    /** The custom-layout backup's names for the backup load. */
    fun load(activity: Context, adsListener: AdsEventListener?, loadListener: AdLoadListener?) =
        loadBackupAds(activity, adsListener, loadListener)

    /**
     * Identical to load above; both reach loadDefaultAd, which loads nothing unless the backup
     * config names Ad Manager.
     */
    fun loadAd(activity: Context, adsListener: AdsEventListener?, loadListener: AdLoadListener?) =
        loadBackupAds(activity, adsListener, loadListener)

    /**
     * Callers get no callback when the backup config is for another network, because loadDefaultAd
     * then returns without loading.
     */
    fun loadBackupAds(activity: Context, adsListener: AdsEventListener?, loadListener: AdLoadListener?) =
        loadDefaultAd(activity, adsListener, loadListener)

    /**
     * The listeners must be the exit types: loadExitNativeAds casts loadListener to
     * ExitAdsLoadCallback and adsListener to ExitAdsEventListener, and a different non-null type
     * throws.
     */
    fun preloadAds(
        activity: Activity, screen: String, adsDetail: AdsDetail, adsListener: AdsEventListener?, loadListener: AdLoadListener?
    ) = loadExitNativeAds(activity, screen, adsDetail, adsListener, loadListener)

    /**
     * Shows with the media binding in the normal, bottom, medium, mini or small layout chosen by
     * layoutType.
     */
    fun showNativeAd(
        activity: Context, group: ViewGroup?, screen: String, trackingScreen: String, layoutType: AdsLayoutType,
        adsDetail: AdsDetail, adsListener: AdsEventListener, mAdsListener: AdLoadListener
    ) = showNativeAdsByLayout(activity, group, screen, trackingScreen, layoutType, adsDetail, adsListener, mAdsListener)

    /**
     * Shows with the basic binding, which has no media view, in the vertical, grid or horizontal
     * layout chosen by layoutType.
     */
    fun showNativeBannerAd(
        activity: Context, group: ViewGroup?, screen: String, trackingScreen: String, layoutType: AdsLayoutType,
        adsDetail: AdsDetail, adsListener: AdsEventListener, mAdsListener: AdLoadListener
    ) = showPreloadedAdsByLayout(activity, group, screen, trackingScreen, layoutType, adsDetail, adsListener, mAdsListener)

    /**
     * Binds the ad into the caller's IkmWidgetAdLayout instead of an inflated layout.
     */
    fun showCustomLayoutAd(
        activity: Context, group: ViewGroup?, screen: String, trackingScreen: String, adView: IkmWidgetAdLayout,
        adsDetail: AdsDetail, adsListener: AdsEventListener, mAdsListener: AdLoadListener
    ) = showNativeAdsByWidget(activity, group, screen, trackingScreen, adView, adsDetail, adsListener, mAdsListener)

    /** ShowNativeAdTask's name for the custom-layout show. */
    fun showWidgetAds(
        activity: Context, group: ViewGroup?, screen: String, trackingScreen: String, adView: IkmWidgetAdLayout,
        adsDetail: AdsDetail, adsListener: AdsEventListener, mAdsListener: AdLoadListener
    ) = showCustomLayoutAd(activity, group, screen, trackingScreen, adView, adsDetail, adsListener, mAdsListener)

    /**
     * mAdsListener must be a CachedNativeShowListener, since showNativeAdsOrCached casts it.
     */
    fun showLayoutAd(activity: Activity, group: ViewGroup?, layoutType: AdsLayoutType, mAdsListener: AdLoadListener) =
        showNativeAdsOrCached(activity, group, layoutType, mAdsListener)

    /**
     * Entry point for a bid load; also used by every show method except showAdView's success path
     * and showNativeAdsOrCached to refill after a show or a failed show.
     */
    fun loadBannerBidAds(activity: Context, adsListener: AdsEventListener, loadListener: AdLoadListener?, adsDetail: AdsDetail, screen: String, trackingScreen: String) {
        // A load already running makes this start a plain native load for adsDetail's unit instead
        // of asking for bid floors a second time.
        if (this.isLoading) {
            loadNativeAds(activity, screen, adsDetail, adsListener, loadListener)
        } else {
            // The flag is set before the request so a second call arriving before the floors
            // return takes the branch above.
            this.setLoading(true)
            val gleunGet = AdsRuntime.instanceHolder.appContext
            // The runtime's app context fetches the banner bid floors and calls back into the
            // NativeGamCustomLoader, which carries this manager, both listeners and both screen
            // names for the floor loads that follow.
            gleunGet.getBannerBidAds(NativeGamCustomLoader(this, activity, screen, adsDetail, adsListener, loadListener, trackingScreen))
        }
    }


    /**
     * Binds into a layout that holds the ad_* ids; paid events go through trackPaidImpressionA and
     * video ads get VideoLifecycleListener callbacks.
     */
    fun bindNativeAdViewWithMedia(ad: NativeAd, view: NativeAdView, tag: String) {
        // The listener is attached to the ad, not the view, so revenue is reported for this ad
        // wherever it ends up shown.
        ad.setOnPaidEventListener { trackPaidImpressionA("", ad, it) }
        // The asset views must be registered on the NativeAdView before setNativeAd below, which
        // is the call that links the ad to them.
        view.mediaView = view.findViewById(
            R.id.ad_media
        )
        view.headlineView = view.findViewById(
            R.id.ad_headline
        )
        view.bodyView = view.findViewById(R.id.ad_body)
        view.callToActionView = view.findViewById(
            R.id.ad_call_to_action
        )
        view.iconView = view.findViewById(R.id.ad_app_icon)
        (view.headlineView as? TextView)?.text = ad.headline
        // Each optional asset follows one rule: a null value hides its view, a present value makes
        // it visible and fills it; for example an ad with no body but a call to action shows only
        // the button, and a missing view id is skipped.
        if (ad.body == null) {
            if (view.bodyView != null) {
                view.bodyView!!.visibility = View.GONE
            }
        } else {
            if (view.bodyView != null) {
                view.bodyView!!.visibility = View.VISIBLE
                (view.bodyView as? TextView)?.text = ad.body
            }
        }
        if (ad.callToAction == null) {
            if (view.callToActionView != null) {
                view.callToActionView!!.visibility = View.GONE
            }
        } else {
            if (view.callToActionView != null) {
                view.callToActionView!!.visibility = View.VISIBLE
                (view.callToActionView as? TextView)?.text = ad.callToAction
            }
        }
        // The drawable is set before the null check on the view because the safe cast already does
        // nothing when iconView is absent.
        if (ad.icon == null) {
            if (view.iconView != null) {
                view.iconView!!.visibility = View.GONE
            }
        } else {
            (view.iconView as? ImageView)?.setImageDrawable(
                ad.icon?.drawable
            )
            if (view.iconView != null) {
                view.iconView!!.visibility = View.VISIBLE
            }
        }
        // Called after every asset view is registered and filled, so the ad sees the final set of
        // views.
        view.setNativeAd(ad)
        // Registers the call-to-action view as the click-confirming view only when the layout has
        // one.
        if (view.callToActionView != null) {
            view.setClickConfirmingView(view.callToActionView)
        }
        // Video callbacks are attached only when the media content exists and has video;
        // image-only ads skip this.
        val mediaContent = ad.mediaContent
        val vc = mediaContent?.videoController
        if (vc != null && vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(VideoLifecycleListener())
        }
    }

    /**
     * Read-only check: unlike getBestLoadedAd it neither prunes nor sorts, and it is true only if
     * some entry is both loaded and holds an ad object.
     */
    fun hasLoadedAds(): Boolean {
        return if (this.preloadedAds.isNotEmpty()) {
            val loadedAd =
                this.preloadedAds.firstOrNull() { it.isLoaded && it.loadedAd != null }
            loadedAd != null
        } else {
            false
        }
    }

    /**
     * Returns the best loaded ad, preferring one whose target is "high".
     */
    fun getBestLoadedAd(): BaseLoadedAdsDto? {
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam getAdSize :${this.loadedAds.size}")
        // Pruning happens in place, so calling this also shrinks loadedAds for every other reader.
        this.loadedAds.removeAll { !it.isLoaded }
        // A failing sort is ignored and the list keeps its insertion order.
        runCatching { this.loadedAds.sortByDescending { it.priority } }
        // With entries p=7 "low" and p=3 "high", sorting gives [7, 3] and the p=3 entry is
        // returned, because any loaded "high" entry beats a higher-priority one; only when none is
        // "high" does the top-priority loaded entry win.
        val bidBestRaw = this.loadedAds.firstOrNull { it.isLoaded && it.loadedAd != null && it.adsTarget == "high" }
        if (bidBestRaw != null) return bidBestRaw
        val nonBidBestRaw = this.loadedAds.firstOrNull { it.isLoaded && it.loadedAd != null }
        return nonBidBestRaw
    }

    /**
     * Binds a [NativeAd] to a [NativeAdView] without a media view.
     */
    private fun bindNativeAdViewBasic(ad: NativeAd, view: NativeAdView, tag: String) {
        // Uses trackPaidImpressionB and the ad_basic_* ids; unlike the media binding it sets no
        // media view, no click-confirming view and no video callbacks.
        ad.setOnPaidEventListener { trackPaidImpressionB("", ad, it) }
        view.headlineView = view.findViewById(
            R.id.ad_basic_headline
        )
        view.bodyView = view.findViewById(R.id.ad_basic_body)
        view.callToActionView = view.findViewById(
            R.id.ad_basic_call_to_action
        )
        view.iconView = view.findViewById(R.id.ad_basic_app_icon)
        (view.headlineView as? TextView)?.text = ad.headline
        if (ad.body == null) {
            if (view.bodyView != null) {
                view.bodyView!!.visibility = View.GONE
            }
        } else {
            if (view.bodyView != null) {
                view.bodyView!!.visibility = View.VISIBLE
                (view.bodyView as? TextView)?.text = ad.body
            }
        }
        if (ad.callToAction == null) {
            if (view.callToActionView != null) {
                view.callToActionView!!.visibility = View.GONE
            }
        } else {
            if (view.callToActionView != null) {
                view.callToActionView!!.visibility = View.VISIBLE
                (view.callToActionView as? TextView)?.text = ad.callToAction
            }
        }
        if (ad.icon == null) {
            if (view.iconView != null) {
                view.iconView!!.visibility = View.GONE
            }
        } else {
            (view.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
            if (view.iconView != null) {
                view.iconView!!.visibility = View.VISIBLE
            }
        }
        // Called last, after all basic asset views are registered and filled.
        view.setNativeAd(ad)
    }




    /**
     * Single load for adsDetail's unit; it sets the loading flag itself and hands the result to
     * NativeAdLoadedHandler2 and NativeAdLoadTracker.
     */
    fun loadNativeAds(
        activity: Context,
        screen: String,
        adsDetail: AdsDetail,
        adsListener: AdsEventListener?,
        loadListener: AdLoadListener?
    ) {
        // A mutable holder shared with the loaded handler, so the loaded ad can be stored where
        // other callbacks for this request can reach it.
        val loadedAdRef = Ref.ObjectRef<Any?>()
        this.setLoading(true)
        // Held in a nullable var so the block below can drop it after the first ad.
        var callbackLoaded: ((NativeAd) -> Unit)? = NativeAdLoadedHandler2(loadedAdRef, adsDetail, loadListener, this)
        val adLoaderBuilder = AdLoader.Builder(
            activity,
            AdUnitIdUtils.getAdUnitId(adsDetail)
        )
        // Clearing the reference after the first call makes the handler run at most once for this
        // loader, even if more ads are delivered.
        adLoaderBuilder.forNativeAd { unifiedNativeAd ->
            callbackLoaded?.invoke(unifiedNativeAd)
            callbackLoaded = null
        }
        // Video ads start muted for this load.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        adLoaderBuilder.withNativeAdOptions(adOptions)
        // Taken just before the listener is built so the tracker can measure from request start to
        // its callbacks.
        val requestStartTime = System.currentTimeMillis()
        adLoaderBuilder.withAdListener(
            NativeAdLoadTracker(
                requestStartTime,
                adsListener,
                loadListener,
                this,
                adsDetail
            )
        )
        val adLoader = adLoaderBuilder.build()
        // Each call sends a new request with default targeting; nothing is reused from an earlier
        // load.
        adLoader.loadAd(AdManagerAdRequest.Builder().build())
    }

    /** The floor callback's name for the single custom native load. */
    fun loadCustomNativeAds2(
        activity: Context, screen: String, adsDetail: AdsDetail, adsListener: AdsEventListener?, loadListener: AdLoadListener?
    ) = loadCustomNativeAds(activity, screen, adsDetail, adsListener, loadListener)

    /**
     * Same loader setup as loadNativeAds but with CustomNativeAdLoadedHandler and
     * CustomNativeAdLoadTracker, and without touching the loading flag.
     */
    fun loadCustomNativeAds(
        activity: Context,
        screen: String,
        adsDetail: AdsDetail,
        adsListener: AdsEventListener?,
        loadListener: AdLoadListener?
    ) {
        val requestStartTime = System.currentTimeMillis()
        val loadedAdRef = Ref.ObjectRef<Any?>()
        // Invoked at most once, for the first ad this loader delivers.
        var callbackLoaded: ((NativeAd) -> Unit)? = CustomNativeAdLoadedHandler(loadedAdRef, adsDetail, loadListener, this)
        val adLoaderBuilder = AdLoader.Builder(
            activity,
            AdUnitIdUtils.getAdUnitId(adsDetail)
        )
        adLoaderBuilder.forNativeAd { unifiedNativeAd ->
            callbackLoaded?.invoke(unifiedNativeAd)
            callbackLoaded = null
        }
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        adLoaderBuilder.withNativeAdOptions(adOptions)
        adLoaderBuilder.withAdListener(
            CustomNativeAdLoadTracker(
                requestStartTime,
                adsListener,
                loadListener,
                this,
                adsDetail
            )
        )
        val adLoader = adLoaderBuilder.build()
        adLoader.loadAd(AdManagerAdRequest.Builder().build())
    }

    /**
     * Exit load: the handler and tracker get the exit-typed listeners, and ads are not stored
     * through a shared holder as in the other single loads.
     */
    fun loadExitNativeAds(
        activity: Activity,
        screen: String,
        adsDetail: AdsDetail,
        adsListener: AdsEventListener?,
        loadListener: AdLoadListener?
    ) {
        // A nullable cast: a null listener passes through, but a non-null listener of another type
        // throws before any request is made.
        val exitLoadCallback = loadListener as ExitAdsLoadCallback?
        var callbackLoaded: ((NativeAd) -> Unit)? = ExitNativeAdLoadedHandler(exitLoadCallback, this)
        val adLoaderBuilder = AdLoader.Builder(
            activity,
            AdUnitIdUtils.getAdUnitId(adsDetail)
        )
        adLoaderBuilder.forNativeAd { unifiedNativeAd ->
            callbackLoaded?.invoke(unifiedNativeAd)
            callbackLoaded = null
        }
        // Exit ads play their video with sound.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(false)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        adLoaderBuilder.withNativeAdOptions(adOptions)
        val requestStartTime = System.currentTimeMillis()
        // The adsListener cast here has the same rule as the loadListener cast above.
        adLoaderBuilder.withAdListener(
            ExitNativeAdLoadTracker(
                requestStartTime,
                adsListener as ExitAdsEventListener?,
                exitLoadCallback,
                this,
                adsDetail
            )
        )
        val adLoader = adLoaderBuilder.build()
        adLoader.loadAd(AdManagerAdRequest.Builder().build())
    }

    /**
     * Wraps the caller's IkmWidgetAdLayout in a new NativeAdView, binds the ad to the widget's own
     * views and returns the wrapper; paid events go through trackPaidImpressionC.
     */
    fun buildNativeAdView(
        context: Context,
        ad: NativeAd,
        tag: String,
        adLayout: IkmWidgetAdLayout,
    ): NativeAdView {
        val adView = NativeAdView(context)
        ad.setOnPaidEventListener { trackPaidImpressionC("", ad, it) }
        // The widget's media container prepares a view for Ad Manager; if it returns something
        // other than a MediaView, the ad is bound without media.
        adView.mediaView = adLayout.mediaView?.prepareAdView(AdsName.AD_MANAGER) as? MediaView
        adView.headlineView = adLayout.titleView
        adView.bodyView = adLayout.bodyView
        adView.callToActionView = adLayout.callToActionView
        // Here the asset views come from the widget's fields rather than from view ids, so a null
        // field simply leaves that asset unregistered.
        adView.iconView = adLayout.iconView
        (adView.headlineView as? TextView)?.text = ad.headline
        if (ad.body == null) {
            if (adView.bodyView != null) {
                adView.bodyView!!.visibility = View.GONE
            }
        } else {
            if (adView.bodyView != null) {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as? TextView)?.text = ad.body
            }
        }
        if (ad.callToAction == null) {
            if (adView.callToActionView != null) {
                adView.callToActionView!!.visibility = View.GONE
            }
        } else {
            if (adView.callToActionView != null) {
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as? TextView)?.text = ad.callToAction
            }
        }
        if (ad.icon == null) {
            if (adView.iconView != null) {
                adView.iconView!!.visibility = View.GONE
            }
        } else {
            (adView.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
            if (adView.iconView != null) {
                adView.iconView!!.visibility = View.VISIBLE
            }
        }
        // Bound before the widget is attached, after all asset views are set.
        adView.setNativeAd(ad)
        if (adView.callToActionView != null) {
            adView.setClickConfirmingView(adView.callToActionView)
        }
        val mediaContent = ad.mediaContent
        val vc = mediaContent?.videoController
        if (vc != null && vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(VideoLifecycleListener2())
        }
        // The widget becomes the wrapper's child; under Android's view rules this throws if the
        // widget already has a parent.
        adView.addView(adLayout)
        return adView
    }

    /**
     * Backup load driven by the runtime's otherNativeAds config instead of an AdsDetail.
     */
    fun loadDefaultAd(activity: Context, adsListener: AdsEventListener?, loadListener: AdLoadListener?) {
        val backupNativeAds =
            AdsRuntime.instanceHolder.appContext.otherNativeAds
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam loadDefaultAd start")
        // Only an Ad Manager backup is loaded; for any other adsName this returns without a
        // request and without calling either listener.
        if (backupNativeAds.adsName == AdsName.AD_MANAGER.value) {
            val loadedAdRef = Ref.ObjectRef<Any?>()
            var callbackLoaded: ((NativeAd) -> Unit)? = NativeAdLoadedLambda(
                loadedAdRef,
                backupNativeAds,
                loadListener,
                this
            )
            val adLoaderBuilder = AdLoader.Builder(
                activity,
                backupNativeAds.idAds.trim()
            )
            adLoaderBuilder.forNativeAd { unifiedNativeAd ->
                callbackLoaded?.invoke(unifiedNativeAd)
                callbackLoaded = null
            }
            val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()
            val adOptions = NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()
            adLoaderBuilder.withNativeAdOptions(adOptions)
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam loadDefaultAd start " + backupNativeAds.idAds.trim())
            val requestStartTime = System.currentTimeMillis()
            // NativeGamAdListener2 gets the backup config in place of an AdsDetail, with the same
            // start time pattern as the other loads.
            adLoaderBuilder.withAdListener(
                NativeGamAdListener2(
                    requestStartTime,
                    backupNativeAds,
                    loadListener,
                    this,
                    adsListener
                )
            )
            val adLoader = adLoaderBuilder.build()
            adLoader.loadAd(AdManagerAdRequest.Builder().build())
        }
    }

    /**
     * Shows an ad into the group's ad_gam_large_show_container, taking the best stored ad when
     * isMainView is true and otherwise the ad carried by adView; returns the shown entry, or null
     * on failure.
     */
    fun showAdView(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        adsDetail: AdsDetail,
        adLayout: IkmWidgetAdLayout,
        adsListener: AdsEventListener,
        mAdsListener: AdLoadListener,
        adView: IkmNativeAdView,
        isMainView: Boolean
    ): BaseLoadedAdsDto? {
        val fail = mAdsListener
        // The failure and success callbacks both wrap the same load listener and are invoked at
        // most once per call below.
        val failBackup = ExitNativeAdListener2(fail)
        val exitNativeLoadSuccess = NativeAdLoadedCallback2(fail)
        // Fails at once with no reload when there is nowhere to show or adView carries no ad
        // object, even on the main-view path that does not use that object.
        if (group == null) {
            failBackup.invoke()
            return null
        }
        if (adView.adObject == null) {
            failBackup.invoke()
            return null
        }
        // On the non-main path an adObject that is not a BaseLoadedAdsDto yields null and is
        // handled like an empty list.
        val bestLoadedAd: BaseLoadedAdsDto? = if (isMainView) {
            getBestLoadedAd()
        } else {
            adView.adObject as? BaseLoadedAdsDto
        }
        // With nothing to show, a bid load starts first with no load listener, then the caller is
        // told of the failure.
        if (bestLoadedAd == null) {
            loadBannerBidAds(activity, adsListener, null, adsDetail, screen, screen)
            failBackup.invoke()
            return null
        }
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam showAds,p=${bestLoadedAd.priority}")
        try {
            // A stored object of another type makes this cast throw, which the catch turns into
            // removal plus failure.
            val loadedAd = bestLoadedAd.loadedAd as NativeAd?
            if (loadedAd != null) {
                val nativeAdView = buildNativeAdView(activity, loadedAd, "", adLayout)
                // A missing container leaves nothing on screen, yet the ad is still removed and
                // success is still reported.
                val container = group.findViewById<FrameLayout>(R.id.ad_gam_large_show_container)
                container?.removeAllViews()
                container?.addView(nativeAdView)
            }
            // Removal happens on both the success and the error path, so a shown or broken entry
            // is never offered again.
            removeAd(bestLoadedAd)
        } catch (e: Exception) {
            removeAd(bestLoadedAd)
            failBackup.invoke()
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob showAds error:" + e.message)
            return null
        }
        // Unlike the other shows, success here does not trim the list or start a new bid load.
        exitNativeLoadSuccess.invoke()
        return bestLoadedAd
    }

    /**
     * Shows the top stored ad with the media binding in a layout chosen by layoutType, then trims
     * loadedAds and starts a new bid load; returns the next best ad left, or null.
     */
    fun showNativeAdsByLayout(activity: Context,
                              group: ViewGroup?,
        screen: String, trackingScreen: String, layoutType: AdsLayoutType, adsDetail: AdsDetail, adsListener: AdsEventListener, mAdsListener: AdLoadListener
    ): BaseLoadedAdsDto? {
        // Failure goes to AdFailedCallback3 and success to AdLoadedCallback3, each wrapping the
        // same listener.
        val mAdsListener1 = AdFailedCallback3(mAdsListener)
        val loadSuccess = AdLoadedCallback3 (mAdsListener)
        if (group == null) {
            mAdsListener1.invoke()
            return null
        }
        // An empty list reports failure and starts a bid load so a later show can find an ad.
        if (this.loadedAds.isEmpty()) {
            mAdsListener1.invoke()
            loadBannerBidAds(activity, adsListener, null, adsDetail, screen, screen)
            return null
        }
        // Drops unloaded entries and sorts highest priority first so the first ready entry is the
        // best.
        this.loadedAds.removeAll { !it.isLoaded }
        runCatching { this.loadedAds.sortByDescending { it.priority } }
        // The list can still be non-empty with no usable entry, for example if every entry is
        // loaded but has a null ad; that case fails and reloads like an empty list.
        val bestLoadedAd = this.loadedAds.firstOrNull { it.isLoaded && it.loadedAd != null }
        if(bestLoadedAd == null) {
            mAdsListener1.invoke()
            loadBannerBidAds(activity, adsListener, null, adsDetail, screen, screen)
            return null
        }

        // NORMAL, CUSTOM_BOTTOM, CUSTOM_MEDIUM and CUSTOM_MINI pick their own layout; every other
        // type gets the small layout.
        val adView: NativeAdView? = when (layoutType) {
            AdsLayoutType.NORMAL_LAYOUT -> {
                // Inflated without a parent so the view can be added to the container below; the
                // safe cast gives null if the layout's root is not a NativeAdView.
                LayoutInflater.from(activity).inflate(R.layout.bmik_brvah_layout_native_show_ads, null, false) as? NativeAdView
            }
            AdsLayoutType.CUSTOM_BOTTOM -> {
                LayoutInflater.from(activity).inflate(R.layout.bmik_brvah_layout_bottom_native_show_ads, null, false) as? NativeAdView
            }
            AdsLayoutType.CUSTOM_MEDIUM -> {
                LayoutInflater.from(activity).inflate(R.layout.bmik_brvah_layout_medium_native_show_ads, null, false) as? NativeAdView
            }
            AdsLayoutType.CUSTOM_MINI_LAYOUT -> {
                LayoutInflater.from(activity).inflate(R.layout.bmik_brvah_layout_mini_native_show_ads, null, false) as? NativeAdView
            }
            else -> {
                LayoutInflater.from(activity).inflate(R.layout.bmik_brvah_layout_small_native_show_ads, null, false) as? NativeAdView
            }
        }



        AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam showAds,p=${bestLoadedAd.priority}")
        // With no NativeAdView nothing is bound or shown, but the ad is still removed and success
        // is still reported below.
        if (adView != null) {
            val loadedAd = bestLoadedAd.loadedAd as NativeAd?
            if (loadedAd != null) {
                bindNativeAdViewWithMedia(loadedAd, adView, "")
            }
            val adView1 = group.findViewById<FrameLayout>(R.id.ad_gam_large_show_container)
            adView1?.removeAllViews()
            adView1?.addView(adView)
        }
        // Removal and the success call happen after binding, so the listener hears of success only
        // once the view is in place.
        removeAd(bestLoadedAd)
        loadSuccess.invoke()
        // The first ready entry left after removing the shown ad is the candidate for the next
        // show.
        val secBest: BaseLoadedAdsDto? = this.loadedAds.firstOrNull { it.isLoaded && it.loadedAd != null }
        if(secBest != null) {
            // Keeps the entries tied with the candidate: if the remaining priorities are [5, 5,
            // 3], leftList holds both priority 5 entries and the priority 3 entry is dropped.
            val leftList = this.loadedAds.filter {
                it.isLoaded && it.loadedAd != null && it.priority >= secBest.priority
            }
            loadedAds.removeAll(leftList)
            val maxPriority = this.loadedAds.maxByOrNull { it.priority }?.priority ?: 0
            val newLeftList = this.loadedAds.filter {
                it.isLoaded && it.loadedAd != null && it.priority >= maxPriority
            }
            loadedAds.addAll(newLeftList)
            // The clear and refill leave loadedAds holding exactly leftList, whatever the two
            // lines above added.
            loadedAds.clear()
            loadedAds.addAll(leftList)
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam showAds,store p=${secBest.priority},same=${leftList.size}, currentSize=${this.loadedAds.size}")
        } else {
            // No ready entry remains, so the list is emptied before the reload.
            loadedAds.clear()
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam showAds,no ads to next show")
        }
        // A bid load always follows a show, so the trimmed list is topped up.
        loadBannerBidAds(activity, adsListener, null, adsDetail, screen, screen)
        return secBest
    }

    /**
     * Same flow as showNativeAdsByLayout but with the basic binding and with the view placed
     * directly into group instead of a container.
     */
    fun showPreloadedAdsByLayout(activity: Context,
        group: ViewGroup?,
        screen: String, trackingScreen: String, layoutType: AdsLayoutType, adsDetail: AdsDetail, adsListener: AdsEventListener, mAdsListener: AdLoadListener
    ): BaseLoadedAdsDto? {
        // Failure goes to AdFailedCallback2 and success to AdLoadedAction.
        val mAdsListener1 = AdFailedCallback2(mAdsListener)
        val loadSuccess = AdLoadedAction (mAdsListener)
        if (group == null) {
            mAdsListener1.invoke()
            return null
        }
        if (this.loadedAds.isEmpty()) {
            mAdsListener1.invoke()
            loadBannerBidAds(activity, adsListener, null, adsDetail, screen, screen)
            return null
        }
        this.loadedAds.removeAll { !it.isLoaded }
        runCatching { this.loadedAds.sortByDescending { it.priority } }
        val bestLoadedAd = this.loadedAds.firstOrNull { it.isLoaded && it.loadedAd != null }
        if(bestLoadedAd == null) {
            mAdsListener1.invoke()
            loadBannerBidAds(activity, adsListener, null, adsDetail, screen, screen)
            return null
        }

        // ROUND_ALL uses the vertical layout, GRID the grid layout and every other type the
        // horizontal one; these casts are not safe casts, so a root that is not a NativeAdView
        // throws.
        val adView: NativeAdView = when (layoutType) {
            AdsLayoutType.ROUND_ALL_LAYOUT -> {
                LayoutInflater.from(activity).inflate(R.layout.bmik_brvah_layout_vertical_native_show_ads, null, false) as NativeAdView
            }
            AdsLayoutType.GRID_LAYOUT -> {
                LayoutInflater.from(activity).inflate(R.layout.bmik_brvah_layout_grid_native_show_ads, null, false) as NativeAdView
            }
            else -> {
                LayoutInflater.from(activity).inflate(R.layout.bmik_brvah_layout_xhorizontal_native_show_ads, null, false) as NativeAdView
            }
        }



        AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam showAds,p=${bestLoadedAd.priority}")
        val loadedAd = bestLoadedAd.loadedAd as NativeAd?
        if (loadedAd != null) {
            bindNativeAdViewBasic(loadedAd, adView, "")
        }
        // Replaces all of group's children, not just an inner container.
        group.removeAllViews()
        group.addView(adView)
        removeAd(bestLoadedAd)
        loadSuccess.invoke()
        // Same trimming as in showNativeAdsByLayout: only entries tied with the next best priority
        // stay.
        val secBest: BaseLoadedAdsDto? = this.loadedAds.firstOrNull { it.isLoaded && it.loadedAd != null }
        if(secBest != null) {
            val leftList = this.loadedAds.filter {
                it.isLoaded && it.loadedAd != null && it.priority >= secBest.priority
            }
            loadedAds.removeAll(leftList)
            val maxPriority = this.loadedAds.maxByOrNull { it.priority }?.priority ?: 0
            val newLeftList = this.loadedAds.filter {
                it.isLoaded && it.loadedAd != null && it.priority >= maxPriority
            }
            loadedAds.addAll(newLeftList)
            loadedAds.clear()
            loadedAds.addAll(leftList)
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam showAds,store p=${bestLoadedAd.priority},same=${leftList.size}, currentSize=${this.loadedAds.size}")
        } else {
            loadedAds.clear()
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam showAds,no ads to next show")
        }
        // Reload after every successful show, whether or not an ad was kept.
        loadBannerBidAds(activity, adsListener, null, adsDetail, screen, screen)
        return secBest
    }

    /**
     * Shows the best loaded ad in the normal layout, falling back to [cachedAd].
     */
    fun showNativeAdsOrCached(
        activity: Activity,
        group: ViewGroup?,
        layoutType: AdsLayoutType,
        mAdsListener: AdLoadListener
    ) {
        // Failure and success callbacks wrap the cast listener; a listener of another type throws
        // here.
        val cachedListener = mAdsListener as CachedNativeShowListener
        val showFailed = CachedNativeShowFailed(cachedListener)
        val showSuccess = CachedNativeShowSuccess(cachedListener)
        if (group == null) {
            showFailed.invoke()
            return
        }
        // Fails only when there is neither a stored ad nor a cached one.
        if (this.loadedAds.isEmpty() && this.cachedAd == null) {
            showFailed.invoke()
            return
        }
        this.loadedAds.removeAll { !it.isLoaded }
        runCatching { this.loadedAds.sortByDescending { it.priority } }
        val bestLoadedAd = this.loadedAds.firstOrNull { it.isLoaded && it.loadedAd != null }
        // Checked again after pruning, since pruning can empty a list that was non-empty above.
        if (bestLoadedAd == null && this.cachedAd == null) {
            showFailed.invoke()
            return
        }
        val adView = LayoutInflater.from(activity).inflate(R.layout.bmik_brvah_layout_native_show_ads, null, false) as? NativeAdView
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam showAds,p=${bestLoadedAd?.priority ?: 0}")
        if (adView != null) {
            // The cast binds before the elvis, so a stored ad is preferred and cachedAd's first
            // element is used only when no stored ad is ready.
            val loadedAd = bestLoadedAd?.loadedAd as NativeAd? ?: this.cachedAd?.first
            if (loadedAd != null) {
                bindNativeAdViewWithMedia(loadedAd, adView, "")
            }
            val container = group.findViewById<FrameLayout>(R.id.ad_gam_large_show_container)
            container?.removeAllViews()
            container?.addView(adView)
        }
        // A cached ad is shown without being cleared, so it can be shown again on a later call.
        if (bestLoadedAd != null) {
            removeAd(bestLoadedAd)
        }
        showSuccess.invoke()
        // Trimming matches the other shows, but no bid load follows here.
        val secBest: BaseLoadedAdsDto? = this.loadedAds.firstOrNull { it.isLoaded && it.loadedAd != null }
        if (secBest != null) {
            val leftList = this.loadedAds.filter {
                it.isLoaded && it.loadedAd != null && it.priority >= secBest.priority
            }
            loadedAds.removeAll(leftList)
            val maxPriority = this.loadedAds.maxByOrNull { it.priority }?.priority ?: 0
            val newLeftList = this.loadedAds.filter {
                it.isLoaded && it.loadedAd != null && it.priority >= maxPriority
            }
            loadedAds.addAll(newLeftList)
            loadedAds.clear()
            loadedAds.addAll(leftList)
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam showAds,store p=${secBest.priority},same=${leftList.size}, currentSize=${this.loadedAds.size}")
        } else {
            loadedAds.clear()
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam showAds,no ads to next show")
        }
    }

    /**
     * Shows the top stored ad inside the caller's widget through buildNativeAdView; returns the
     * next best ad left, or null.
     */
    fun showNativeAdsByWidget(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        trackingScreen: String,
        adView: IkmWidgetAdLayout,
        adsDetail: AdsDetail,
        adsListener: AdsEventListener,
        mAdsListener: AdLoadListener
    ): BaseLoadedAdsDto? {
        val showFailed = WidgetAdFailedCallback(mAdsListener)
        val showSuccess = WidgetAdLoadedCallback(mAdsListener)
        if (group == null) {
            showFailed.invoke()
            return null
        }
        if (this.loadedAds.isEmpty()) {
            showFailed.invoke()
            // Unlike the layout shows, the reload here keeps trackingScreen separate from screen.
            loadBannerBidAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return null
        }
        this.loadedAds.removeAll { !it.isLoaded }
        runCatching { this.loadedAds.sortByDescending { it.priority } }
        val bestLoadedAd = this.loadedAds.firstOrNull { it.isLoaded && it.loadedAd != null }
        if (bestLoadedAd == null) {
            showFailed.invoke()
            loadBannerBidAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return null
        }
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam showAds,p=${bestLoadedAd.priority}")
        // A build or cast error removes the ad, reports failure and returns without a reload.
        try {
            val loadedAd = bestLoadedAd.loadedAd as NativeAd?
            if (loadedAd != null) {
                val nativeAdView = buildNativeAdView(activity, loadedAd, "", adView)
                val container = group.findViewById<FrameLayout>(R.id.ad_gam_large_show_container)
                container?.removeAllViews()
                container?.addView(nativeAdView)
            }
            removeAd(bestLoadedAd)
        } catch (e: Exception) {
            removeAd(bestLoadedAd)
            showFailed.invoke()
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob showAds error:" + e.message)
            return null
        }
        // Success is reported only after the try block completes.
        showSuccess.invoke()
        val secBest: BaseLoadedAdsDto? = this.loadedAds.firstOrNull { it.isLoaded && it.loadedAd != null }
        if (secBest != null) {
            val leftList = this.loadedAds.filter {
                it.isLoaded && it.loadedAd != null && it.priority >= secBest.priority
            }
            loadedAds.removeAll(leftList)
            val maxPriority = this.loadedAds.maxByOrNull { it.priority }?.priority ?: 0
            val newLeftList = this.loadedAds.filter {
                it.isLoaded && it.loadedAd != null && it.priority >= maxPriority
            }
            loadedAds.addAll(newLeftList)
            loadedAds.clear()
            loadedAds.addAll(leftList)
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam showAds,store p=${secBest.priority},same=${leftList.size}, currentSize=${this.loadedAds.size}")
        } else {
            loadedAds.clear()
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam showAds,no ads to next show")
        }
        // Reload with the same two screen names the caller passed in.
        loadBannerBidAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
        return secBest
    }

    /**
     * Starts one load per floor at the same time; each floor's loaded and failed callbacks share
     * tryTotal and the floor count.
     */
    fun fetchAdsParallel(
        context: Context,
        tag: String,
        adsListener: AdsEventListener?,
        itemAdListLoad: List<AdsFloorDetail>,
        loadListener: AdLoadListener?
    ) {
        try {
            // A shared counter passed to every floor's loaded callback and failure check.
            val tryTotal = Ref.IntRef()
            this.setLoading(true)
            val itemAdSize = itemAdListLoad.size
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam fetAdsParallel: start load ads $tag, itemAdSize=$itemAdSize")
            // Sorted by priority, lowest first, so requests go out in that order; the callbacks
            // still arrive in whatever order the network answers.
            val sortedList = itemAdListLoad.sortedBy { it.priority }

            // No request waits for another; with three floors, three loaders are started before
            // any callback can run.
            for (item in sortedList) {
                val adLoaderBuilder = AdLoader.Builder(context, item.idAds)
                // The loaded callback gets the floor count, the listener, this manager, the floor
                // and the shared counter.
                var callbackLoaded: ((NativeAd) -> Unit)? = NativeAdLoadCallback(
                    itemAdSize, loadListener, this, item,
                    tryTotal
                )
                adLoaderBuilder.forNativeAd { unifiedNativeAd ->
                    callbackLoaded?.invoke(unifiedNativeAd)
                    callbackLoaded = null
                }
                val videoOptions = VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()
                val adOptions = NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build()
                adLoaderBuilder.withNativeAdOptions(adOptions)
                // The failure callback sits in a holder so the ad listener can reach and call it.
                val failedCallbackRef = Ref.ObjectRef<(() -> Unit)?>()
                failedCallbackRef.element = WaterfallLoadCheck(
                    itemAdSize,
                    loadListener,
                    this,
                    item,
                    tryTotal
                )
                // Each floor gets its own start time and its own ad listener.
                val requestStartTime = System.currentTimeMillis()
                adLoaderBuilder.withAdListener(
                    NativeAdLoadListener3(
                        requestStartTime,
                        item,
                        failedCallbackRef,
                        adsListener,
                        this
                    )
                )
                val adLoader = adLoaderBuilder.build()
                adLoader.loadAd(AdManagerAdRequest.Builder().build())
            }
        } catch (e: Exception) {
            // An error while starting the loaders clears the loading flag and reports one failure,
            // even if some requests were already sent.
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam fetAdsParallel: Exception")
            this.setLoading(false)
            if (loadListener != null) {
                loadListener.onAdFailToLoad()
            }
        }
    }

    /**
     * Loads one floor for the sequential chain; loadListener must be the SequentialLoadedHandler
     * built by fetchAdsSequential.
     */
    fun loadAdsNext(
        context: Context,
        item: AdsFloorDetail,
        loadListener: AdLoadListener?,
        adsListener: AdsEventListener?
    ) {
        val adLoaderBuilder = AdLoader.Builder(context, item.idAds)
        // A non-null listener of another type throws here.
        val sequentialHandler = loadListener as SequentialLoadedHandler?
        var callbackLoaded: ((NativeAd) -> Unit)? = NativeAdLoadedHandler3(
            this,
            item,
            sequentialHandler
        )
        adLoaderBuilder.forNativeAd { unifiedNativeAd ->
            callbackLoaded?.invoke(unifiedNativeAd)
            callbackLoaded = null
        }
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        adLoaderBuilder.withNativeAdOptions(adOptions)
        val failedCallbackRef = Ref.ObjectRef<(() -> Unit)?>()
        // On failure the handler is told so it can move on to the next floor.
        failedCallbackRef.element = NativeLoadCallbackFailed(sequentialHandler)
        val requestStartTime = System.currentTimeMillis()
        // NativeGamAdListener gets this floor's start time and the failure holder above.
        adLoaderBuilder.withAdListener(NativeGamAdListener(requestStartTime, item, failedCallbackRef, adsListener, this))
        val adLoader = adLoaderBuilder.build()
        adLoader.loadAd(AdManagerAdRequest.Builder().build())
    }

    /**
     * Loads floors one at a time in order, the next one only after the previous request has
     * answered.
     */
    fun fetchAdsSequential(
        context: Context,
        tag: String,
        adsListener: AdsEventListener?,
        itemAdListLoad: List<AdsFloorDetail>,
        adUnitId: String,
        loadListener: AdLoadListener?
    ) {
        try {
            this.setLoading(true)
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam fetAdsSequent: start load ads $tag")
            // Sorted by order, lowest first; with orders 2, 1, 3 the floor with order 1 is tried
            // first.
            val sortedList = itemAdListLoad.sortedBy { it.order }
            // One iterator is shared by the whole chain; SequentialLoadedHandler takes the next
            // floor from it, so each floor is tried at most once.
            val iterator = sortedList.iterator()
            // The final handler wraps the caller's listener and this manager and receives the
            // chain's end result.
            val finalHandler = ChainedAdsLoadListener(loadListener, this)
            // Only the first floor is started here; the rest follow through the handler.
            if (iterator.hasNext()) {
                val firstItem = iterator.next()
                val nextCb = SequentialLoadedHandler(
                    this,
                    iterator,
                    context,
                    tag,
                    adUnitId,
                    finalHandler,
                    adsListener
                )
                loadAdsNext(context, firstItem, nextCb, adsListener)
            } else {
                // An empty floor list goes straight to the final handler's failure path without
                // any request.
                finalHandler.onAdFailedToLoad(false)
            }
        } catch (e: Exception) {
            // On an error the loading flag is cleared and the caller gets one failure.
            this.setLoading(false)
            if (loadListener != null) {
                loadListener.onAdFailToLoad()
            }
            e.printStackTrace()
        }
    }

    // --- Companion object ---
    companion object {

        /**
         * Reports one paid event for an ad bound by bindNativeAdViewWithMedia: one Adjust revenue
         * event and two analytics events with the same amount.
         */
        private fun trackPaidImpressionA(
            adUnitId: String,
            unifiedNativeAd: NativeAd,
            it: AdValue
        ) {
            // The value arrives in micros: 12500 micros become 0.0125 in the given currency.
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(
                it.getValueMicros() / 1000000.0,
                it.getCurrencyCode()
            )
            // The mediation adapter class name identifies the network that served the ad;
            // "unknown" when the response info or the name is null.
            val networkAds =
                unifiedNativeAd.responseInfo?.mediationAdapterClassName ?: "unknown"
            // When NotificationHelper.handleEnabled is set, the event is sent as the custom paid
            // event and the last flag is false; otherwise it is the plain paid event with the flag
            // true.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                if (NotificationHelper.handleEnabled) "paid_ad_impression_custom" else "paid_ad_impression",
                AdsPlatformName.AD_MANAGER,
                it.getValueMicros() / 1000000.0,
                it.getCurrencyCode(),
                adUnitId,
                networkAds,
                AdsPlatformFormatName.NATIVE,
                "Ad_Manager",
                "Native",
                !NotificationHelper.handleEnabled
            )
            // A second event under a fixed name is always sent, with the last flag false, whatever
            // handleEnabled is.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                "paid_ad_impression_all",
                AdsPlatformName.AD_MANAGER,
                it.getValueMicros() / 1000000.0,
                it.getCurrencyCode(),
                adUnitId,
                networkAds,
                AdsPlatformFormatName.NATIVE,
                "Ad_Manager",
                "Native",
                false
            )
            // Adjust gets the revenue after both analytics events.
            Adjust.trackAdRevenue(adjustAdRevenue)
        }

        /**
         * Same reporting as trackPaidImpressionA, for ads bound by bindNativeAdViewBasic.
         */
        private fun trackPaidImpressionB(
            adUnitId: String,
            unifiedNativeAd: NativeAd,
            it: AdValue
        ) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(
                it.getValueMicros() / 1000000.0,
                it.getCurrencyCode()
            )
            val networkAds =
                unifiedNativeAd.responseInfo?.mediationAdapterClassName ?: "unknown"
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                if (NotificationHelper.handleEnabled) "paid_ad_impression_custom" else "paid_ad_impression",
                AdsPlatformName.AD_MANAGER,
                it.getValueMicros() / 1000000.0,
                it.getCurrencyCode(),
                adUnitId,
                networkAds,
                AdsPlatformFormatName.NATIVE,
                "Ad_Manager",
                "Native",
                !NotificationHelper.handleEnabled
            )
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                "paid_ad_impression_all",
                AdsPlatformName.AD_MANAGER,
                it.getValueMicros() / 1000000.0,
                it.getCurrencyCode(),
                adUnitId,
                networkAds,
                AdsPlatformFormatName.NATIVE,
                "Ad_Manager",
                "Native",
                false
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }

        /**
         * Same reporting as trackPaidImpressionA, for ads wrapped by buildNativeAdView.
         */
        private fun trackPaidImpressionC(
            adUnitId: String,
            unifiedNativeAd: NativeAd,
            it: AdValue
        ) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(
                it.getValueMicros() / 1000000.0,
                it.getCurrencyCode()
            )
            val networkAds =
                unifiedNativeAd.responseInfo?.mediationAdapterClassName ?: "unknown"
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                if (NotificationHelper.handleEnabled) "paid_ad_impression_custom" else "paid_ad_impression",
                AdsPlatformName.AD_MANAGER,
                it.getValueMicros() / 1000000.0,
                it.getCurrencyCode(),
                adUnitId,
                networkAds,
                AdsPlatformFormatName.NATIVE,
                "Ad_Manager",
                "Native",
                !NotificationHelper.handleEnabled
            )
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                "paid_ad_impression_all",
                AdsPlatformName.AD_MANAGER,
                it.getValueMicros() / 1000000.0,
                it.getCurrencyCode(),
                adUnitId,
                networkAds,
                AdsPlatformFormatName.NATIVE,
                "Ad_Manager",
                "Native",
                false
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }
    }
}
