/*
 * Loads, caches and shows app open ads from the Google Mobile Ads SDK at several priority tiers,
 * where priority 0 is the default unit and higher values are bid units. Loads run as a single
 * unit, as a chain tried one after another in descending priority, or as a batch fired all at
 * once. Each load ends in one of the listed load callbacks, which receive this manager and reach
 * back through the companion helpers. Finished ads sit in the inherited listeners cache and count
 * only while isAdFresh(4L, loadedTime) holds. showAd takes the best fresh entry, removes it, shows
 * it and then starts new loads to refill the cache.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.NoOpAdsCallback as ReloadAdsStateListener
import com.google.sdk_bmik.NullSafeAdsListener as ListenerCallback
import com.google.sdk_bmik.DeferredCallback as SequentialDefaultAdsCallback

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import listeners.AdsResultCallback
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
import ads.core.CoreController as AdsRuntime
import com.google.sdk_bmik.AnalyticsTracker
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * The cache lives in the inherited listeners list, and the flags adId, isFailed, isLoaded and
 * isAdsShowing also come from AdsCacheBase. Every load path reads or sets them, so calls arriving
 * from load callbacks see the same state. mContext is held weakly: loadAd, loadAdsParallel and
 * loadNextAd report "context null" once it is gone.
 */
class AppOpenManager(val mContext: WeakReference<Context>) :
    AdsCacheBase(mContext) {

    /**
     * True when some cached entry holds a loaded ad that is still fresh. With isBidOnly set and
     * isLoaded on, only entries above priority 0 count, so a cached default ad does not stop a bid
     * load. For example, with isLoaded true and only a priority-0 ad cached, requestAd(true) gives
     * false and requestAd(false) gives true.
     */
    override fun requestAd(isBidOnly: Boolean): Boolean {
        val validLoadedItem = listeners.firstOrNull {
            (it.loadedAd != null)
                    && isAdFresh(4L, it.loadedTime)
                    && (!isBidOnly || !isLoaded || it.priority > 0)
        }
        return validLoadedItem != null
    }

    /**
     * Rebuilds listeners in place rather than replacing it, so every holder of that list sees the
     * pruned contents; an empty cache stays empty.
     */
    fun removeExpiredItems() {
        val validLoadedItems = listeners.filter {
            isAdFresh(4L, it.loadedTime)
        }
        listeners.clear()
        listeners.addAll(validLoadedItems)
        if (validLoadedItems.isEmpty()) {
        }
    }

    /**
     * Bid units are tried one after another through loadNextAd, highest priority first. Each early
     * exit reports through callbackAds, and some of them also report through callbackState.
     */
    fun loadAdsSequentially(
        adsId: String,
        scope: String,
        forceLoad: Boolean,
        items: List<OpenAdsItemDetails>,
        callbackState: AdsStateListener?,
        script: AdsScriptName,
        from: String,
        callbackAds: (String) -> Unit,
    ) {
        val adNetwork: String
        // A blank id is tracked as network "unknown" and leaves the stored adId unchanged, but the
        // chain still runs.
        if (adsId.isBlank()) {
            adNetwork = "unknown"
        } else {
            adId = adsId
            adNetwork = AdsName.AD_MANAGER.value
        }
        val requestTime = System.currentTimeMillis()
        // When ads may not be requested, both callbacks report failure and nothing is tracked.
        if (!IkmSdkUtils.canRequestAds()) {
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadAdsSequent IsPurchase")
            callbackAds.invoke("vip_user")
            callbackState?.onResult(false)
            return
        }

        // The highest priority asked for, or 0 for an empty list; for example, priorities 3, 1 and
        // 5 give 5.
        val maxBidPriorityValue = items.maxByOrNull { it.priority }?.priority ?: 0
        // The load is skipped when a fresh cached ad already matches the best requested priority.
        // With the example above, a cached entry at priority 5 or higher is enough, but one at
        // priority 3 is not.
        val isValidInCache = listeners.any {
            it.loadedAd != null
                    && isAdFresh(4L, it.loadedTime)
                    && it.priority >= maxBidPriorityValue
        }

        if (isValidInCache) {
            // A forced load gives no state result here, only the string callback.
            if ((!forceLoad)) {
                callbackState?.onResult(true)
            }
            callbackAds.invoke("exist_ads")
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadAdsSequent isAdAvailable")
            return
        }

        // isFailed marks a load already in flight; a second caller gets only the string callback
        // and no state result.
        if (isFailed) {
            callbackAds.invoke("other_ads_loading")
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadAdsSequent IsLoadingAds")
            return
        }
        // Set before any load starts, so calls that arrive meanwhile are turned away. loadNextAd
        // clears it when the list runs out or the context is gone.
        isFailed = true
        AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadAdsSequent Will load ad")

        AnalyticsTracker.trackEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            scope,
            ActionWithAds.LOAD_ADS,
            adNetwork,
            requestTime,
            script.value,
        )

        val adRequest = AdRequest.Builder().build()
        // The sorted copy leaves the caller's list order alone. For example, 3, 1, 5 are tried as
        // 5, 3, 1, all sharing one AdRequest and the same requestTime for tracking.
        loadNextAd(
            items.sortedWith(compareByDescending { it.priority }).iterator(),
            adRequest,
            callbackState,
            scope,
            adNetwork,
            requestTime,
            script,
            callbackAds,
            maxBidPriorityValue,
            from,
        )
    }

    /**
     * Same as loadAdsSequentially, with the from tag fixed to "from_inapp".
     */
    fun loadAdsSequentialFromInapp(
        adsId: String,
        scope: String,
        forceLoad: Boolean,
        items: List<OpenAdsItemDetails>,
        callbackState: AdsStateListener?,
        script: AdsScriptName,
        callbackAds: (String) -> Unit,
    ) {
        loadAdsSequentially(
            adsId,
            scope,
            forceLoad,
            items,
            callbackState,
            script,
            "from_inapp",
            callbackAds,
        )
    }

    /**
     * Same as loadAdsParallel, with the from tag fixed to "from_inapp".
     */
    fun loadAdsParallelFromInapp(
        adsId: String,
        scope: String,
        forceLoad: Boolean,
        items: List<OpenAdsItemDetails>,
        callbackState: AdsStateListener?,
        script: AdsScriptName,
        callbackAds: (String) -> Unit,
    ) {
        loadAdsParallel(
            adsId,
            scope,
            forceLoad,
            items,
            callbackState,
            script,
            "from_inapp",
            callbackAds,
        )
    }

    /**
     * Each check that rejects the call ends in onAdsShowFail with its own code. Every path past
     * the freshness prune also starts a reload of both the default ad and the bid ads.
     */
    fun showAd(
        activity: Activity,
        timeLimit: Long,
        trackingScreen: String,
        adsShowCallback: AdsResultCallback? = null,
        onSuccess: (() -> Unit)? = null,
    ) {

        AppLogger.logDebugIfEnabled("AppOpenADMANAGER showAdIfAvailable=${listeners.size}")

        // Shared with the content callback and the 5000 ms timeout below; the timeout reports
        // failure only while this is still false.
        val hasShowAds = Ref.BooleanRef()
        val adNetwork = AdsName.AD_MANAGER.value

        if (activity.isDestroyed || activity.isFinishing) {
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER activity destroy")
            adsShowCallback?.onAdsShowFail(SDKErrorCode.RUNNING_EXCEPTION.code)
            return
        }

        // Milliseconds since the last open ad was shown, as recorded by the runtime. For example,
        // with timeLimit 30000 and the last show 10000 ms ago, 10000 < 30000 rejects the call with
        // SHOW_ADS_FAST.
        val lastTimeShowOpenAds =
            System.currentTimeMillis() - AdsRuntime.get().mLastTimeShowOpenAds
        if (lastTimeShowOpenAds < timeLimit) {
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER show ads so fast")
            adsShowCallback?.onAdsShowFail(SDKErrorCode.SHOW_ADS_FAST.code)
            return
        }

        // Pruning first means the readiness check and the pick below see only fresh entries.
        removeExpiredItems()

        if (!isAdReady()) {
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER ads not Available")
            adsShowCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            loadDefaultAds(adId, trackingScreen, ReloadAdsStateListener())
            loadOpenAds(adId, true, trackingScreen, false)
            return
        }

        // Sorting puts the highest priority first, so a bid ad is shown before the default one; it
        // reorders the cache in place.
        listeners.sortWith(compareByDescending { it.priority })
        val loadedChild = listeners.firstOrNull()
        if (loadedChild == null || loadedChild.loadedAd == null) {
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER ads not Available")
            loadDefaultAds(adId, trackingScreen, ReloadAdsStateListener())
            loadOpenAds(adId, true, trackingScreen, false)
            adsShowCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }

        // The entry's priority picks the tracking script: anything above 0 is tracked as a bid
        // show.
        val showScript = if (loadedChild.priority > 0) {
            AdsScriptName.SHOW_OPEN_ADMANAGER_BID
        } else {
            AdsScriptName.SHOW_OPEN_ADMANAGER_NORMAL
        }

        // Runs before show is called, so the caller is told of the pick even if the ad never
        // appears.
        onSuccess?.invoke()

        // The callback receives hasShowAds, the chosen entry and this manager, so the show outcome
        // can reach the flag the timeout reads.
        val fullScreenContentCallback = AppOpenAdCallback2(
            hasShowAds,
            trackingScreen,
            adNetwork,
            loadedChild,
            showScript,
            adsShowCallback,
            this,
        )

        (loadedChild.loadedAd as AppOpenAd?)?.setFullScreenContentCallback(fullScreenContentCallback)
        (loadedChild.loadedAd as AppOpenAd?)?.show(activity)

        // The entry leaves the cache at once, so the same ad cannot be picked again. runCatching
        // keeps a failure here from skipping the timeout and the reload below.
        runCatching {
            listeners.remove(loadedChild)
        }
        AppLogger.logDebugIfEnabled("AppOpenADMANAGER Will show priority=${loadedChild.priority}, size=${listeners.size}")


        // wait for max 5s to show ads, if to long, we need call show ads fail
        Handler(Looper.getMainLooper()).postDelayed({
            onShowTimeout(hasShowAds, adsShowCallback)
        }, 5000)

        // The cache is refilled right after showing: a default ad, plus the runtime-driven load
        // with isReloadAds set.
        loadDefaultAds(adId, trackingScreen, ReloadAdsStateListener())
        loadOpenAds(adId, true, trackingScreen, false)
        return
    }

    /**
     * Runs on the main looper 5000 ms after show and does nothing once hasShowAds is set. Only a
     * show that never signalled is reported as SHOWING_TIME_OUT.
     */
    private fun onShowTimeout(hasShowAds: Ref.BooleanRef, adsShowCallback: AdsResultCallback?) {
        if (!hasShowAds.element) {
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER timeout show open ads ")
            adsShowCallback?.onAdsShowFail(SDKErrorCode.SHOWING_TIME_OUT.code)
        }
    }

    /**
     * Loads a single unit, adsId, under the given script. The result arrives later through
     * AppOpenAdmobLoadCallback2, which receives this manager and both callbacks.
     */
    fun loadAd(
        adsId: String,
        trackingScreen: String,
        callbackState: AdsStateListener?,
        scriptName: AdsScriptName,
        adsFrom: String,
        callbackAds: (String) -> Unit,
    ) {
        val context = mContext.get()
        if (context == null) {
            callbackState?.onResult(false)
            callbackAds.invoke("context null")
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER context null")
            return
        }

        val adNetwork: String
        if (adsId.isBlank()) {
            adNetwork = "unknown"
        } else {
            adId = adsId
            adNetwork = AdsName.AD_MANAGER.value
        }
        val requestTime = System.currentTimeMillis()
        if (!IkmSdkUtils.canRequestAds()) {
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER IsPurchase")
            callbackState?.onResult(false)
            callbackAds.invoke("vip_user")
            return
        }

        // Any fresh cached ad counts here, including a default one. This check comes before the
        // blank-id check, so a cached ad satisfies even a call made with no id.
        if (requestAd(false)) {
            callbackAds.invoke("exist_ads")
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER isAdAvailable 536")
            return
        }

        if (adsId.isBlank()) {
            callbackState?.onResult(false)
            callbackAds.invoke("id_ads_empty")
            return
        }

        // Another load is already in flight, so the call is turned away with only the string
        // callback.
        if (isFailed) {
            callbackAds.invoke("other_ads_loading")
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER IsLoadingAds")
            return
        }
        // The flag is set here and cleared again through the load callback's calls on the manager.
        isFailed = true
        AppLogger.logDebugIfEnabled("AppOpenADMANAGER Will load ad")

        AnalyticsTracker.trackEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adNetwork,
            requestTime,
            scriptName.value,
        )

        // loadTime is taken after tracking and kept separate from requestTime; both go to the load
        // callback.
        val loadTime = System.currentTimeMillis()
        val loadCallback = AppOpenAdmobLoadCallback2(
            this,
            callbackState,
            callbackAds,
            trackingScreen,
            adNetwork,
            requestTime,
            scriptName,
            loadTime,
            adsId,
            adsFrom,
        )
        val req = AdRequest.Builder().build()
        // The id is trimmed only for the request; the callback receives the untrimmed adsId.
        AppOpenAd
            .load(
                context,
                adsId.trim(),
                req,
                loadCallback,
            )
    }


    /**
     * Chooses the normal, parallel or sequential start load from firstAdsMode and the item count.
     * It also sets isLoaded, so later requestAd(true) checks know whether a cached default ad may
     * stand in for a bid ad.
     */
    fun loadFirstAds(
        activity: Context?,
        startAdsId: String,
        configFirstLoad: OpenAdsDetails?,
        forceLoad: Boolean,
        trackingScreen: String,
        adsFrom: String,
        callbackState: AdsStateListener?,
    ) {
        val adsBid = configFirstLoad?.adsBid
        var adsItems = adsBid
        // On a slow network the low-network list is used, falling back to adsBid only when it is
        // empty. A null low-network list leaves adsItems null, which forces the normal load.
        if (!IkmSdkUtils.isFastNetwork(activity)) {
            adsItems = configFirstLoad?.adsBidLowNetwork?.ifEmpty { adsBid }
        }
        removeExpiredItems()
        AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadFirstAds mode=${configFirstLoad?.firstAdsMode},size=${adsItems?.size}")
        val maxBidPriorityValue = adsItems?.maxByOrNull { it.priority }?.priority ?: 0
        if ((configFirstLoad != null)
            && (!adsItems.isNullOrEmpty())
        ) {
            // Fewer than two items never use parallel or sequential loading; for example, mode
            // parallel with one item takes this branch.
            if (OpenAdsType.NORMAL.value == configFirstLoad.firstAdsMode
                || adsItems.size < 2
            ) {
                //normal
                isLoaded = false
                loadAd(
                    startAdsId,
                    trackingScreen,
                    callbackState,
                    AdsScriptName.OPEN_ADMANAGER_START_NORMAL,
                    adsFrom,
                ) {}
            } else if (OpenAdsType.PARALLEL.value == configFirstLoad.firstAdsMode) {
                //parallel
                isLoaded = true
                // isLoaded was just turned on, so the cache check inside, requestAd(true), ignores
                // a cached default ad.
                loadAdsParallel(
                    startAdsId,
                    trackingScreen,
                    forceLoad,
                    adsItems,
                    callbackState,
                    AdsScriptName.OPEN_ADMANAGER_START_BID1,
                    adsFrom,
                ) {}
            } else if (OpenAdsType.SEQUENTIALLY.value == configFirstLoad.firstAdsMode) {
                //sequentially
                isLoaded = true
                // hasShow, hasFail and calBack are shared by the default-ad callback and the
                // sequential bid callback, which take them in different argument orders. calBack
                // starts out wrapping callbackState in ListenerCallback.
                val hasShow = Ref.BooleanRef()
                val hasFail = Ref.BooleanRef()
                val calBack = Ref.ObjectRef<AdsStateListener?>()
                calBack.element = ListenerCallback(callbackState)
                // The default ad and the bid chain start together. They are guarded by different
                // flags, isAdsShowing and isFailed, so neither call turns the other away.
                loadDefaultAds(
                    startAdsId,
                    "start",
                    SequentialDefaultAdsCallback(
                        hasShow,
                        calBack,
                        hasFail,
                    ),
                )
                // Only bid items go to the chain, since the default unit is loaded above; for
                // example, priorities 2, 1, 0 leave 2 and 1.
                val validItems = adsItems.filter {
                    it.priority > 0
                }
                loadAdsSequentially(
                    startAdsId,
                    trackingScreen,
                    forceLoad,
                    validItems,
                    SequentialAdsCallback(
                        hasFail,
                        calBack,
                        hasShow,
                    ),
                    AdsScriptName.OPEN_ADMANAGER_START_BID2,
                    adsFrom,
                ) {}
            } else {
                //normal
                isLoaded = false
                // An unrecognized mode falls back to the normal load.
                loadAd(
                    startAdsId,
                    trackingScreen,
                    callbackState,
                    AdsScriptName.OPEN_ADMANAGER_START_NORMAL,
                    adsFrom,
                ) {}
            }
        } else {
            //normal
            isLoaded = false
            // With no config or no items, startAdsId is loaded the normal way.
            loadAd(startAdsId, trackingScreen, callbackState, AdsScriptName.OPEN_ADMANAGER_START_NORMAL, adsFrom) {}
        }
    }

    /**
     * Prunes stale entries, then hands the runtime's getOpenAds an OpenAdInAppLoader built from
     * these arguments and this manager.
     */
    fun loadOpenAds(
        adsId: String,
        isReloadAds: Boolean,
        trackingScreen: String,
        isLoadFromInAppAds: Boolean,
    ) {
        removeExpiredItems()
        AdsRuntime.get().getOpenAds(
            OpenAdInAppLoader(
                adsId,
                this,
                isReloadAds,
                trackingScreen,
                isLoadFromInAppAds,
            )
        )
    }


    /**
     * Fires one load per bid item at once. Every AppOpenLoadCallback3 shares the batch state
     * created below, and notifyIfAnyLoaded uses it to report "loaded" at most once per batch.
     */
    fun loadAdsParallel(
        adsId: String,
        scope: String,
        forceLoad: Boolean,
        items: List<OpenAdsItemDetails>,
        callbackState: AdsStateListener?,
        script: AdsScriptName,
        from: String,
        callbackAds: (String) -> Unit,
    ) {
        val context = mContext.get()
        if (context == null) {
            callbackState?.onResult(false)
            callbackAds.invoke("context null")
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER context null")
            return
        }

        val adNetwork: String
        if (adsId.isBlank()) {
            adNetwork = "unknown"
        } else {
            adId = adsId
            adNetwork = AdsName.AD_MANAGER.value
        }
        val requestTime = System.currentTimeMillis()
        if (!IkmSdkUtils.canRequestAds()) {
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadAdsParallel IsPurchase")
            callbackState?.onResult(false)
            callbackAds.invoke("vip_user")
            return
        }
        // With isLoaded on, a cached default ad alone does not skip the batch.
        if (requestAd(true)) {
            if ((!forceLoad)) {
                callbackState?.onResult(true)
            }
            callbackAds.invoke("exist_ads")
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadAdsParallel isAdAvailable")
            return
        }

        if (isFailed) {
            callbackAds.invoke("other_ads_loading")
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadAdsParallel IsLoadingAds")
            return
        }
        isFailed = true
        AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadAdsParallel Will load ad")

        AnalyticsTracker.trackEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            scope,
            ActionWithAds.LOAD_ADS,
            adNetwork,
            requestTime,
            script.value,
        )

        // Batch state shared by every callback of this call: curCount is a counter, mapStatus has
        // one entry per item, maxCount is the item total, and breakAds is set once "loaded" has
        // been reported.
        val curCount = Ref.IntRef()
        val mapStatus = ArrayList<OpenAdsCheckLoadedItem>()
        val maxCount = items.size

        val request = AdRequest.Builder().build()
        val breakAds = Ref.BooleanRef()
        val maxBidPriorityValue = items.maxByOrNull { it.priority }?.priority ?: 0
        // Status entries are added in descending priority, each just before its own load starts;
        // with an empty list no load starts.
        items.sortedWith(compareByDescending { it.priority }).forEach { item ->
            mapStatus.add(OpenAdsCheckLoadedItem(item.idAds, false, false, item.priority))
            val loadTime = System.currentTimeMillis()
            AppOpenAd.load(context,
                item.idAds,
                request,
                AppOpenLoadCallback3(
                    curCount,
                    mapStatus,
                    maxCount,
                    this,
                    breakAds,
                    callbackAds,
                    callbackState,
                    item,
                    scope,
                    adNetwork,
                    requestTime,
                    script,
                    loadTime,
                    from,
                    maxBidPriorityValue,
                ))
        }
    }

    // Reports "loaded" once no higher-priority ad is still loading and an ad at or above this priority loaded.
    fun notifyIfAnyLoaded(
        mapStatus: ArrayList<OpenAdsCheckLoadedItem>,
        breakAds: Ref.BooleanRef,
        callbackAds: (String) -> Unit,
        callbackState: AdsStateListener?,
        item: OpenAdsItemDetails,
    ) {
        // Any higher-priority entry whose isLoaded is still false means this call must wait. Equal
        // priorities do not block.
        val isHighPriorityLoading =
            mapStatus.any { !it.isLoaded && it.priority > item.priority }

        if (!isHighPriorityLoading) {
            // After sorting, every entry that outranks this item sits before its index, so the
            // filtered prefix holds this item plus all entries ahead of it.
            mapStatus.sortWith(compareByDescending { it.priority })
            val finallyFallLoad = mapStatus.run {
                // The entry is matched on both id and priority. If none matches, index is -1, the
                // prefix is empty and nothing is reported.
                val index = indexOfFirst {
                    val result =
                        it.openAdId == item.idAds
                                && it.priority == item.priority
                    result
                }
                filterIndexed { i, _ ->
                    i <= index
                }
            }.any {
                // For example, with A(5), B(3) and C(1): B succeeds after A finished without
                // success. No higher entry is pending, the prefix is A and B, and B succeeded, so
                // "loaded" is reported. Had A still been pending, B's call would report nothing.
                it.isLoaded
                        && it.isLoadedSuccess
            }
            if (finallyFallLoad) {
                // Loading counts as finished once a qualifying ad exists, even while
                // lower-priority loads are still running.
                isFailed = false
                // breakAds lets only the first callback to get here report, however many qualify.
                if (!breakAds.element) {
                    breakAds.element = true
                    callbackAds.invoke("loaded")
                    callbackState?.onCompleted()
                }
            }
        }
    }

    /**
     * One step of the sequential chain: it takes the next item from the shared iterator and loads
     * it, or ends with "load_fail" when none is left. AdsRetryListener holds the same iterator, so
     * any continuation through it resumes after this item.
     */
    override fun loadNextAd(
        head: Iterator<OpenAdsItemDetails>,
        request: AdRequest,
        callbackState: AdsStateListener?,
        scope: String,
        adNetwork: String,
        requestTime: Long,
        script: AdsScriptName,
        callbackAds: (String) -> Unit,
        highestBidPriority: Int,
        from: String,
    ) {
        if (head.hasNext()) {
            val context = mContext.get()
            // A lost context ends the chain and clears isFailed, so later loads are not blocked.
            if (context == null) {
                isFailed = false
                callbackState?.onResult(false)
                callbackAds.invoke("context null")
                AppLogger.logDebugIfEnabled("AppOpenADMANAGER context null")
                return
            }
            val item = head.next()
            // A cached entry of the same priority makes this item skip. For example, with 5, 3, 1
            // and a cached 3, reaching 3 moves straight on to 1. The skip passes 0 as
            // highestBidPriority, and each skipped item adds one nested call.
            val isExistAds = listeners.any {
                it.priority == item.priority
            }
            if (isExistAds) {
                loadNextAd(
                    head,
                    request,
                    callbackState,
                    scope,
                    adNetwork,
                    requestTime,
                    script,
                    callbackAds,
                    0,
                    from,
                )
                return
            }

            val listenerCallback = AdsRetryListener(
                callbackState,
                callbackAds,
                this@AppOpenManager,
                head,
                request,
                scope,
                adNetwork,
                requestTime,
                script,
                from,
            )
            val loadTime = System.currentTimeMillis()
            AppOpenAd.load(
                context,
                item.idAds,
                request,
                AppOpenLoadCallback(
                    this@AppOpenManager,
                    listenerCallback,
                    item,
                    scope,
                    adNetwork,
                    requestTime,
                    script,
                    loadTime,
                    from,
                    highestBidPriority,
                ),
            )
            return
        }
        // With the iterator exhausted, isFailed is cleared and both callbacks report failure; an
        // empty item list gets here at once.
        isFailed = false
        callbackAds.invoke("load_fail")
        callbackState?.onResult(false)
    }

    /**
     * Loads the priority-0 default unit. Unlike the bid paths it is guarded by isAdsShowing
     * instead of isFailed, and it gives up without any callback when a default load is running or
     * a default ad is cached.
     */
    fun loadDefaultAds(
        adsId: String,
        trackingScreen: String,
        callbackState: AdsStateListener?,
    ) {
        AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadDefaultAds start load ad")
        val context = mContext.get()
        if (context == null) {
            callbackState?.onResult(false)
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER context null")
            return
        }

        AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadDefaultAds step1")

        val adNetwork: String
        if (adsId.isBlank()) {
            adNetwork = "unknown"
        } else {
            this.adId = adsId
            adNetwork = AdsName.AD_MANAGER.value
        }
        val requestTime = System.currentTimeMillis()
        if (!IkmSdkUtils.canRequestAds()) {
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER IsPurchase")
            callbackState?.onResult(false)
            return
        }

        AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadDefaultAds step2")

        if (adsId.isBlank()) {
            callbackState?.onResult(false)
            return
        }

        // A default load already in flight returns with no callback, so callbackState may never
        // hear back.
        if (isAdsShowing) {
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadDefaultAds isLoading")
            return
        }

        removeExpiredItems()

        // A fresh cached priority-0 entry also returns without calling callbackState.
        val isExistAds = listeners.any {
            it.priority == 0
        }
        if (isExistAds) {
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadDefaultAds ad exist")
            return
        }

        // Set before the load starts, so overlapping calls to this method are skipped.
        isAdsShowing = true
        var shortAdsId: Any = ""
        runCatching {
            // Only the text after the last slash is logged; for example, a/b/c gives c. If the
            // split fails, runCatching leaves the value empty.
            shortAdsId = this.adId.split("/").last()
        }
        AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadDefaultAds Will load ad,adsId=$shortAdsId")


        AnalyticsTracker.trackEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adNetwork,
            requestTime,
            AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL.value,
        )

        val loadTime = System.currentTimeMillis()
        // DefaultAppOpenCallback receives the untrimmed adsId and this manager; only the request
        // uses the trimmed id.
        val loadCallback = DefaultAppOpenCallback(
            this,
            callbackState,
            trackingScreen,
            adNetwork,
            requestTime,
            loadTime,
            adsId,
        )
        val req = AdRequest.Builder().build()

        AppOpenAd
            .load(
                context,
                adsId.trim(),
                req,
                loadCallback,
            )
    }


    companion object {
        // The load callbacks' calls on the manager: the load flag, the priority flag and the
        // default-load guard (isAdsShowing) they clear, the context and the parallel batch check.
        fun clearLoadingFlag(manager: AppOpenManager) = manager.clearLoadingFlag()
        /**
         * Makes the same call as clearLoadingFlag under another name.
         */
        fun completeParallelLoad(manager: AppOpenManager) = manager.clearLoadingFlag()
        fun ignoreDefaultPriorityFalse(manager: AppOpenManager) = manager.verify()
        fun retryAds(manager: AppOpenManager) = manager.setAdsShowing(false)
        /**
         * Makes the same call as retryAds.
         */
        fun reloadAds(manager: AppOpenManager) = manager.setAdsShowing(false)
        fun getContextRef(manager: AppOpenManager): WeakReference<Context> = manager.contextRef
        fun displayLoadedAd(
            mapStatus: ArrayList<OpenAdsCheckLoadedItem>, manager: AppOpenManager, breakAds: Ref.BooleanRef,
            callbackAds: (String) -> Unit, callbackState: AdsStateListener?, item: OpenAdsItemDetails
        ) = manager.notifyIfAnyLoaded(mapStatus, breakAds, callbackAds, callbackState, item)

        /**
         * An in-app bid load (OpenAdInAppLoader): the BID1 script loads the bid units in
         * parallel, any other one after another.
         */
        fun loadAdsBidFromInapp(
            adId: String, context: AppOpenManager, trackingScreen: String, cacheable: Boolean,
            priorityListBid: List<OpenAdsItemDetails>, wrapperPosAd: AdsStateListener?,
            adsScriptName: AdsScriptName, showLoadingDialogCallback: (String) -> Unit
        ) {
            // The parameter named context is the AppOpenManager the load runs on, not an Android
            // Context.
            if (adsScriptName == AdsScriptName.OPEN_ADMANAGER_INAPP_BID1) {
                context.loadAdsParallelFromInapp(adId, trackingScreen, cacheable, priorityListBid, wrapperPosAd, adsScriptName, showLoadingDialogCallback)
            } else {
                context.loadAdsSequentialFromInapp(adId, trackingScreen, cacheable, priorityListBid, wrapperPosAd, adsScriptName, showLoadingDialogCallback)
            }
        }
    }
}
