/*
 * Loads, caches and shows Ad Manager banner views, and reports the revenue each one earns. A
 * normal load starts at requestBidAds, which either asks CoreController for bid ads through a
 * callback object or, while a load is already running, requests one banner straight for the
 * screen. Floor lists are then fetched either all at once or one after another. Every request
 * builds its own AdManagerAdView and hands it, with its start time, to listener and callback
 * objects built per request. showBannerAds and showCachedBanner take the best cached view that is
 * not yet attached from the inherited lists, put it in the caller's container, trim the list and
 * start the next load; the companion's trackers send each paid event to two analytics events and
 * to Adjust.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsEventListener as AdsCallback

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import ads.core.SdkApplication.Holder as AdmobHolder
import ads.core.CoreController
import kotlin.jvm.internal.Ref
import java.util.UUID
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.sdk_bmik.BannerAdLoadedCallback as LoadedNotifierItem
import com.google.sdk_bmik.GamBannerLoadCallback as GamLoadedCallback
import com.google.sdk_bmik.BannerGamAdListener as AdLoadFailedListener
import com.google.sdk_bmik.BannerAddViewAction as CollapsibleLoadedView
import com.google.sdk_bmik.BannerAdManagerLoadedCallback2 as ItemLoadedCallback
import com.google.sdk_bmik.AdFailedCallback as AdFailNotifierV4
import com.google.sdk_bmik.BannerAdsGamListener as ItemAdsListener
import com.google.sdk_bmik.BannerAdManagerLoadedCallback as BannerGamAdListener2
import com.google.sdk_bmik.BannerGamAdListener2 as CollapsibleLoadedListener
import com.google.sdk_bmik.BannerGamLoadCallback as BannerBidAdsListener

/**
 * Extends BaseBannerAds, whose cached-ad lists and loading flags are read and written here through
 * getLoadedAds, getCollapseLoadedAds, setAdsLoading and setOtherAdsLoading.
 */
class GamBannerAds: BaseBannerAds() {
    /**
     * Ready means at least one cached entry has finished loading and still holds a view, as
     * checked by hasLoadedAd.
     */
    override fun isBannerReady() = hasLoadedAd()
    override fun showBanner(activity: Context, container: ViewGroup?, screen: String, trackingScreen: String, adsDisplayTimeOut: Long, adsDetail: AdsDetail, adsListener: AdsCallback, mAdsListener: AdLoadListener) = showBannerAds(activity, container, screen, trackingScreen, adsDisplayTimeOut, adsDetail, adsListener, mAdsListener)
    /**
     * A null adsListener makes this call do nothing, because the elvis returns before
     * requestBidAds runs.
     */
    override fun loadBanner(activity: Context, adsListener: AdsCallback?, mAdsListener: AdLoadListener?, adsDetail: AdsDetail, screen: String, trackingScreen: String) { requestBidAds(activity, adsListener ?: return, mAdsListener, adsDetail, screen, trackingScreen) }
    /**
     * Loads and shows in one step: the view reaches viewContain through the listeners that
     * loadCollapsibleBanner attaches, not through a cache.
     */
    override fun showCollapsibleBanner(activity: Context, viewContain: ViewGroup, callback: AdsCallback, mAdsListener: AdLoadListener, adsDetail: AdsDetail, screen: String, trackingScreen: String) = loadCollapsibleBanner(activity, viewContain, callback, mAdsListener, adsDetail, screen, trackingScreen)
    /**
     * Only starts a collapsible load whose result goes to mAdsLoadCallback; nothing is put on
     * screen here.
     */
    fun preloadCollapsibleBanner(context: Context, itemAds: AdsDetail, adsListener: AdsCallback, mAdsLoadCallback: ItemAdsCallback?) = loadItemBanner(context, itemAds, adsListener, mAdsLoadCallback)

    /**
     * The isEmpty check is a shortcut, since any on an empty list already gives false; an entry
     * that reports loaded but has a null loadedAd does not count.
     */
    fun hasLoadedAd(): Boolean {
        if (listLoadedAds.isEmpty()) {
            return false
        }
        return listLoadedAds.any { it.isLoaded() && it.loadedAd != null }
    }

