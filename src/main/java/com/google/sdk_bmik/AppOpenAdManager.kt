/*
 * Loads AdMob app open ads into the cached ad list inherited from the base class and later shows
 * the highest-priority fresh entry. loadFirstAds picks a strategy from
 * OpenAdsDetails.firstAdsMode: a single ad, all bid ids at once (loadAdsParallel), or one id after
 * another (loadAdsSequent). It also starts a mediation load and, in sequential mode, a default
 * load. The isLoadingAds flag lets only one bid load run at a time, isLoading gates the mediation
 * load, and setAdsShowing(true) marks a default load in flight. The load callback classes receive
 * this manager and call back into it: loadNextAd continues a sequential chain, and
 * checkParallelLoadResult decides when a parallel batch is done. showAdIfAvailable removes the ad
 * it shows from the cache and then reloads through loadNextInAppAd.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AppOpenLoadCallback2 as ParallelOpenAdLoadCallback
import com.google.sdk_bmik.EmptyAdsCallback as FirstAdsMediationListener
import com.google.sdk_bmik.NullSafeAdsListener as FirstAdsListenerWrapper
import com.google.sdk_bmik.DeferredCallback as DefaultAdsResultListener
import com.google.sdk_bmik.AppOpenAdmobSequenceListener as SequentialAdsResultListener
import com.google.sdk_bmik.NoOpAdsCallback as NoOpAdLoadListener
import com.google.sdk_bmik.EmptyAdsCallback as EmptyAdLoadListener
import com.google.sdk_bmik.AdsStateListener as AdLoadListener2
import com.google.sdk_bmik.AdsRetryListener as AdsLoadCallbackHolder
import com.google.sdk_bmik.AdmobAppOpenLoadCallback as MediationLoadCallback
import com.google.sdk_bmik.AppOpenAdLoader as MediationDtoCallback
import com.meltato.android.sdk.model.dto.SdkMediationDetail

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import listeners.AdsResultCallback as AdsShowCallback2
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsCheckLoadedItem
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.OpenAdsType
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import ads.core.SdkApplication
import ads.core.CoreController
import com.google.sdk_bmik.AnalyticsTracker
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class AppOpenAdManager(val mContext: WeakReference<Context>) : AdsCacheBase(mContext) {
    // Set while the mediation open ad is loading
    var isLoading: Boolean = false

    /**
     * Read only by loadNextInAppAd here. When its adsBid is non-null, the whole loadFirstAds flow
     * is rerun with these details.
     */
    var openAdsDetails: OpenAdsDetails? = null

    /**
     * Picks the id list by network quality and prunes expired ads before anything else. The
     * mediation load is started in every mode. On a weak network with adsBidLowNetwork null, the
     * let yields null, so adsList is null and the plain single-ad path is used.
     */
    fun loadFirstAds(context: Context?, openAdsDetails: OpenAdsDetails?, isPriorityBasedLoading: Boolean, trackingScreen: String, adsFrom: String, adLoadListener: AdLoadListener2?) {
        val adsBid = openAdsDetails?.adsBid
        // On a weak network the low-network list is used, falling back to the bid list when it is empty
        val adsList = if (!IkmSdkUtils.isGoodNetwork(context)) {
            openAdsDetails?.adsBidLowNetwork?.let { if (it.isEmpty()) adsBid else it }
        } else {
            adsBid
        }
        // Pruning first matters because loadMediationAd treats any cached mediation entry as ready
        // without checking freshness. An expired one left in the list would block a new mediation
        // load.
        removeExpiredAds()
        loadMediationAd(trackingScreen, FirstAdsMediationListener())

        AppLogger.logDebugIfEnabled("AppOpenAdmob loadFirstAds mode=${openAdsDetails?.firstAdsMode},size=${adsList?.size}")
        val maxPriority = adsList?.maxOfOrNull { details: OpenAdsItemDetails -> details.priority } ?: 0

        // With no details or no ids, the fallback loads adsID.idAds. If that id is empty or null,
        // loadSingleAd ends with "id_ads_empty" after its context, purchase and existing-ad
        // checks.
        if (openAdsDetails == null || adsList.isNullOrEmpty()) {
            setPriorityLoading(false)
            val idAds = openAdsDetails?.adsID?.idAds.orEmpty()
            loadSingleAd(idAds, trackingScreen, adLoadListener, AdsScriptName.OPEN_ADMOB_START_NORMAL, adsFrom) { }
            return
        }

        // firstAdsMode is matched against the OpenAdsType values. Any unrecognised value gets the
        // same single-ad load as NORMAL.
        when (openAdsDetails.firstAdsMode) {
            OpenAdsType.NORMAL.value -> {
                setPriorityLoading(false)
                loadSingleAd(openAdsDetails.adsID?.idAds.orEmpty(), trackingScreen, adLoadListener, AdsScriptName.OPEN_ADMOB_START_NORMAL, adsFrom) {}
            }
            OpenAdsType.PARALLEL.value -> {
                setPriorityLoading(true)
                loadAdsParallel(trackingScreen, isPriorityBasedLoading, adsList, adLoadListener, AdsScriptName.OPEN_ADMOB_START_BID1, adsFrom) { }
            }
            OpenAdsType.SEQUENTIALLY.value -> {
                setPriorityLoading(true)
                // Both listeners below receive the same three refs. Each gets its own done flag
                // first and the other load's flag last, and both share one reference to the
                // wrapped caller listener.
                val defaultAdsDone = Ref.BooleanRef()
                val bidAdsDone = Ref.BooleanRef()
                val adsCallbackRef = Ref.ObjectRef<AdLoadListener2?>()
                adsCallbackRef.element = FirstAdsListenerWrapper(adLoadListener)

                loadDefaultAds(CoreController.getInstance().otherOpenAds.idAds, "start", DefaultAdsResultListener(defaultAdsDone, adsCallbackRef, bidAdsDone))

                // Only entries with priority above 0 go into the sequential chain. Priority 0 is
                // the slot loadDefaultAds checks for in the cache.
                loadAdsSequent(trackingScreen, isPriorityBasedLoading, adsList.filter { it.priority > 0 }, SequentialAdsResultListener(bidAdsDone, adsCallbackRef, defaultAdsDone), AdsScriptName.OPEN_ADMOB_START_BID2, adsFrom) { }
            }
            else -> {
                setPriorityLoading(false)
                loadSingleAd(openAdsDetails.adsID?.idAds.orEmpty(), trackingScreen, adLoadListener, AdsScriptName.OPEN_ADMOB_START_NORMAL, adsFrom) { }
            }
        }
    }

    /**
     * Fails early, in this order, when the activity is gone, when the last open-ad show was too
     * recent, or when no usable ad remains. Otherwise it shows the cached ad with the highest
     * priority. For example, with timeOut 30000 and a show 10000 ms ago, 10000 < 30000 reports
     * SHOW_ADS_FAST.
     */
    fun showAdIfAvailable(activity: Activity, timeOut: Long, trackingScreen: String, adShowCallback: AdsShowCallback2?, onAdLoadComplete: (() -> Unit)?) {
        AppLogger.logDebugIfEnabled("AppOpenAdmob showAdIfAvailable=${getAdsList().size}")
        val hasShowAds = Ref.BooleanRef()
        val platform = AdsName.AD_MOB.value

        if (activity.isDestroyed || activity.isFinishing) {
            AppLogger.logDebugIfEnabled("AppOpenAdmob activity destroy")
            adShowCallback?.onAdsShowFail(SDKErrorCode.RUNNING_EXCEPTION.code)
            return
        }

        if (System.currentTimeMillis() - CoreController.getInstance().mLastTimeShowOpenAds < timeOut) {
            AppLogger.logDebugIfEnabled("AppOpenAdmob show ads so fast")
            adShowCallback?.onAdsShowFail(SDKErrorCode.SHOW_ADS_FAST.code)
            return
        }

        // Replaces the list contents in place, so every holder of the same list instance sees only
        // the ads that are still fresh.
        val freshAds = getAdsList().filter { isAdFresh(4L, it.loadedTime) }
        getAdsList().clear()
        getAdsList().addAll(freshAds)
        if (!isAdReady(this)) {
            AppLogger.logDebugIfEnabled("AppOpenAdmob ads not Available")
            adShowCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            loadNextInAppAd(trackingScreen)
            return
        }

        // Sorting in descending order puts the highest priority at the head. For example, with
        // priorities 0, 2 and 1, the priority-2 ad is shown.
        getAdsList().sortByDescending { it.priority }
        val openAdsLoadedItem: OpenAdsLoadedItem? = getAdsList().firstOrNull()
        // Even after isAdReady passes, the head entry may have no loaded ad object. That case
        // fails the same way and also starts a reload.
        if (openAdsLoadedItem?.loadedAd == null) {
            AppLogger.logDebugIfEnabled("AppOpenAdmob ads not Available")
            loadNextInAppAd(trackingScreen)
            adShowCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }

        // A bid ad (priority > 0) is tracked as SHOW_OPEN_ADMOB_BID. A default ad with priority 0
        // is tracked as SHOW_OPEN_ADMOB_NORMAL.
        val adsType = if (openAdsLoadedItem.priority > 0) AdsScriptName.SHOW_OPEN_ADMOB_BID else AdsScriptName.SHOW_OPEN_ADMOB_NORMAL

        // Runs before show() is called, once an ad has been chosen.
        onAdLoadComplete?.invoke()

        // The callback gets hasShowAds. Within this file it is the only holder that can set that
        // ref before the timeout below checks it.
        val fullScreenContentCallback = AppOpenAdCallback(hasShowAds, trackingScreen, platform, openAdsLoadedItem, adsType, adShowCallback, this)
        (openAdsLoadedItem.loadedAd as AppOpenAd?)?.fullScreenContentCallback = fullScreenContentCallback
        (openAdsLoadedItem.loadedAd as AppOpenAd?)?.show(activity)
        // The shown ad leaves the cache right away, so the next show or requestAd cannot pick it
        // again.
        runCatching {
            getAdsList().remove(openAdsLoadedItem)
        }
        AppLogger.logDebugIfEnabled("AppOpenAdmob Will show priority=${openAdsLoadedItem.priority}, size=${getAdsList().size}")

        // Reports a failure when the ad has not been shown within 10 seconds
        Handler(Looper.getMainLooper()).postDelayed({
            // Fires 10000 ms after show() whether or not the ad failed earlier. It stays silent
            // only if hasShowAds has been set.
            if (!hasShowAds.element) {
                AppLogger.logDebugIfEnabled("AppOpenAdmob timeout show open ads ")
                adShowCallback?.onAdsShowFail(SDKErrorCode.SHOWING_TIME_OUT.code)
            }
        }, 10000L)
        // The reload starts immediately after show() is requested, without waiting for the ad to
        // be dismissed.
        loadNextInAppAd(trackingScreen)
    }

    /**
     * Always refills the default slot first, using a listener that does nothing with the result.
     * With bid details available, it reruns loadFirstAds with priority-based loading and adsFrom
     * "inapp", using the held context or else the application context. Without them, it prunes the
     * cache, loads mediation and asks CoreController for open-ad details through
     * AppOpenInAppHandler.
     */
    private fun loadNextInAppAd(from: String) {
        AppLogger.logDebugIfEnabled("AppOpenAdmob loadNextInAppAd 275")

        val otherOpenAds = CoreController.getInstance().otherOpenAds
        loadDefaultAds(otherOpenAds.idAds, from, NoOpAdLoadListener())

        if (openAdsDetails?.adsBid != null) {
            AppLogger.logDebugIfEnabled("AppOpenAdmob loadNextInAppAd 290")
            loadFirstAds(context.get() ?: SdkApplication.getAppContext(), openAdsDetails, true, from, "inapp", defaultLoadListener)
        } else {
            AppLogger.logDebugIfEnabled("AppOpenAdmob loadNextInAppAd 299")
            removeExpiredAds()
            loadMediationAd(from, EmptyAdLoadListener())
            CoreController.getInstance().getOpenAds(AppOpenInAppHandler(this, true, from, false))
        }
    }

    /**
     * Loads the priority-0 default ad. The listener hears false for a missing context, a blocked
     * load or a blank id. When a default load is already marked in flight, or a priority-0 ad is
     * already cached, it returns without calling the listener at all.
     */
    fun loadDefaultAds(adsId: String, trackingScreen: String, adLoadListener: AdLoadListener2?) {
        AppLogger.logDebugIfEnabled("AppOpenAdmob loadDefaultAds start load ad")

        val context = mContext.get()
        if (context == null) {
            adLoadListener?.onResult(false)
            AppLogger.logDebugIfEnabled("AppOpenAdmob context null")
            return
        }
        AppLogger.logDebugIfEnabled("AppOpenAdmob loadDefaultAds step1")

        val platform = AdsName.AD_MOB.value
        val start = System.currentTimeMillis()
        if (!IkmSdkUtils.canLoadAds()) {
            AppLogger.logDebugIfEnabled("AppOpenAdmob IsPurchase")
            adLoadListener?.onResult(false)
            return
        }

        AppLogger.logDebugIfEnabled("AppOpenAdmob loadDefaultAds step2")

        if (adsId.isBlank()) {
            adLoadListener?.onResult(false)
            return
        }

        // setAdsShowing(true) below acts as the in-flight mark here. A second call made before it
        // is cleared is dropped silently.
        if (isAdsShowing()) {
            AppLogger.logDebugIfEnabled("AppOpenAdmob loadDefaultAds isLoading")
            return
        }

        removeExpiredAds()
        if (getAdsList().find { it.priority == 0 } != null) {
            AppLogger.logDebugIfEnabled("AppOpenAdmob loadDefaultAds ad exist")
            return
        }

        setAdsShowing(true)

        // Used only for the log line. For example, "a/b/c" gives "c". A string without "/" gives
        // the whole id.
        var idAds2 = ""
        runCatching {
            idAds2 = adsId.split("/").last()
        }

        AppLogger.logDebugIfEnabled("AppOpenAdmob loadDefaultAds Will load ad,adsId=$idAds2")
        AnalyticsTracker.trackEvent(
            ActionAdsName.OPEN, StatusAdsResult.START_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, platform, start, AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.value
        )

        val startLoad = System.currentTimeMillis()
        val loadCall = AppOpenDefaultLoadCallback(this, adLoadListener, trackingScreen, platform, start, startLoad, adsId)
        // The id is trimmed for the request. A whitespace-only id was already rejected by isBlank
        // above.
        AppOpenAd.load(context, adsId.trim(), AdRequest.Builder().build(), loadCall)
    }

    /**
     * Loads one ad id and reports the outcome to callbackAds as a reason string ("context null",
     * "vip_user", "exist_ads", "id_ads_empty", "other_ads_loading"). The "exist_ads" and
     * "other_ads_loading" cases return without calling adLoadListener. requestAd(false) counts any
     * fresh cached ad, whatever its priority.
     */
    fun loadSingleAd(adsId: String, trackingScreen: String, adLoadListener: AdLoadListener2?, scriptName: AdsScriptName, adsFrom: String, callbackAds: (String) -> Unit) {
        val context = mContext.get()
        if (context == null) {
            adLoadListener?.onResult(false)
            callbackAds("context null")
            AppLogger.logDebugIfEnabled("AppOpenAdmob context null")
            return
        }

        val platform = AdsName.AD_MOB.value
        val start = System.currentTimeMillis()

        if (!IkmSdkUtils.canLoadAds()) {
            AppLogger.logDebugIfEnabled("AppOpenAdmob IsPurchase")
            adLoadListener?.onResult(false)
            callbackAds("vip_user")
            return
        }

        if (requestAd(false)) {
            callbackAds("exist_ads")
            AppLogger.logDebugIfEnabled("AppOpenAdmob isAdAvailable 536")
            return
        }

        if (adsId.isBlank()) {
            adLoadListener?.onResult(false)
            callbackAds("id_ads_empty")
            return
        }

        if (isLoadingAds) {
            callbackAds("other_ads_loading")
            AppLogger.logDebugIfEnabled("AppOpenAdmob IsLoadingAds")
            return
        }

        // Set before the request so that concurrent single, parallel or sequential loads back off.
        // This file clears it only in loadNextSequentialAd and checkParallelLoadResult.
        isLoadingAds = true
        AppLogger.logDebugIfEnabled("AppOpenAdmob Will load ad")
        AnalyticsTracker.trackEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            platform,
            start,
            scriptName.value
        )

        val startLoad = System.currentTimeMillis()
        val admobOpenAdLoadCallback = AdmobOpenAdLoadCallback(
            this, adLoadListener, callbackAds, trackingScreen, platform, start, scriptName, startLoad, adsId, adsFrom
        )
        AppOpenAd.load(context, adsId.trim(), AdRequest.Builder().build(), admobOpenAdLoadCallback)
    }

    /**
     * True when a fresh cached ad exists. When onlyPriorityAds and isShowing are both true,
     * priority-0 ads do not count. For example, if only a priority-0 ad is cached and both flags
     * are true, the result is false.
     */
    override fun requestAd(onlyPriorityAds: Boolean): Boolean {
        return loadedAds.any { it.loadedAd != null && isAdFresh(4L, it.loadedTime) && !(onlyPriorityAds && isShowing && it.priority <= 0) }
    }

    // Drops cached ads that are no longer fresh
    private fun removeExpiredAds() {
        // Clears and refills instead of reassigning, so the same list object stays in use.
        val freshAds = loadedAds.filter { isAdFresh(4L, it.loadedTime) }
        loadedAds.clear()
        loadedAds.addAll(freshAds)
    }

    /**
     * Requests every id at once. Each request gets its own callback, but all share loadedCountRef,
     * states, totalRef and completedRef, so the batch reports completion only once. With
     * isPriorityBasedLoading true, an existing priority ad ends the call without sending
     * onResult(true).
     */
    private fun loadAdsParallel(from: String, isPriorityBasedLoading: Boolean, openAds: List<OpenAdsItemDetails>, adLoadListener: AdLoadListener2?, adsScriptName: AdsScriptName, fromForShow: String, callbackAds: (String) -> Unit) {
        val context = mContext.get()
        if (context == null) {
            adLoadListener?.onResult(false)
            callbackAds("context null")
            AppLogger.logDebugIfEnabled("AppOpenAdmob context null")
            return
        }

        val platform = AdsName.AD_MOB.value
        val start = System.currentTimeMillis()

        if (!IkmSdkUtils.canLoadAds()) {
            AppLogger.logDebugIfEnabled("AppOpenAdmob loadAdsParallel IsPurchase")
            adLoadListener?.onResult(false)
            callbackAds("vip_user")
            return
        }

        if (requestAd(true)) {
            if (!isPriorityBasedLoading && adLoadListener != null) {
                adLoadListener.onResult(true)
            }
            callbackAds("exist_ads")
            AppLogger.logDebugIfEnabled("AppOpenAdmob loadAdsParallel isAdAvailable")
            return
        }

        if (isLoadingAds) {
            callbackAds("other_ads_loading")
            AppLogger.logDebugIfEnabled("AppOpenAdmob loadAdsParallel IsLoadingAds")
            return
        }

        isLoadingAds = true
        AppLogger.logDebugIfEnabled("AppOpenAdmob loadAdsParallel Will load ad")
        AnalyticsTracker.trackEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            from,
            ActionWithAds.LOAD_ADS,
            platform,
            start,
            adsScriptName.value
        )

        val loadedCountRef = Ref.IntRef()
        val states = ArrayList<OpenAdsCheckLoadedItem>()
        val totalRef = openAds.size

        val requestBuilder = AdRequest.Builder().build()
        val completedRef = Ref.BooleanRef()
        // Falls back to 0 for an empty list. In that case forEach starts no requests, and
        // isLoadingAds stays set by the line above.
        val highestPriority = openAds.maxOfOrNull { details -> details.priority } ?: 0

        // Requests go out in descending priority order. Each entry is added to states just before
        // its own load call, so states ends up sorted the same way.
        openAds.sortedByDescending { it.priority }.forEach { details ->
            states.add(OpenAdsCheckLoadedItem(details.idAds, false, false, details.priority))

            val startLoad = System.currentTimeMillis()
            AppOpenAd.load(
                context,
                details.idAds,
                requestBuilder,
                ParallelOpenAdLoadCallback(
                    loadedCountRef,
                    states,
                    totalRef,
                    this,
                    completedRef,
                    callbackAds,
                    adLoadListener,
                    details,
                    from,
                    platform,
                    start,
                    adsScriptName,
                    startLoad,
                    fromForShow,
                    highestPriority
                )
            )
        }
    }

    /**
     * Walks the ids from highest priority down, one request at a time. There is no context check
     * here because loadNextSequentialAd checks the context before each step.
     */
    private fun loadAdsSequent(from: String, isPriorityBasedLoading: Boolean, openAds: List<OpenAdsItemDetails>, adLoadListener: AdLoadListener2?, adsScriptName: AdsScriptName, fromForShow: String, callbackAds: (String) -> Unit) {
        val platform = AdsName.AD_MOB.value
        val start = System.currentTimeMillis()

        if (!IkmSdkUtils.canLoadAds()) {
            AppLogger.logDebugIfEnabled("AppOpenAdmob loadAdsSequent IsPurchase")
            callbackAds("vip_user")
            adLoadListener?.onResult(false)
            return
        }

        val maxPriority = openAds.maxOfOrNull { details -> details.priority } ?: 0
        // Only an ad at least as high as the list's top priority ends the call. For example, with
        // a top priority of 3 and a cached priority-2 ad, loading still goes ahead. With an empty
        // list, maxPriority is 0, so any fresh ad counts.
        val isAdAvailable = loadedAds.any { it.loadedAd != null && isAdFresh(4L, it.loadedTime) && it.priority >= maxPriority }

        if (isAdAvailable) {
            if (!isPriorityBasedLoading && adLoadListener != null) {
                adLoadListener.onResult(true)
            }
            callbackAds("exist_ads")
            AppLogger.logDebugIfEnabled("AppOpenAdmob loadAdsSequent isAdAvailable")
            return
        }

        if (isLoadingAds) {
            callbackAds("other_ads_loading")
            AppLogger.logDebugIfEnabled("AppOpenAdmob loadAdsSequent IsLoadingAds")
            return
        }

        isLoadingAds = true
        AppLogger.logDebugIfEnabled("AppOpenAdmob loadAdsSequent Will load ad")
        AnalyticsTracker.trackEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            from,
            ActionWithAds.LOAD_ADS,
            platform,
            start,
            adsScriptName.value
        )

        val requestBuilder = AdRequest.Builder().build()

        loadNextSequentialAd(
            openAds.sortedByDescending { it.priority }.iterator(),
            requestBuilder,
            adLoadListener,
            from,
            platform,
            start,
            adsScriptName,
            callbackAds,
            maxPriority,
            fromForShow
        )
    }

    // Loads the ads one after another until one succeeds or the list is exhausted
    private fun loadNextSequentialAd(iterator: Iterator<OpenAdsItemDetails>, requestBuilder: AdRequest, adLoadListener: AdLoadListener2?, from: String, platform: String, start: Long, adsScriptName: AdsScriptName, callbackAds: (String) -> Unit, maxPriority: Int, fromForShow: String) {
        // The end of the chain reached without a success clears isLoadingAds and reports
        // "load_fail" and false. With an empty input list, this is the first branch taken.
        if (!iterator.hasNext()) {
            isLoadingAds = false
            callbackAds("load_fail")
            adLoadListener?.onResult(false)
            return
        }

        val context = mContext.get()
        if (context == null) {
            isLoadingAds = false
            adLoadListener?.onResult(false)
            callbackAds("context null")
            AppLogger.logDebugIfEnabled("AppOpenAdmob context null")
            return
        }

        val item = iterator.next()

        // A priority already present in the cache is skipped without a request, and the chain
        // moves on to the next item.
        if (loadedAds.any { it.priority == item.priority }) {
            loadNextSequentialAd(iterator, requestBuilder, adLoadListener, from, platform, start, adsScriptName, callbackAds, 0, fromForShow)
            return
        }

        // The holder gets the same iterator and request, and loadNextAd below takes these same
        // arguments to continue the chain from where it stopped.
        val loadCallback = AdsLoadCallbackHolder(adLoadListener, callbackAds, this, iterator, requestBuilder, from, platform, start, adsScriptName, fromForShow)
        val startLoad = System.currentTimeMillis()

        val appOpenAdmobLoadCallback = AppOpenAdmobLoadCallback(this, loadCallback, item, from, platform, start, adsScriptName, startLoad, fromForShow, maxPriority)
        AppOpenAd.load(context, item.idAds, requestBuilder, appOpenAdmobLoadCallback)
    }

    /**
     * Fetches the mediation details through CoreController, then lets AppOpenAdLoader run the
     * request with the prepared callback. Both share timeOutHandler. When a mediation entry is
     * already cached (freshness is not checked) or isLoading is set, it returns without calling
     * the listener.
     */
    private fun loadMediationAd(from: String, adLoadListener: AdLoadListener2) {
        AppLogger.logDebugIfEnabled("AppOpenAdmob loadMe start load ad")

        val context = mContext.get()
        if (context == null) {
            adLoadListener.onResult(false)
            AppLogger.logDebugIfEnabled("AppOpenAdmob loadMe context null")
            return
        }

        AppLogger.logDebugIfEnabled("AppOpenAdmob loadMe step1")

        val platform = AdsName.AD_MOB.value
        val start = System.currentTimeMillis()

        if (!IkmSdkUtils.canLoadAds()) {
            AppLogger.logDebugIfEnabled("AppOpenAdmob IsPurchase")
            adLoadListener.onResult(false)
            return
        }

        val isAdAvailable = loadedAds.any { it.loadedAd != null && it.adsName == "mediation" }
        if (isAdAvailable) {
            AppLogger.logDebugIfEnabled("AppOpenAdmob loadMe is ready")
            return
        }

        if (isLoading) {
            AppLogger.logDebugIfEnabled("AppOpenAdmob loadMe isLoading")
            return
        }

        AppLogger.logDebugIfEnabled("AppOpenAdmob loadMe step2")
        AnalyticsTracker.trackEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            from,
            ActionWithAds.LOAD_ADS,
            platform,
            start,
            AdsScriptName.OPEN_ADMOB_MEDIATION.value
        )

        val timeOutHandler = Ref.ObjectRef<SdkMediationDetail?>()
        val startLoad = System.currentTimeMillis()
        val mediationLoadCallback = MediationLoadCallback(this, adLoadListener, from, platform, start, startLoad, timeOutHandler)
        val adRequest = AdRequest.Builder().build()

        CoreController.getInstance().getMediationDto(MediationDtoCallback(timeOutHandler, this, context, adRequest, mediationLoadCallback))
    }

    /**
     * Lets callback classes continue a sequential chain. It maps their parameter names straight
     * onto loadNextSequentialAd in the same order.
     */
    override fun loadNextAd(
        head: Iterator<OpenAdsItemDetails>, request: AdRequest, callbackState: AdLoadListener2?, scope: String,
        adNetwork: String, requestTime: Long, script: AdsScriptName, callbackAds: (String) -> Unit,
        highestBidPriority: Int, from: String,
    ) = loadNextSequentialAd(head, request, callbackState, scope, adNetwork, requestTime, script, callbackAds, highestBidPriority, from)

    /** The parallel load callback's form of checkParallelLoadResult, on this manager. */
    fun checkParallelLoadResult(items: ArrayList<OpenAdsCheckLoadedItem>, finished: Ref.BooleanRef, onResult: (String) -> Unit, listener: AdLoadListener2?, details: OpenAdsItemDetails) =
        checkParallelLoadResult(items, this, finished, onResult, listener, details)

    companion object {

        // Same as loadAdsParallel, with fromForShow fixed to "from_inapp".
        internal fun loadAdsParallelFromInApp(adManager: AppOpenAdManager, from: String, isPriorityBased: Boolean, openAds: List<OpenAdsItemDetails>, adLoadListener: AdLoadListener2?, adsScriptName: AdsScriptName, callbackAds: NoOpStringConsumer) {
            adManager.loadAdsParallel(from, isPriorityBased, openAds, adLoadListener, adsScriptName, "from_inapp", callbackAds)
        }

        // Same as loadAdsSequent, with fromForShow fixed to "from_inapp".
        internal fun loadAdsSequentFromInApp(adManager: AppOpenAdManager, from: String, isPriorityBased: Boolean, openAds: List<OpenAdsItemDetails>, adLoadListener: AdLoadListener2?, adsScriptName: AdsScriptName, callbackAds: EmptyStringConsumer) {
            adManager.loadAdsSequent(from, isPriorityBased, openAds, adLoadListener, adsScriptName, "from_inapp", callbackAds)
        }

        // Completes the parallel load once no higher-priority ad is still pending and an ad up to this one loaded successfully
        fun checkParallelLoadResult(
            loadingItems: ArrayList<OpenAdsCheckLoadedItem>,
            adManager: AppOpenAdManager,
            parallelCompletedRef: Ref.BooleanRef,
            callbackAds: (String) -> Unit,
            adLoadListener: AdLoadListener2?,
            item: OpenAdsItemDetails
        ) {
            // Any higher-priority entry still unfinished postpones the decision. For example, with
            // priorities 3, 2 and 1, a result for priority 2 waits while priority 3 is still
            // pending.
            val hasHigherPending = loadingItems.any { !it.isLoaded && it.priority > item.priority }
            if (hasHigherPending) return

            // Sorts the shared list in place, so every later caller sees it in descending priority
            // order.
            loadingItems.sortByDescending { it.priority }

            val index = loadingItems.indexOfFirst { it.openAdId == item.idAds && it.priority == item.priority }
            // Scans from the top down to this item. For example, if 3 loaded but failed and 2
            // loaded successfully, index is 1, and entry 1 completes the batch. If no entry
            // matches, index is -1 and the loop does nothing.
            for (i in 0 until index + 1) {
                val checkedItem = loadingItems.getOrNull(i)
                if (checkedItem != null && checkedItem.isLoaded && checkedItem.isLoadedSuccess) {
                    // isLoadingAds is cleared on every qualifying check. The completed flag makes
                    // sure "loaded" and onCompleted are delivered only once per batch.
                    adManager.isLoadingAds = false
                    if (!parallelCompletedRef.element) {
                        parallelCompletedRef.element = true
                        callbackAds("loaded")
                        adLoadListener?.onCompleted()
                    }
                    return
                }
            }
        }

    }

}