    /**
     * Entry point of a normal load. Only one bid request runs at a time: a call made while the
     * loading flag is set does not queue, it requests one banner for the screen directly.
     */
    fun requestBidAds(
        activity: Context,
        adsListener: AdsCallback,
        mAdsLoadCallback: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String
    ) {
        if (getAdsLoading()) {
            loadBannerForScreen(activity, screen, adsDetail, adsListener, mAdsLoadCallback)
            return
        }
        // The flag is set before the bid request, so a call arriving while CoreController is still
        // answering takes the direct path above.
        setAdsLoading(true)
        // The listener gets this instance and all request data; a non-null mAdsLoadCallback that
        // is not a BannerReloadListener makes this cast throw ClassCastException.
        CoreController.getInstance().getBannerBidAds(
            BannerBidAdsListener(
                this,
                activity,
                screen,
                adsListener,
                trackingScreen,
                adsDetail,
                mAdsLoadCallback as BannerReloadListener?
            )
        )
    }

    /**
     * Requests one banner for adsDetail.idAds and marks loading. BannerGamListener receives both
     * the success tracker and the failure notifier together with the start time, so the outcome is
     * routed from there.
     */
    fun loadBannerAd(
        activity: Context,
        adsListener: AdsCallback?,
        mAdsLoadCallback: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String
    ) {
        // Captured before the view is built, so the time given to the callbacks covers view
        // creation and the request.
        val startLoadTime = System.currentTimeMillis()
        setAdsLoading(true)
        val adView = AdManagerAdView(activity)
        adView.adSize = getAdaptiveBannerSize(activity)
        adView.adUnitId = adsDetail.idAds
        val adRequest = AdManagerAdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.onPaidEventListener = OnPaidEventListener { trackPaidAdsDetail(adsDetail, adView, it) }
        // The lateinit locals are assigned on the next lines and only read when passed into the ad
        // listener.
        lateinit var onFailLoadProcess: AdFailedNotifier2
        lateinit var onLoadedProcess: BannerLoadedTracker
        onLoadedProcess = BannerLoadedTracker(this, adsDetail, adView, mAdsLoadCallback, startLoadTime)
        onFailLoadProcess = AdFailedNotifier2(mAdsLoadCallback)
        adView.adListener = BannerGamListener(adsListener, this, onFailLoadProcess, startLoadTime, adsDetail, onLoadedProcess)
    }

    /**
     * Shows the best cached banner in container and keeps the cache ready for the next call. Every
     * failure path reports through AdFailedNotifier and starts a new bid load, except a null
     * container, which only reports.
     */
    fun showBannerAds(
        activity: Context,
        container: ViewGroup?,
        screen: String,
        trackingScreen: String,
        adsDisplayTimeOut: Long,
        adsDetail: AdsDetail,
        adsListener: AdsCallback,
        mAdsListener: AdLoadListener
    ) {
        // Both callbacks are built up front, so each exit path can fire the matching one with no
        // further logic.
        val onAdsFailToShowCallback = AdFailedNotifier(mAdsListener)
        val onAdsShowedCallback = LoadedNotifier(mAdsListener)
        if (container == null) {
            onAdsFailToShowCallback()
            return
        }

        // With an empty cache, failure is reported at once and a load is started, so a later call
        // has something to show.
        if (getLoadedAds().isEmpty()) {
            onAdsFailToShowCallback()
            // Reloads from this method always pass the fixed tracking name custom_banner_screen
            // instead of the caller's trackingScreen, and no load callback.
            requestBidAds(
                activity,
                adsListener,
                null,
                adsDetail,
                screen,
                "custom_banner_screen"
            )
            return
        }

        // Entries that never finished loading are dropped first, so the sort and the picks below
        // only see finished ones.
        val listLoadFail = getLoadedAds().filter { !it.isLoaded() }
        getLoadedAds().removeAll(listLoadFail.toSet())
        // A comparator exception is swallowed, and the show goes on with whatever order the list
        // has.
        runCatching {
            if (getLoadedAds().size > 1) {
                getLoadedAds().sortWith(LoadedAdsPriorityComparator())
            }
        }


        // A view that already has a parent is on screen somewhere, so only detached views qualify;
        // the first match in the sorted order wins.
        val nextAds = getLoadedAds().firstOrNull {
            it.isLoaded() &&
                    it.loadedAd != null &&
                    (((it.loadedAd as AdManagerAdView?)?.parent == null))
        }
        // Every cached view is attached or empty: report failure and load again.
        if (nextAds == null) {
            onAdsFailToShowCallback()
            requestBidAds(
                activity,
                adsListener,
                null,
                adsDetail,
                screen,
                "custom_banner_screen"
            )
            return
        }
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam showAds,p=${nextAds.priority}")
        // The container is cleared first, so it holds only the new banner.
        container.removeAllViews()
        container.addView(nextAds.loadedAd as View)
        // Removes the shown entry from both caches before the next pick, so topNextAds below
        // cannot be the banner just shown.
        updateLoadingStateSimple(nextAds)
        onAdsShowedCallback()

        // Next candidate, chosen the same way, decides which entries stay cached.
        val topNextAds = getLoadedAds().firstOrNull {
            it.isLoaded() &&
                    it.loadedAd != null &&
                    (((it.loadedAd as AdManagerAdView?)?.parent == null))
        }
        if (topNextAds != null) {
            // Ads that are not attached yet and rank at least as high as the next one are kept for the next show
            val listTopSamePriority = getLoadedAds().filter {
                // Example: if topNextAds has priority 3 and the detached entries have 3, 3 and 1,
                // the two at 3 are kept; the one at 1 and any entry whose view is attached are
                // not.
                it.isLoaded() &&
                        it.loadedAd != null &&
                        it.priority>= topNextAds.priority &&
                        (((it.loadedAd as AdManagerAdView?)?.parent == null))
            }

            getLoadedAds().removeAll(listTopSamePriority.toSet())

            var maxPriorityInList = 0
            if (getLoadedAds().isNotEmpty()) {
                maxPriorityInList = getLoadedAds().maxOfOrNull { it.priority }?:0
                val samePriorityList = getLoadedAds().filter {
                    it.isLoaded() &&
                            it.loadedAd != null &&
                            it.priority >= maxPriorityInList &&
                            (((it.loadedAd as AdManagerAdView?)?.parent == null))
                }
                getLoadedAds().addAll(samePriorityList)
            }

            // Whatever the steps above left in the list, it ends up holding exactly
            // listTopSamePriority.
            getLoadedAds().clear()
            getLoadedAds().addAll(listTopSamePriority)
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam showAds,store p=${nextAds.priority},same=${listTopSamePriority.size}, currentSize=${getLoadedAds().size}")
        } else {
            // No detached candidate is left, so the cache is emptied and the bid load below
            // refills it.
            getLoadedAds().clear()
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam showAds,no ads to next show")
        }

        // A load starts after every successful show; requestBidAds picks a bid request or a direct
        // load from the loading flag.
        requestBidAds(
            activity,
            adsListener,
            null,
            adsDetail,
            screen,
            "custom_banner_screen"
        )
    }

    /**
     * Requests every floor at once, one AdManagerAdView each. All floors share one start time, the
     * counter and the total count, which every floor's success and failure callbacks receive.
     */
    private fun fetchAdsParallel(
        context: Context,
        screen: String,
        adsListener: AdsCallback?,
        listAdsFloorDetail: ArrayList<AdsFloorDetail>,
        mAdsLoadCallback: AdLoadListener?
    ) {
        try {
            // Ref.IntRef gives the callbacks one mutable int shared by reference, which a plain
            // local Int passed as a value could not be.
            val currentLoadedAdsCounter = Ref.IntRef()
            setAdsLoading(true)
            // Read once before the loop; with three floors, for example, every callback gets 3 as
            // the total.
            val sizeFloorRequest = listAdsFloorDetail.size
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam fetAdsParallel: start load ads $screen, itemAdSize=$sizeFloorRequest")
            val startLoadTime = System.currentTimeMillis()
            // Requests go out in FloorPriorityComparator order, but all are started without
            // waiting for an earlier one to answer.
            for (itemAds in listAdsFloorDetail.sortedWith(FloorPriorityComparator())) {
                val adView = AdManagerAdView(context)
                adView.adSize = getAdaptiveBannerSize(context)
                adView.adUnitId = itemAds.idAds
                val adRequest = AdManagerAdRequest.Builder().build()
                adView.loadAd(adRequest)
                // Revenue for each floor is reported with that floor's own idAds through
                // trackPaidFloorAds.
                adView.onPaidEventListener = OnPaidEventListener { trackPaidFloorAds(itemAds, adView, it) }
                lateinit var onFailLoadProcess: LoadCompletionChecker
                lateinit var onLoadedProcess: LoadedNotifierItem
                onLoadedProcess = LoadedNotifierItem(
                    this,
                    itemAds,
                    adView,
                    currentLoadedAdsCounter,
                    sizeFloorRequest,
                    mAdsLoadCallback,
                    startLoadTime
                )
                onFailLoadProcess = LoadCompletionChecker(
                    currentLoadedAdsCounter,
                    sizeFloorRequest,
                    this,
                    mAdsLoadCallback,
                    itemAds
                )
                adView.adListener = BannerFloorAdListener(
                    onLoadedProcess,
                    itemAds,
                    onFailLoadProcess,
                    startLoadTime,
                    adsListener
                )
            }
        } catch (e: java.lang.Exception) {
            // An exception while building or requesting views clears the flag and reports a single
            // failure to mAdsLoadCallback.
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam fetAdsParallel: Exception")
            setAdsLoading(false)
            mAdsLoadCallback?.onAdsLoadFail()
        }
    }

    /**
     * Loads one floor of the sequential chain. onFailLoadProcess is cast to SequentialAdsLoader
     * and given both to the loaded callback and, wrapped in AdFailedLoadRunnable, to the ad
     * listener, so the loader hears either outcome.
     */
    fun loadFloorAd(
        context: Context,
        itemAds: AdsFloorDetail,
        onFailLoadProcess: AdLoadListener?,
        adsListener: AdsCallback?
    ) {

        val startLoadTime = System.currentTimeMillis()
        val adView = AdManagerAdView(context)
        adView.adSize = getAdaptiveBannerSize(context)
        adView.adUnitId = itemAds.idAds
        val adRequest = AdManagerAdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.onPaidEventListener = OnPaidEventListener { trackPaidFloorItem(itemAds, adView, it) }
        lateinit var onLoadedProcess: GamLoadedCallback
        onLoadedProcess = GamLoadedCallback(
            this,
            itemAds,
            adView,
            onFailLoadProcess as SequentialAdsLoader?,
            startLoadTime
        )
        adView.adListener = AdLoadFailedListener(
            onLoadedProcess,
            itemAds,
            AdFailedLoadRunnable(onFailLoadProcess as SequentialAdsLoader?),
            startLoadTime,
            adsListener
        )
    }

    /**
     * Loads floors one at a time in SequentialFloorPriorityComparator order. Only the first floor
     * is requested here; the rest travel inside SequentialAdsLoader with the shared final-failure
     * listener.
     */
    private fun fetchAdsSequential(
        context: Context,
        screen: String,
        adsListener: AdsCallback?,
        listAdsFloorDetail: ArrayList<AdsFloorDetail>,
        keyNameToCheckLog: String,
        mAdsLoadCallback: AdLoadListener?
    ) {
        try {
            setAdsLoading(true)
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam fetAdsSequent: start load ads $screen")
            val listFloorDetailSorted = listAdsFloorDetail.sortedWith(SequentialFloorPriorityComparator())
            // The same iterator object is handed on, so whoever advances it continues from the
            // second floor.
            val iterator = listFloorDetailSorted.iterator()
            val allFinalFailListener = SequentialFailCallback(
                mAdsLoadCallback,
                this
            )
            if (iterator.hasNext()) {
                val firstItem = iterator.next()
                loadFloorAd(
                    context,
                    firstItem,
                    SequentialAdsLoader(
                        this,
                        iterator,
                        context,
                        screen,
                        keyNameToCheckLog,
                        allFinalFailListener,
                        adsListener
                    ),
                    adsListener
                )
            } else {
                // With no floors, the final-failure listener is called at once with false, so the
                // caller still gets an outcome.
                allFinalFailListener.onAdFailedToLoad(false)
            }
        } catch (e: java.lang.Exception) {
            // If setup throws, the flag is cleared and failure is reported before the stack trace
            // is printed.
            setAdsLoading(false)
            mAdsLoadCallback?.onAdsLoadFail()
            e.printStackTrace()
        }
    }

    /**
     * Loads a collapsible banner for viewContain; CollapsibleGamAdListener gets the add-view task,
     * the failure task and all request data. The casts of callback and mAdsListener throw
     * ClassCastException for other types.
     */
    fun loadCollapsibleBanner(
        activity: Context,
        viewContain: ViewGroup,
        callback: AdsCallback,
        mAdsListener: AdLoadListener,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String
    ) {
        val startLoadTime = System.currentTimeMillis()
        val adView = AdManagerAdView(activity)
        adView.adSize = getAdaptiveBannerSize(activity)
        // The view height is set from the adaptive size before loading; if this throws, the view
        // keeps its default layout params.
        runCatching {
            adView.adSize?.height?.let {
                adView.setLayoutParams(
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, IkmSdkUtils.c(
                            it, activity
                        )
                    )
                )
            }
        }
        adView.adUnitId = adsDetail.idAds
        val adRequest = AdManagerAdRequest.Builder()

        runCatching {
            // Asks the AdMob adapter for a collapsible banner anchored on the ad's position
            val networkExtras = Bundle()
            // Any adsPosition other than exactly top, null included, asks for bottom.
            networkExtras.putString(
                "collapsible",
                if (adsDetail.adsPosition == "top") "top" else "bottom"
            )
            // Each request gets a new random id.
            networkExtras.putString("collapsible_request_id", UUID.randomUUID().toString())
            adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, networkExtras)
        }

        // If building the extras threw, the request is still built and sent, only without them.
        adView.loadAd(adRequest.build())
        adView.onPaidEventListener = OnPaidEventListener { trackPaidAdsSimple(adsDetail, adView, it) }
        lateinit var task: CollapsibleLoadedView
        lateinit var onFailTask: CollapsibleBannerLoadedTask
        task = CollapsibleLoadedView(
            viewContain,
            adView
        )
        onFailTask = CollapsibleBannerLoadedTask(
            mAdsListener as ForwardingAdsListenerB,
            startLoadTime,
            adsDetail
        )
        adView.adListener = CollapsibleGamAdListener(
            callback as ForwardingAdsCallback,
            this,
            activity,
            viewContain,
            screen,
            trackingScreen,
            adsDetail,
            mAdsListener as ForwardingAdsListenerB,
            startLoadTime,
            task,
            onFailTask
        )
    }

    /**
     * Preloads a collapsible banner into the cache. It sets the other-ads flag rather than the
     * flag that requestBidAds checks, and its result goes to ItemLoadedCallback through
     * ItemAdsListener.
     */
    fun loadItemBanner(
        context: Context,
        itemAds: AdsDetail,
        adsListener: AdsCallback,
        mAdsLoadCallback: ItemAdsCallback?
    ) {
        setOtherAdsLoading(true)
        val startLoadTime = System.currentTimeMillis()
        val adView = AdManagerAdView(context)
        adView.adSize = getAdaptiveBannerSize(context)
        runCatching {
            adView.adSize?.height?.let {
                adView.setLayoutParams(
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, IkmSdkUtils.c(
                            it, context
                        )
                    )
                )
            }
        }

        adView.adUnitId = itemAds.idAds
        val adRequest = AdManagerAdRequest.Builder()
        // Unlike loadCollapsibleBanner, building the extras here is not wrapped in runCatching, so
        // an exception reaches the caller.
        val networkExtras = Bundle()
        networkExtras.putString(
            "collapsible",
            if (itemAds.adsPosition == "top") "top" else "bottom"
        )
        networkExtras.putString("collapsible_request_id", UUID.randomUUID().toString())
        adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, networkExtras)
        adView.loadAd(adRequest.build())
        // Revenue is reported with the item's own idAds through trackPaidItemAds.
        adView.onPaidEventListener = OnPaidEventListener { trackPaidItemAds(itemAds, adView, it) }
        lateinit var task: ItemLoadedCallback
        lateinit var onFailTask: AdFailNotifierV4
        task = ItemLoadedCallback(
            this,
            itemAds,
            adView,
            mAdsLoadCallback,
            startLoadTime
        )
        onFailTask = AdFailNotifierV4(mAdsLoadCallback)
        adView.adListener = ItemAdsListener(
            adsListener,
            this,
            onFailTask,
            startLoadTime,
            itemAds,
            task
        )
    }

    /**
     * Shows the best cached collapsible banner, like showBannerAds but on the collapsible cache
     * and with loadItemBanner as the refill. A null container only reports failure, while an empty
     * cache reports failure and preloads.
     */
    fun showCachedBanner(
        activity: Context,
        container: ViewGroup?,
        adsListener: ForwardingAdsCallback,
        adsLoadEventListener: ForwardingAdsListener2,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String
    ) {
        if (container == null) {
            adsLoadEventListener.onAdsLoadFail()
            return
        }

        if (getCollapseLoadedAds().isEmpty()) {
            adsLoadEventListener.onAdsLoadFail()
            loadItemBanner(
                activity,
                adsDetail,
                adsListener,
                null
            )
            return
        }

        // Unfinished entries are dropped first, and a sort exception is swallowed as in
        // showBannerAds.
        val listLoadFail = getCollapseLoadedAds().filter { !it.isLoaded() }
        getCollapseLoadedAds().removeAll(listLoadFail.toSet())
        runCatching {
            if (getCollapseLoadedAds().size > 1) {
                getCollapseLoadedAds().sortWith(CollapseAdsPriorityComparator())
            }
        }


        val nextAds = getCollapseLoadedAds().firstOrNull {
            it.isLoaded() &&
                    it.loadedAd != null &&
                    (((it.loadedAd as AdManagerAdView?)?.parent == null))
        }
        // Unlike the empty case, no preload starts when every cached view is attached or empty.
        if (nextAds == null) {
            adsLoadEventListener.onAdsLoadFail()
            return
        }
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam showAds,p=${nextAds.priority}")
        container.removeAllViews()
        container.addView(nextAds.loadedAd as View)
        // Taking the shown entry out of both caches keeps it from being picked as topNextAds
        // below.
        updateLoadingStateSimple(nextAds)
        adsLoadEventListener.onAdsLoaded()

        val topNextAds = getCollapseLoadedAds().firstOrNull {
            it.isLoaded() &&
                    it.loadedAd != null &&
                    (((it.loadedAd as AdManagerAdView?)?.parent == null))
        }
        if (topNextAds != null) {
            // Same rule as in showBannerAds: detached, finished entries at or above the next
            // candidate's priority stay for the next show.
            val listTopSamePriority = getCollapseLoadedAds().filter {
                it.isLoaded() &&
                        it.loadedAd != null &&
                        it.priority >= topNextAds.priority &&
                        (((it.loadedAd as AdManagerAdView?)?.parent == null))
            }

            // Found before the clear below, because afterwards the list is empty.
            val highestItem = getCollapseLoadedAds().find {
                it.isLoaded() && it.loadedAd != null && it.priority <= 0
                        && (((it.loadedAd as AdManagerAdView?)?.parent == null))
            }

            getCollapseLoadedAds().clear()
            highestItem?.let { removeCollapseLoadedAd(it) }
            getCollapseLoadedAds().addAll(listTopSamePriority)

            AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam showAds,store p=${topNextAds.priority},same=${listTopSamePriority.size}, current=${getCollapseLoadedAds().size}")
        } else {
            getCollapseLoadedAds().clear()
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam showAds,no ads to next show")
        }
        // A preload starts only when nothing was kept; when entries were kept, the cache is not
        // refilled.
        if (getCollapseLoadedAds().isEmpty()) {
            loadItemBanner(
                activity,
                adsDetail,
                adsListener,
                null
            )
        }
    }

    /** The shown banner leaves the cache it was taken from, so it cannot be picked again. */
    fun updateLoadingStateSimple(shown: BaseLoadedAdsDto) {
        // Removing from both lists is harmless when the entry is in only one, since remove simply
        // returns false for a missing element.
        loadedAds.remove(shown)
        collapseLoadedAds.remove(shown)
    }

    /** BannerGamLoadCallback's calls: the floors it kept, loaded at once or one by one. */
    fun fetchAdsParallelOn(context: Context, adUnitId: String, adsListener: AdsCallback?,
                           adsFilter: ArrayList<AdsFloorDetail>, loadedCallbackRef: AdLoadListener?) =
        fetchAdsParallel(context, adUnitId, adsListener, adsFilter, loadedCallbackRef)

    /**
     * Public wrapper over the private fetchAdsSequential; nameTracking is passed through as the
     * log key.
     */
    fun fetchAdsSequentialOn(context: Context, adUnitId: String, adsListener: AdsCallback?,
                             adsFilter: ArrayList<AdsFloorDetail>, nameTracking: String,
                             loadedCallbackRef: AdLoadListener?) =
        fetchAdsSequential(context, adUnitId, adsListener, adsFilter, nameTracking, loadedCallbackRef)

    /**
     * Single-banner load that requestBidAds uses while a bid load is running; unlike loadBannerAd
     * it does not touch the loading flag.
     */
    fun loadBannerForScreen(
        activity: Context,
        screen: String,
        adsDetail: AdsDetail,
        adsListener: AdsCallback?,
        mAdsLoadCallback: AdLoadListener?
    ) {
        val startLoadTime = System.currentTimeMillis()
        val adView = AdManagerAdView(activity)
        adView.adSize = getAdaptiveBannerSize(activity)
        adView.adUnitId = adsDetail.idAds
        val adRequest = AdManagerAdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.onPaidEventListener = OnPaidEventListener { trackPaidAdsAlt(adsDetail, adView, it) }
        lateinit var onFailLoadProcess: CollapsibleLoadedListener
        lateinit var onLoadedProcess: BannerGamAdListener2
        onLoadedProcess = BannerGamAdListener2(
            this,
            adsDetail,
            adView,
            mAdsLoadCallback as BannerReloadListener?,
            startLoadTime
        )

        // This one object is both the failure handler and the view's ad listener, wrapping the
        // loaded callback and the AdLoadFailedAction.
        onFailLoadProcess = CollapsibleLoadedListener(
            adsListener,
            AdLoadFailedAction(
                mAdsLoadCallback as BannerReloadListener?
            ),
            startLoadTime,
            adsDetail,
            onLoadedProcess
        )
        adView.adListener = onFailLoadProcess
    }

    companion object {
        @JvmField
        var instance: GamBannerAds?= null

        /** InstanceProvider creates the instance under this lock. */
        val stateHolder = Any()

        @JvmStatic
        fun clearLoadingFlag(loader: GamBannerAds) = loader.clearLoadingFlag()
        /**
         * Creates the instance on the first call and returns the stored one after that.
         */
        fun getInstance(): GamBannerAds {
            if (instance == null) {
                instance = GamBannerAds()
            }
            return instance as GamBannerAds
        }

        /**
         * Used by loadCollapsibleBanner. Converts the paid value from micros to currency units, so
         * 12500 micros becomes 0.0125, and reports it under two analytics event names and to
         * Adjust.
         */
        fun trackPaidAdsSimple(
            mAdsDetail: AdsDetail,
            adView: AdManagerAdView,
            paidValue: AdValue
        ) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(
                paidValue.valueMicros.toDouble() / 1000000,
                paidValue.currencyCode
            )
            // The first event is paid_ad_impression_custom when the remote flag is on, else
            // paid_ad_impression; its last argument is the flag inverted, while the second event
            // always passes false.
            AnalyticsTracker.trackAdRevenue(
                AdmobHolder.appContext,
                if (AdsRemoteConfig.isEnableCustomKeyPaidAdImpression) "paid_ad_impression_custom" else "paid_ad_impression",
                AdsPlatformName.AD_MANAGER,
                paidValue.valueMicros.toDouble()/1000000,
                paidValue.currencyCode,
                mAdsDetail.idAds,
                adView.responseInfo?.mediationAdapterClassName?:"unknown",
                AdsPlatformFormatName.BANNER,
                "Ad_Manager",
                "Banner",
                !AdsRemoteConfig.isEnableCustomKeyPaidAdImpression
            )
            AnalyticsTracker.trackAdRevenue(
                AdmobHolder.appContext,
                "paid_ad_impression_all",
                AdsPlatformName.AD_MANAGER,
                paidValue.valueMicros.toDouble()/1000000,
                paidValue.currencyCode,
                mAdsDetail.idAds,
                adView.responseInfo?.mediationAdapterClassName?:"unknown",
                AdsPlatformFormatName.BANNER,
                "Ad_Manager",
                "Banner",
                false
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }

        /**
         * Same reporting as trackPaidAdsSimple, used for banners requested by loadBannerForScreen.
         */
        fun trackPaidAdsAlt(
            mAdsDetail: AdsDetail,
            adView: AdManagerAdView,
            paidValue: AdValue
        ) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(
                paidValue.valueMicros.toDouble() / 1000000,
                paidValue.currencyCode
            )
            AnalyticsTracker.trackAdRevenue(
                AdmobHolder.appContext,
                if (AdsRemoteConfig.isEnableCustomKeyPaidAdImpression) "paid_ad_impression_custom" else "paid_ad_impression",
                AdsPlatformName.AD_MANAGER,
                paidValue.valueMicros.toDouble()/1000000,
                paidValue.currencyCode,
                mAdsDetail.idAds,
                adView.responseInfo?.mediationAdapterClassName?:"unknown",
                AdsPlatformFormatName.BANNER,
                "Ad_Manager",
                "Banner",
                !AdsRemoteConfig.isEnableCustomKeyPaidAdImpression
            )
            AnalyticsTracker.trackAdRevenue(
                AdmobHolder.appContext,
                "paid_ad_impression_all",
                AdsPlatformName.AD_MANAGER,
                paidValue.valueMicros.toDouble()/1000000,
                paidValue.currencyCode,
                mAdsDetail.idAds,
                adView.responseInfo?.mediationAdapterClassName?:"unknown",
                AdsPlatformFormatName.BANNER,
                "Ad_Manager",
                "Banner",
                false
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }

        /**
         * Same reporting as trackPaidAdsSimple, used for banners requested by loadBannerAd.
         */
        fun trackPaidAdsDetail(
            mAdsDetail: AdsDetail,
            adView: AdManagerAdView,
            paidValue: AdValue
        ) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(
                paidValue.valueMicros.toDouble() / 1000000,
                paidValue.currencyCode
            )
            AnalyticsTracker.trackAdRevenue(
                AdmobHolder.appContext,
                if (AdsRemoteConfig.isEnableCustomKeyPaidAdImpression) "paid_ad_impression_custom" else "paid_ad_impression",
                AdsPlatformName.AD_MANAGER,
                paidValue.valueMicros.toDouble()/1000000,
                paidValue.currencyCode,
                mAdsDetail.idAds,
                adView.responseInfo?.mediationAdapterClassName?:"unknown",
                AdsPlatformFormatName.BANNER,
                "Ad_Manager",
                "Banner",
                !AdsRemoteConfig.isEnableCustomKeyPaidAdImpression
            )
            AnalyticsTracker.trackAdRevenue(
                AdmobHolder.appContext,
                "paid_ad_impression_all",
                AdsPlatformName.AD_MANAGER,
                paidValue.valueMicros.toDouble()/1000000,
                paidValue.currencyCode,
                mAdsDetail.idAds,
                adView.responseInfo?.mediationAdapterClassName?:"unknown",
                AdsPlatformFormatName.BANNER,
                "Ad_Manager",
                "Banner",
                false
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }

        /**
         * Same reporting, used by loadItemBanner with the item's idAds.
         */
        fun trackPaidItemAds(
            itemAds: AdsDetail,
            adView: AdManagerAdView,
            paidValue: AdValue
        ) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(
                paidValue.valueMicros.toDouble() / 1000000,
                paidValue.currencyCode
            )
            AnalyticsTracker.trackAdRevenue(
                AdmobHolder.appContext,
                if (AdsRemoteConfig.isEnableCustomKeyPaidAdImpression) "paid_ad_impression_custom" else "paid_ad_impression",
                AdsPlatformName.AD_MANAGER,
                paidValue.valueMicros.toDouble() / 1000000,
                paidValue.currencyCode,
                itemAds.idAds,
                adView.responseInfo?.mediationAdapterClassName?:"unknown",
                AdsPlatformFormatName.BANNER,
                "Ad_Manager",
                "Banner",
                !AdsRemoteConfig.isEnableCustomKeyPaidAdImpression
            )
            AnalyticsTracker.trackAdRevenue(
                AdmobHolder.appContext,
                "paid_ad_impression_all",
                AdsPlatformName.AD_MANAGER,
                paidValue.valueMicros.toDouble() / 1000000,
                paidValue.currencyCode,
                itemAds.idAds,
                adView.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.BANNER,
                "Ad_Manager",
                "Banner",
                false
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }

        /**
         * Same reporting, used for each floor that fetchAdsParallel requests.
         */
        fun trackPaidFloorAds(
            itemAds: AdsFloorDetail,
            adView: AdManagerAdView,
            paidValue: AdValue
        ) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(
                paidValue.valueMicros.toDouble() / 1000000,
                paidValue.currencyCode
            )
            AnalyticsTracker.trackAdRevenue(
                AdmobHolder.appContext,
                if (AdsRemoteConfig.isEnableCustomKeyPaidAdImpression) "paid_ad_impression_custom" else "paid_ad_impression",
                AdsPlatformName.AD_MANAGER,
                paidValue.valueMicros.toDouble() / 1000000,
                paidValue.currencyCode,
                itemAds.idAds,
                adView.responseInfo?.mediationAdapterClassName?:"unknown",
                AdsPlatformFormatName.BANNER,
                "Ad_Manager",
                "Banner",
                !AdsRemoteConfig.isEnableCustomKeyPaidAdImpression
            )
            AnalyticsTracker.trackAdRevenue(
                AdmobHolder.appContext,
                "paid_ad_impression_all",
                AdsPlatformName.AD_MANAGER,
                paidValue.valueMicros.toDouble() / 1000000,
                paidValue.currencyCode,
                itemAds.idAds,
                adView.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.BANNER,
                "Ad_Manager",
                "Banner",
                false
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }

        /**
         * Same reporting, used for each floor that loadFloorAd requests in the sequential chain.
         */
        fun trackPaidFloorItem(
            itemAds: AdsFloorDetail,
            adView: AdManagerAdView,
            paidValue: AdValue
        ) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(
                paidValue.valueMicros.toDouble() / 1000000,
                paidValue.currencyCode
            )
            AnalyticsTracker.trackAdRevenue(
                AdmobHolder.appContext,
                if (AdsRemoteConfig.isEnableCustomKeyPaidAdImpression) "paid_ad_impression_custom" else "paid_ad_impression",
                AdsPlatformName.AD_MANAGER,
                paidValue.valueMicros.toDouble() / 1000000,
                paidValue.currencyCode,
                itemAds.idAds,
                adView.responseInfo?.mediationAdapterClassName?:"unknown",
                AdsPlatformFormatName.BANNER,
                "Ad_Manager",
                "Banner",
                !AdsRemoteConfig.isEnableCustomKeyPaidAdImpression
            )
            AnalyticsTracker.trackAdRevenue(
                AdmobHolder.appContext,
                "paid_ad_impression_all",
                AdsPlatformName.AD_MANAGER,
                paidValue.valueMicros.toDouble() / 1000000,
                paidValue.currencyCode,
                itemAds.idAds,
                adView.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.BANNER,
                "Ad_Manager",
                "Banner",
                false
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }
    }
}
