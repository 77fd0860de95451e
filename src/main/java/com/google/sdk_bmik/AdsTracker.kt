package com.google.sdk_bmik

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
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import ads.core.SdkApplication.Holder as SdkContextHolder
import ads.core.CoreController as SdkDataRepository
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Builds on NativeAdCache for loadedAds, adsList, isLoading, coroutineScope, markAdShown and
 * hasLoadedAdsForPriority, none of which are declared here. Every load and show below reads or
 * writes that shared state, and all SDK requests are sent from coroutines on Dispatchers.Main.
 */
class AdsTracker : NativeAdCache() {
    // Native ad kept for the exit screen, used when no cached ad is available.
    @JvmField
    var exitNativeAd: Pair<NativeAd, Long>? = null

    /** Set when NativeAdsController first asks for the bid floors; later loads take the single unit. */
    var isBidRequested = false
    /**
     * loadAds reads this before it fetches floors: while true it skips the bid-floor fetch
     * entirely and makes a single request through loadNativeAds3.
     */
    val isBidFetched: Boolean
        get() = isBidRequested

    /** The mediation floors load in parallel under the parallel loader's own flag. */
    private var isParallelLoading = false
    /**
     * loadAds checks this so that it does not start a second mediation batch while
     * fetchAdsParallel still has floors outstanding. The flag drops only when every floor in the
     * batch has reported or the batch threw.
     */
    private val isMediationLoading: Boolean
        get() = isParallelLoading

    /** The preloaded ad NativeAdsController checks before it preloads again. */
    var cachedAd: Pair<NativeAd, Long>?
        get() = exitNativeAd
        set(value) {
            // Writes straight through to exitNativeAd, so cachedAd and exitNativeAd are one slot.
            // The Long is the System.currentTimeMillis() value that loadExitNativeAds stores when
            // the ad arrives.
            exitNativeAd = value
        }

    // The names NativeAdsController and its load callbacks call the loads and shows below by.
    fun loadMediationAds(
        context: Context, adsListener: AdsEventListener, adLoadListener: AdLoadListener?,
        adsDetail: AdsDetail, screen: String, trackingScreen: String
    ) = loadAds(context, adsListener, adLoadListener, adsDetail, screen, trackingScreen)

    /**
     * Forwards to loadCustomNativeAds with the arguments reordered, so each call sends one request
     * for the AdsDetail unit whatever is already cached.
     */
    fun loadBannerAds(
        context: Context, screen: String, adsDetail: AdsDetail, adsListener: AdsEventListener?,
        adLoadListener: AdLoadListener?
    ) = loadCustomNativeAds(context, screen, adsDetail, adsListener, adLoadListener)

    /** The native preloader's form of the custom native load. */
    fun loadAds(
        activity: Context, screen: String, adsDetail: AdsDetail, adsListener: AdsEventListener?, loadListener: AdLoadListener?
    ) = loadCustomNativeAds(activity, screen, adsDetail, adsListener, loadListener)

    /** The custom-layout backup's names for the backup load. */
    fun load(context: Context, adsListener: AdsEventListener?, adLoadListener: AdLoadListener?) =
        loadBackupAds(context, adsListener, adLoadListener)

    /**
     * Same as load: both end in loadDefaultAd by way of loadBackupAds.
     */
    fun loadAd(context: Context, adsListener: AdsEventListener?, adLoadListener: AdLoadListener?) =
        loadBackupAds(context, adsListener, adLoadListener)

    /**
     * Loads only when the repository's other-native config names AdMob. For any other network,
     * nothing is requested and neither listener hears anything.
     */
    fun loadBackupAds(context: Context, adsListener: AdsEventListener?, adLoadListener: AdLoadListener?) =
        loadDefaultAd(context, adsListener, adLoadListener)

    /**
     * The ad goes into exitNativeAd, not into loadedAds, so only showNativeExitAd can pick it up.
     */
    fun preloadAds(
        activity: Activity, screen: String, adsDetail: AdsDetail, adsListener: AdsEventListener?,
        adLoadListener: AdLoadListener?
    ) = loadExitNativeAds(activity, screen, adsDetail, adsListener, adLoadListener)

    /**
     * Renders through showNativeAds, which inflates a layout chosen by layoutType and places the
     * ad in the FrameLayout found inside group.
     */
    fun showNativeAd(
        activity: Context, group: ViewGroup?, screen: String, trackingScreen: String, layoutType: AdsLayoutType,
        adsDetail: AdsDetail, adsListener: AdsEventListener, mAdsListener: AdLoadListener
    ) = showNativeAds(activity, group, screen, trackingScreen, layoutType, adsDetail, adsListener, mAdsListener)

    /**
     * Renders through showCustomNativeAds, which puts the ad view directly into group instead of
     * into an inner container.
     */
    fun showNativeBannerAd(
        activity: Context, group: ViewGroup?, screen: String, trackingScreen: String, layoutType: AdsLayoutType,
        adsDetail: AdsDetail, adsListener: AdsEventListener, mAdsListener: AdLoadListener
    ) = showCustomNativeAds(activity, group, screen, trackingScreen, layoutType, adsDetail, adsListener, mAdsListener)

    /**
     * Renders through showWidgetAds, which wraps the caller's IkmWidgetAdLayout in a new
     * NativeAdView instead of inflating a layout.
     */
    fun showCustomLayoutAd(
        activity: Context, group: ViewGroup?, screen: String, trackingScreen: String, adView: IkmWidgetAdLayout,
        adsDetail: AdsDetail, adsListener: AdsEventListener, mAdsListener: AdLoadListener
    ) = showWidgetAds(activity, group, screen, trackingScreen, adView, adsDetail, adsListener, mAdsListener)

    /**
     * Shows a cached ad through showNativeAds, the same path as showNativeAd; a request goes out
     * only as that method's follow-up load.
     */
    fun loadNativeAdmob(
        activity: Context, viewContain: ViewGroup?, screenName: String, trackingScreen: String,
        layoutType: AdsLayoutType, adsDetail: AdsDetail, listenerAds: AdsEventListener, callback: AdLoadListener
    ) = showNativeAds(activity, viewContain, screenName, trackingScreen, layoutType, adsDetail, listenerAds, callback)

    /**
     * Same path as showCustomLayoutAd.
     */
    fun showAdsInLayout(
        activity: Context, group: ViewGroup?, screen: String, trackingScreen: String, adView: IkmWidgetAdLayout,
        adsDetail: AdsDetail, adsListener: AdsEventListener, mAdsListener: AdLoadListener
    ) = showWidgetAds(activity, group, screen, trackingScreen, adView, adsDetail, adsListener, mAdsListener)

    /**
     * The reload flag chooses the source: true takes the best cached entry, false takes the entry
     * held by tempView.adObject.
     */
    fun showAdsWithAdView(
        activity: Context, viewContainer: ViewGroup?, screen: String, adsDetail: AdsDetail, adsLayout: IkmWidgetAdLayout,
        listener: AdsEventListener, onReload: AdLoadListener, tempView: IkmNativeAdView, reload: Boolean
    ) = showAdsFromAdView(activity, viewContainer, screen, adsDetail, adsLayout, listener, onReload, tempView, reload)

    /**
     * Shows through showNativeExitAd, which prefers a cached entry and falls back to exitNativeAd.
     */
    fun showLayoutAd(activity: Activity, group: ViewGroup?, layoutType: AdsLayoutType, mAdsListener: AdLoadListener) =
        showNativeExitAd(activity, group, layoutType, mAdsListener)

    /**
     * Sends one request for the unit that AdUnitIdUtils resolves from ikmNativeAd, unless two or
     * more priority-0 entries are already loaded. In that case it reports onAdLoaded(false) at
     * once and sends nothing. A delivered ad is stored in loadedAds as a priority-0 entry, and a
     * failure reaches both listeners. Example: with one loaded priority-0 entry a second request
     * goes out; with two, the call returns before building a loader.
     */
    fun loadNativeAds3(
        context: Context,
        nameScreen: String,
        ikmNativeAd: AdsDetail,
        ikmAdListener: AdsEventListener?,
        adLoadListener: AdLoadListener?
    ) {
        var isHasAdsLoaded: BaseLoadedAdsDto? = null
        // Counts only usable priority-0 entries; entries from the floor loaders with other
        // priorities do not count toward the limit.
        val allAdsLoaded = this.loadedAds.filter { it.isLoaded && it.loadedAd != null && it.priority == 0 }

        // A size of exactly 1 still loads, so up to two priority-0 entries can build up from this
        // method alone.
        if (allAdsLoaded.size > 1) {
            adLoadListener?.onAdLoaded(false)
            return
        }
        // Delivered once; cleared after the first ad arrives.
        var callbackLoaded: ((NativeAd) -> Unit)? = { unifiedNativeAd ->
            val adsItemAdsLoad = BaseLoadedAdsDto()
            adsItemAdsLoad.isLoaded = true
            adsItemAdsLoad.loadedAd = unifiedNativeAd
            adsItemAdsLoad.adId = AdUnitIdUtils.getAdUnitId(ikmNativeAd)
            adsItemAdsLoad.priority = 0
            isHasAdsLoaded = adsItemAdsLoad
            this.loadedAds.add(adsItemAdsLoad)
            adLoadListener?.onAdLoaded(false)
        }

        // The unit id is resolved again inside the success callback, so the stored adId matches
        // the unit that was requested.
        val adLoaderBuilder = AdLoader.Builder(context, AdUnitIdUtils.getAdUnitId(ikmNativeAd))
        // The SDK hands the NativeAd to this lambda. onAdLoaded in the AdListener below only
        // forwards the event and adds nothing to loadedAds.
        adLoaderBuilder.forNativeAd { unifiedNativeAd ->
            callbackLoaded?.invoke(unifiedNativeAd)
            callbackLoaded = null
        }
        // Video assets start muted. loadExitNativeAds is the only loader in this class that sets
        // startMuted to false.
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        adLoaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
        // Used only in the failure log, to report how many milliseconds the request took.
        val startTime = System.currentTimeMillis()
        // Every SDK event goes to ikmAdListener. Only a failure also reaches adLoadListener,
        // because success is reported from the forNativeAd lambda instead.
        val adLoader = adLoaderBuilder.withAdListener(object : AdListener() {
            override fun onAdClicked() {
                ikmAdListener?.onAdClicked()
            }

            override fun onAdClosed() {
                ikmAdListener?.onAdClosed()
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                ikmAdListener?.onAdFailedToLoad(p0)
                AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob loadAds loadError:${p0.message}, time=${System.currentTimeMillis() - startTime}")
                adLoadListener?.onAdFailedToLoad(false)
            }

            override fun onAdImpression() {
                ikmAdListener?.onAdImpression()
            }

            override fun onAdLoaded() {
                ikmAdListener?.onAdLoaded()
            }

            override fun onAdOpened() {
                ikmAdListener?.onAdOpened()
            }

            override fun onAdSwipeGestureClicked() {
                ikmAdListener?.onAdSwipeGestureClicked()
            }
        }).build()

        // The request is sent from a coroutine on the main dispatcher, so this method returns
        // before loading has started and all results arrive through the callbacks.
        coroutineScope.launch(Dispatchers.Main) {
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Checks loadedAds, not adsList, so it can be true while getBestLoadedAd still finds nothing.
     */
    fun hasLoadedAd(): Boolean {
        return this.loadedAds.any { it.isLoaded && it.loadedAd != null } == true
    }

    /**
     * Removes entries whose isLoaded is false from adsList in place, sorts the rest by ascending
     * priority, then returns the first usable entry targeted "high", else the first usable entry.
     * Example: entries with priority 2 (target "high") and priority 0 (no target) sort to 0 then
     * 2, and the priority-2 entry is returned because the "high" check runs first. Returns null
     * when no entry is loaded with a non-null ad.
     */
    fun getBestLoadedAd(): BaseLoadedAdsDto? {
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob getAdSize :" + adsList.size)
        // Entries that are still loading leave the list here. Only the isLoaded flag is tested at
        // this step; a null loadedAd is filtered later, at selection.
        adsList.removeAll(adsList.filter { !it.isLoaded }.toSet())
        // Any exception from sorting is swallowed, and the list keeps the order it had before.
        runCatching {
            val sortedAds = adsList
            if (sortedAds.size > 1) {
                sortedAds.sortWith(compareBy { it.priority })
            }
        }
        // Prefer an ad targeted as "high", else any loaded ad.
        return adsList.firstOrNull { it.isLoaded && it.loadedAd != null && it.adsTarget == "high" }
            ?: adsList.firstOrNull { it.isLoaded && it.loadedAd != null }
    }

    /**
     * Runs two independent steps. First, unless a mediation batch is in flight, it either logs
     * that a "mediation" entry is ready or asks the repository for the mediation config and loads
     * its banner idAds as a one-floor parallel batch. Second, it loads natives: a single request
     * when isBidFetched, otherwise a waterfall over the repository's bid floors, falling back to a
     * single request when that list is null or empty. trackingScreen reaches fetchAdsSequent in
     * its adId slot, where it appears only in a log line.
     */
    fun loadAds(
        activity: Context,
        adsListener: AdsEventListener,
        adLoadListener: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String
    ) {
        // Skipping here does not skip the native load below; both steps run on each call.
        if (!isMediationLoading) {
            val mediationAd = this.loadedAds.firstOrNull {
                it.isLoaded && it.loadedAd != null && it.adsName == "mediation"
            }
            if (mediationAd != null) {
                AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob : loadMediationAds is ready")
            } else {
                var mediationFloors: ArrayList<AdsFloorDetail>? = null
                // mediationFloors stays null when the dto, its banner or idAds is null, or when
                // idAds is blank. In that case no mediation request is made and no listener hears
                // about it.
                SdkDataRepository.getInstance().getMediationDto { floors ->
                    mediationFloors = floors?.banner?.idAds?.takeIf { it.isNotBlank() }?.let { arrayListOf(AdsFloorDetail(it)) }
                    mediationFloors?.let { fetchAdsParallel(activity, "mediation", adsListener, it, null) }
                }
            }
        } else {
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob : loadMediationAds is loading")
        }
        // The return keeps the bid-floor fetch below from also running, so one call starts at most
        // one native route.
        if (isBidFetched) {
            loadNativeAds3(activity, screen, adsDetail, adsListener, adLoadListener)
            return
        }
        // The result arrives in a callback, so the waterfall or single load starts only after the
        // repository answers.
        SdkDataRepository.getInstance().getBannerBidAds { bidFloors ->
            if (bidFloors?.natives.isNullOrEmpty()) {
                loadNativeAds3(activity, screen, adsDetail, adsListener, adLoadListener)
            } else {
                // Reached only when natives is non-null and non-empty, so both non-null assertions
                // hold. The list is copied into a new ArrayList before the waterfall sorts it.
                fetchAdsSequent(activity, screen, adsListener, ArrayList(bidFloors!!.natives!!), trackingScreen, adLoadListener)
            }
        }
    }

    /**
     * Tries one floor of the waterfall. If hasLoadedAdsForPriority reports an ad for
     * item.priority, it calls stop.onAdLoaded(false) without a request. Otherwise it requests
     * item.idAds: a delivered ad is stored with the floor's id and priority and reported through
     * stop.onAdLoaded, and a failure calls stop.onAdFailedToLoad. Both outcomes clear isLoading.
     * stop is the continuation that fetchAdsSequent uses to move to the next floor.
     */
    fun loadAdsNext3(
        context: Context,
        item: AdsFloorDetail,
        stop: AdLoadListener,
        ikmAdListener: AdsEventListener?
    ) {
        // An already-filled priority counts as success, so the waterfall ends here instead of
        // requesting a duplicate.
        if (hasLoadedAdsForPriority(item.priority)) {
            stop.onAdLoaded(false)
            return
        }

        val adLoaderBuilder = AdLoader.Builder(context, item.idAds)
        // Nothing here is tagged "mediation", so these entries never satisfy the ready check in
        // loadAds or hasMediationAd.
        var callbackLoaded: ((NativeAd) -> Unit)? = { unifiedNativeAd ->
            isLoading = false
            val adsItemAdsLoad = BaseLoadedAdsDto()
            adsItemAdsLoad.isLoaded = true
            adsItemAdsLoad.loadedAd = unifiedNativeAd
            adsItemAdsLoad.adId = item.idAds
            adsItemAdsLoad.priority = item.priority
            this.loadedAds.add(adsItemAdsLoad)
            stop.onAdLoaded(false)
        }
        adLoaderBuilder.forNativeAd { unifiedNativeAd ->
            callbackLoaded?.invoke(unifiedNativeAd)
            callbackLoaded = null
        }
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        adLoaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
        // Nulled after the first call, so a single floor cannot advance fetchAdsSequent to the
        // next floor twice.
        var callbackFailed: (() -> Unit)? = {
            stop.onAdFailedToLoad(false)
        }
        val startTime = System.currentTimeMillis()
        val adLoader = adLoaderBuilder.withAdListener(object : AdListener() {

            override fun onAdClicked() {
                ikmAdListener?.onAdClicked()
            }

            override fun onAdClosed() {
                ikmAdListener?.onAdClosed()
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                ikmAdListener?.onAdFailedToLoad(p0)
                AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob loadAds loadError: ${p0.message},id:${item.idAds}, time=${System.currentTimeMillis() - startTime}")
                // Cleared before stop is called, so a next floor started from stop runs with
                // isLoading false until fetchAdsSequent's final listener sets nothing again.
                isLoading = false
                callbackFailed?.invoke()
                callbackFailed = null
            }

            override fun onAdImpression() {
                ikmAdListener?.onAdImpression()
            }

            override fun onAdLoaded() {
                ikmAdListener?.onAdLoaded()
            }

            override fun onAdOpened() {
                ikmAdListener?.onAdOpened()
            }

            override fun onAdSwipeGestureClicked() {
                ikmAdListener?.onAdSwipeGestureClicked()
            }
        }).build()

        // As in the other loaders, the request is dispatched on Main and results come back only
        // through the callbacks above.
        coroutineScope.launch(Dispatchers.Main) {
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Sends one request per floor without waiting for any reply, and counts completions in
     * finishedCount. When the count reaches the list size, both loading flags clear. Each success
     * adds a "mediation" entry and calls onAdLoaded. A failure is reported only when the last
     * floor finishes and hasLoadedAd() finds nothing at all. Example: three floors where one is
     * skipped, one loads and one fails: the count reaches 3, onAdLoaded fired once, and no failure
     * is reported.
     */
    fun fetchAdsParallel(
        context: Context,
        nameScreen: String,
        ikmAdListener: AdsEventListener?,
        listLoad: ArrayList<AdsFloorDetail>,
        adLoadListener: AdLoadListener?
    ) {
        try {
            // One counter is shared by every floor's callbacks. Successes, failures and skipped
            // floors all add one to it.
            var finishedCount = 0
            isLoading = true
            isParallelLoading = true
            // Captured before the loop, so the finish test compares against the original number of
            // floors, including any that are skipped.
            val itemAdSize = listLoad.size

            AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob fetAdsParallel: start load ads $nameScreen, itemAdSize=$itemAdSize")

            // Sorting fixes only the order in which requests go out; replies can still arrive in
            // any order.
            listLoad.sortedWith(compareBy { it.priority }).forEach { item ->
                val adLoaderBuilder = AdLoader.Builder(context, item.idAds)
                var callbackLoaded: ((NativeAd) -> Unit)? = { nativeAd ->
                    finishedCount++
                    val adsItemAdsLoad = BaseLoadedAdsDto()
                    adsItemAdsLoad.isLoaded = true
                    adsItemAdsLoad.loadedAd = nativeAd
                    adsItemAdsLoad.adId = item.idAds
                    adsItemAdsLoad.priority = item.priority
                    adsItemAdsLoad.adsName = "mediation"
                    this.loadedAds.add(adsItemAdsLoad)
                    if (finishedCount >= itemAdSize) {
                        isLoading = false
                        isParallelLoading = false
                    }
                    adLoadListener?.onAdLoaded(false)
                }
                adLoaderBuilder.forNativeAd { unifiedNativeAd ->
                    callbackLoaded?.invoke(unifiedNativeAd)
                    callbackLoaded = null
                }
                val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                adLoaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
                // Also used for skipped floors, so a floor whose priority is already filled still
                // counts toward itemAdSize.
                var callbackFailed: (() -> Unit)? = {
                    finishedCount++
                    if (finishedCount >= itemAdSize) {
                        AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob fetAdsParallel: loadDone $nameScreen")
                        isLoading = false
                        isParallelLoading = false
                        // Checks loadedAds as a whole, so an entry from any earlier load is enough
                        // to suppress the failure report.
                        if (!hasLoadedAd()) {
                            adLoadListener?.onAdFailedToLoad(false)
                        }
                    }
                }
                // No loader is built for this floor; counting it at once keeps the batch total
                // reachable.
                if (hasLoadedAdsForPriority(item.priority)) {
                    callbackFailed?.invoke()
                    callbackFailed = null
                    // Works as continue: the loop moves on to the next floor.
                    return@forEach
                }
                val startTime = System.currentTimeMillis()
                val adLoader = adLoaderBuilder.withAdListener(object : AdListener() {
                    override fun onAdClicked() {
                        ikmAdListener?.onAdClicked()
                    }

                    override fun onAdClosed() {
                        ikmAdListener?.onAdClosed()
                    }

                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        ikmAdListener?.onAdFailedToLoad(p0)
                        AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob loadAds loadError:${p0.message},id:${item.idAds}, time=${System.currentTimeMillis() - startTime}")
                        callbackFailed?.invoke()
                        callbackFailed = null
                    }

                    override fun onAdImpression() {
                        ikmAdListener?.onAdImpression()
                    }

                    override fun onAdLoaded() {
                        ikmAdListener?.onAdLoaded()
                    }

                    override fun onAdOpened() {
                        ikmAdListener?.onAdOpened()
                    }

                    override fun onAdSwipeGestureClicked() {
                        ikmAdListener?.onAdSwipeGestureClicked()
                    }
                }).build()

                // Requests go out in sorted order but run concurrently, one coroutine each.
                coroutineScope.launch(Dispatchers.Main) {
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while building or sending requests clears both flags and sends
            // the failure through AdsCallbackInvoker instead of calling the listener directly.
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob fetAdsParallel: Exception")
            isLoading = false
            isParallelLoading = false
            adLoadListener?.let { AdsCallbackInvoker.notifyLoadFailed(it) }
        }
    }

    /**
     * Runs a waterfall: floors are sorted by ascending priority and tried one at a time through
     * loadAdsNext3. Each failure advances the shared iterator, and the first success or the last
     * failure ends the run through sequentListener, which clears isLoading and relays to
     * adLoadListener. Example: floors with priorities 2, 0 and 1 are tried as 0, 1, 2; if 0 fails
     * and 1 loads, 2 is never requested and onAdLoaded fires once. adId appears only in a log
     * line.
     */
    fun fetchAdsSequent(
        context: Context,
        nameScreen: String,
        ikmAdsListener: AdsEventListener?,
        floorList: ArrayList<AdsFloorDetail>,
        adId: String,
        adLoadListener: AdLoadListener?
    ) {
        try {
            isLoading = true
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob fetAdsSequent: start load ads $nameScreen")
            // The iterator is shared by every step of the chain, and it alone decides which floor
            // comes next.
            val floorIterator = floorList.sortedWith(compareBy { it.priority }).iterator()
            // The single exit point of the waterfall, so isLoading is cleared exactly where the
            // caller is told the outcome.
            val sequentListener = object : AdLoadListener {
                override fun onAdLoaded(isReload: Boolean) {
                    isLoading = false
                    adLoadListener?.onAdLoaded(isReload)
                }

                override fun onAdFailedToLoad(isReload: Boolean) {
                    isLoading = false
                    adLoadListener?.onAdFailedToLoad(isReload)
                }
            }
            if (floorIterator.hasNext()) {
                // Each failed floor moves on to the next one until the list is used up.
                loadAdsNext3(context, floorIterator.next(), object : AdLoadListener {
                    override fun onAdLoaded(isReload: Boolean) {
                        sequentListener.onAdLoaded(isReload)
                    }

                    override fun onAdFailedToLoad(isReload: Boolean) {
                        if (floorIterator.hasNext()) {
                            AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob fetAdsSequent loadAds next $nameScreen, $adId")
                            // Passes this same anonymous listener along, so each later floor
                            // reports back into the same chain and iterator.
                            loadAdsNext3(context, floorIterator.next(), this, ikmAdsListener)
                        } else {
                            sequentListener.onAdFailedToLoad(isReload)
                        }
                    }
                }, ikmAdsListener)
            } else {
                // An empty floor list fails at once with isReload false, without any request.
                sequentListener.onAdFailedToLoad(false)
            }
        } catch (e: Exception) {
            // Only exceptions thrown while starting the first floor land here; later floors run
            // inside SDK callbacks.
            isLoading = false
            adLoadListener?.let { AdsCallbackInvoker.notifyLoadFailed(it) }
            e.printStackTrace()
        }
    }

    /**
     * Fills an inflated layout whose asset views carry the R.id names below, and routes paid
     * events through trackPaidImpressionA under adId. The headline is always set. Body,
     * call-to-action and icon are hidden when the ad lacks them and shown when present, and text
     * is written only when the view is a TextView. setNativeAd comes after the asset views are
     * registered, and the call-to-action view then also becomes the click-confirming view.
     */
    fun bindNativeAdView(mNativeAd: NativeAd, adView: NativeAdView, adId: String) {
        mNativeAd.setOnPaidEventListener {
            trackPaidImpressionA(adId, mNativeAd, it)
        }
        // Locate the asset views and register them with the ad view.
        adView.mediaView =
            adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        // The headline view is never hidden; a view that is not a TextView is registered but left
        // blank.
        if (adView.headlineView is TextView) {
            (adView.headlineView as TextView).text = mNativeAd.headline
        }

        if (mNativeAd.body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            if (adView.bodyView is TextView) {
                (adView.bodyView as TextView).text = mNativeAd.body
            }
        }

        if (mNativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.GONE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            if (adView.callToActionView is TextView) {
                (adView.callToActionView as TextView).text = mNativeAd.callToAction
            }
        }

        // The drawable is set before the view is made visible, so an empty icon view never
        // appears.
        if (mNativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            if (adView.iconView is ImageView) {
                (adView.iconView as ImageView).setImageDrawable(mNativeAd.icon?.drawable)
            }
            adView.iconView?.visibility = View.VISIBLE
        }

        // Registers the filled-in asset views with the ad, so this must run after every view
        // assignment above.
        adView.setNativeAd(mNativeAd)

        // Makes the call-to-action view the one the SDK uses to confirm clicks. When the layout
        // has no call-to-action view, this step is skipped.
        if (adView.callToActionView != null) {
            adView.setClickConfirmingView(adView.callToActionView)
        }
        mNativeAd.mediaContent?.videoController?.hasVideoContent()
    }

    /**
     * Checks run in order: a null group fails with no reload; an empty adsList or no usable best
     * entry fails and then reloads. Otherwise it inflates the layout that layoutType selects,
     * binds the ad into it, places it in the FrameLayout found inside group, passes the entry to
     * markAdShown, reports success and starts a follow-up load. Returns the entry it rendered, or
     * null on any failure.
     */
    fun showNativeAds(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        adsDetail: AdsDetail,
        adsListener: AdsEventListener,
        mAdsListener: AdLoadListener
    ): BaseLoadedAdsDto? {
        val onShowFailed: () -> Unit = { mAdsListener.onAdFailedToLoad(false) }
        val onShowSuccess: () -> Unit = { mAdsListener.onAdLoaded(false) }
        var adView: NativeAdView? = null
        // No reload on this path, unlike the two checks that follow.
        if (group == null) {
            onShowFailed()
            return null
        }
        if (adsList.isEmpty()) {
            onShowFailed()
            // The reload passes a null load listener and screen as both screen names, so its
            // outcome never reaches mAdsListener.
            loadAds(activity, adsListener, null, adsDetail, screen, screen)
            return null
        }
        val loadedDto = getBestLoadedAd()
        if (loadedDto == null) {
            onShowFailed()
            loadAds(activity, adsListener, null, adsDetail, screen, screen)
            return null
        }
        // Each listed layoutType maps to its own layout resource, and every other type takes the
        // final one.
        val layoutId = when (layoutType) {
            AdsLayoutType.NORMAL_LAYOUT -> 2131558551
            AdsLayoutType.CUSTOM_MINI_LAYOUT -> 2131558556
            AdsLayoutType.CUSTOM_BOTTOM -> 2131558552
            AdsLayoutType.CUSTOM_MEDIUM -> 2131558555
            else -> 2131558557
        }
        // Inflated without a parent so it can be attached to the container found below; a root of
        // another type gives null through the safe cast.
        adView = LayoutInflater.from(activity).inflate(layoutId, null, false) as? NativeAdView
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob showNativeAds,p=" + loadedDto.priority)
        if (adView != null) {
            val loadedAd = loadedDto.loadedAd as NativeAd?
            if (loadedAd != null) {
                // An entry without an adId is tracked with an empty unit id in paid reports.
                bindNativeAdView(loadedAd, adView, loadedDto.adId ?: "")
            }
            // The ad goes into a FrameLayout looked up by id inside group. If group has none, the
            // view is bound but not attached.
            val container: ViewGroup? = group.findViewById<FrameLayout>(2131362970)
            container?.removeAllViews()
            container?.addView(adView)
        }
        markAdShown(loadedDto)
        onShowSuccess()
        // The follow-up load refills the cache for the next show, with the same null listener and
        // screen arguments as the failure paths.
        loadAds(activity, adsListener, null, adsDetail, screen, screen)
        return loadedDto
    }

    /** The native preload's name for the single custom native load. */
    fun loadCustomNativeAds3(
        context: Context, screen: String, adsDetail: AdsDetail, adsListener: AdsEventListener?, adLoadListener: AdLoadListener?
    ) = loadCustomNativeAds(context, screen, adsDetail, adsListener, adLoadListener)

    /** NativeFloorLoadCallback's names: its single loads, the loaded ads, the floor fetches. */
    fun loadDefaultAds(
        context: Context, screen: String, adsDetail: AdsDetail, adsListener: AdsEventListener?, adLoadListener: AdLoadListener?
    ) = loadCustomNativeAds(context, screen, adsDetail, adsListener, adLoadListener)

    /**
     * Hands out the live list itself, so a caller's changes are seen by every later load and show.
     */
    fun loadedAds(): ArrayList<BaseLoadedAdsDto> = loadedAds

    /**
     * The floors are copied into a new ArrayList before the batch starts.
     */
    fun loadParallel(
        context: Context, screen: String, adsListener: AdsEventListener?, floors: List<AdsFloorDetail>,
        adLoadListener: AdLoadListener?
    ) = fetchAdsParallel(context, screen, adsListener, ArrayList(floors), adLoadListener)

    /**
     * The floors are copied into a new ArrayList; adId is used only for logging inside the
     * waterfall.
     */
    fun loadSequentially(
        context: Context, screen: String, adsListener: AdsEventListener?, floors: List<AdsFloorDetail>, adId: String,
        adLoadListener: AdLoadListener?
    ) = fetchAdsSequent(context, screen, adsListener, ArrayList(floors), adId, adLoadListener)

    /** BannerFloorLoader's name for the single custom native load. */
    fun loadAdsNormal(
        context: Context, screen: String, adsDetail: AdsDetail, adsListener: AdsEventListener?, adLoadListener: AdLoadListener?
    ) = loadCustomNativeAds(context, screen, adsDetail, adsListener, adLoadListener)

    /** The AdMob reloader's name for the native banner show. */
    fun showCustomNativeAd(
        activity: Context, group: ViewGroup?, screen: String, trackingScreen: String, layoutType: AdsLayoutType,
        adsDetail: AdsDetail, adsListener: AdsEventListener, mAdsListener: AdLoadListener
    ): BaseLoadedAdsDto? = showCustomNativeAds(activity, group, screen, trackingScreen, layoutType, adsDetail, adsListener, mAdsListener)

    /**
     * Follows the same checks, reload rules and return value as showNativeAds. It differs in four
     * ways: its own layout choice, binding through bindCustomNativeAdView, adding the view
     * directly to group after clearing all of group's children, and a plain cast, so an inflated
     * root that is not a NativeAdView throws instead of being skipped.
     */
    fun showCustomNativeAds(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        adsDetail: AdsDetail,
        adsListener: AdsEventListener,
        mAdsListener: AdLoadListener
    ): BaseLoadedAdsDto? {
        val onShowFailed: () -> Unit = { mAdsListener.onAdFailedToLoad(false) }
        val onShowSuccess: () -> Unit = { mAdsListener.onAdLoaded(false) }
        if (group == null) {
            onShowFailed()
            return null
        }
        if (adsList.isEmpty()) {
            onShowFailed()
            loadAds(activity, adsListener, null, adsDetail, screen, screen)
            return null
        }
        val loadedDto = getBestLoadedAd()
        if (loadedDto == null) {
            onShowFailed()
            loadAds(activity, adsListener, null, adsDetail, screen, screen)
            return null
        }
        // Only ROUND_ALL_LAYOUT and GRID_LAYOUT get their own layout resource; every other type
        // takes the default one.
        val layoutId = when (layoutType) {
            AdsLayoutType.ROUND_ALL_LAYOUT -> 2131558560
            AdsLayoutType.GRID_LAYOUT -> 2131558554
            else -> 2131558559
        }
        val adView = LayoutInflater.from(activity).inflate(layoutId, null, false) as NativeAdView
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob showCustomNativeAds,p=" + loadedDto.priority)
        val loadedAd = loadedDto.loadedAd as NativeAd?
        if (loadedAd != null) {
            bindCustomNativeAdView(loadedAd, adView, loadedDto.adId ?: "")
        }
        // Clears every child of group, not just an inner container, before adding the ad.
        group.removeAllViews()
        group.addView(adView)
        markAdShown(loadedDto)
        onShowSuccess()
        loadAds(activity, adsListener, null, adsDetail, screen, screen)
        return loadedDto
    }

    /**
     * Like bindNativeAdView, but looks up the asset views by fixed numeric ids and sends paid
     * events to trackPaidImpressionB. It registers no media view and no click-confirming view.
     */
    fun bindCustomNativeAdView(mNativeAd: NativeAd, adView: NativeAdView, adId: String) {
        mNativeAd.setOnPaidEventListener {
            trackPaidImpressionB(adId, mNativeAd, it)
        }
        adView.headlineView = adView.findViewById(2131361889)
        adView.bodyView = adView.findViewById(2131361887)
        adView.callToActionView = adView.findViewById(2131361888)
        adView.iconView = adView.findViewById(2131361886)

        if (adView.headlineView is TextView) {
            (adView.headlineView as TextView).text = mNativeAd.headline
        }

        if (mNativeAd.body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            if (adView.bodyView is TextView) {
                (adView.bodyView as TextView).text = mNativeAd.body
            }
        }

        if (mNativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.GONE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            if (adView.callToActionView is TextView) {
                (adView.callToActionView as TextView).text = mNativeAd.callToAction
            }
        }

        if (mNativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            if (adView.iconView is ImageView) {
                (adView.iconView as ImageView).setImageDrawable(mNativeAd.icon?.drawable)
            }
            adView.iconView?.visibility = View.VISIBLE
        }

        adView.setNativeAd(mNativeAd)
    }

    /**
     * Sends one request for the AdsDetail unit on every call, with no check of what is already
     * cached. A delivered ad is stored in loadedAds with priority left at whatever
     * BaseLoadedAdsDto gives it, and adLoadListener hears onAdLoaded(false). A failure reaches
     * both listeners. Most of the renamed loads at the top of the class end here.
     */
    fun loadCustomNativeAds(
        activity: Context,
        screen: String,
        adsDetail: AdsDetail,
        ikmAdListener: AdsEventListener?,
        adLoadListener: AdLoadListener?
    ) {
        // Taken before the loader is built, so the logged failure time includes setup as well as
        // the network wait.
        val startTime = System.currentTimeMillis()
        var isHasAdsLoaded: BaseLoadedAdsDto? = null
        var callbackLoaded: ((NativeAd) -> Unit)? = { unifiedNativeAd ->
            val adsItemAdsLoad = BaseLoadedAdsDto()
            adsItemAdsLoad.isLoaded = true
            adsItemAdsLoad.loadedAd = unifiedNativeAd
            adsItemAdsLoad.adId = AdUnitIdUtils.getAdUnitId(adsDetail)
            isHasAdsLoaded = adsItemAdsLoad
            this.loadedAds.add(adsItemAdsLoad)
            adLoadListener?.onAdLoaded(false)
        }
        val adLoaderBuilder = AdLoader.Builder(activity, AdUnitIdUtils.getAdUnitId(adsDetail))
        adLoaderBuilder.forNativeAd { unifiedNativeAd ->
            callbackLoaded?.invoke(unifiedNativeAd)
            callbackLoaded = null
        }
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        adLoaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
        val adLoader = adLoaderBuilder.withAdListener(object : AdListener() {
            override fun onAdClicked() {
                ikmAdListener?.onAdClicked()
            }

            override fun onAdClosed() {
                ikmAdListener?.onAdClosed()
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                ikmAdListener?.onAdFailedToLoad(p0)
                AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob loadCustomNativeAds loadError:${p0.message}, time=${System.currentTimeMillis() - startTime}")
                adLoadListener?.onAdFailedToLoad(false)
            }

            override fun onAdImpression() {
                ikmAdListener?.onAdImpression()
            }

            override fun onAdLoaded() {
                ikmAdListener?.onAdLoaded()
            }

            override fun onAdOpened() {
                ikmAdListener?.onAdOpened()
            }

            override fun onAdSwipeGestureClicked() {
                ikmAdListener?.onAdSwipeGestureClicked()
            }
        }).build()

        coroutineScope.launch(Dispatchers.Main) {
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Loads one ad for the exit screen into exitNativeAd, paired with the time it arrived. The ad
     * is not added to loadedAds. Each success replaces any earlier exit ad, and a failure reaches
     * both listeners and leaves the old one in place.
     */
    fun loadExitNativeAds(
        activity: Activity,
        screen: String,
        adsDetail: AdsDetail,
        ikmAdListener: AdsEventListener?,
        adLoadListener: AdLoadListener?
    ) {
        var callbackLoaded: ((NativeAd) -> Unit)? = { unifiedNativeAd ->
            exitNativeAd = Pair(unifiedNativeAd, System.currentTimeMillis())
            adLoadListener?.onAdLoaded(false)
        }
        val adLoaderBuilder = AdLoader.Builder(activity, AdUnitIdUtils.getAdUnitId(adsDetail))
        adLoaderBuilder.forNativeAd { unifiedNativeAd ->
            callbackLoaded?.invoke(unifiedNativeAd)
            callbackLoaded = null
        }
        // The only loader in this class whose video assets start with sound.
        val videoOptions = VideoOptions.Builder().setStartMuted(false).build()
        adLoaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
        val startTime = System.currentTimeMillis()
        val adLoader = adLoaderBuilder.withAdListener(object : AdListener() {
            override fun onAdClicked() {
                ikmAdListener?.onAdClicked()
            }

            override fun onAdClosed() {
                ikmAdListener?.onAdClosed()
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                ikmAdListener?.onAdFailedToLoad(p0)
                AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob loadExitNativeAds loadError:${p0.message}, time=${System.currentTimeMillis() - startTime}")
                adLoadListener?.onAdFailedToLoad(false)
            }

            override fun onAdImpression() {
                ikmAdListener?.onAdImpression()
            }

            override fun onAdLoaded() {
                ikmAdListener?.onAdLoaded()
            }

            override fun onAdOpened() {
                ikmAdListener?.onAdOpened()
            }

            override fun onAdSwipeGestureClicked() {
                ikmAdListener?.onAdSwipeGestureClicked()
            }
        }).build()

        coroutineScope.launch(Dispatchers.Main) {
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Prefers the best cached entry and falls back to exitNativeAd, failing only when group is
     * null or neither source has an ad. Example: adsList empty and exitNativeAd set:
     * getBestLoadedAd returns null, so the exit ad is bound with an empty adId, markAdShown is
     * skipped, exitNativeAd keeps its ad and success is reported. No follow-up load starts on any
     * path.
     */
    fun showNativeExitAd(
        activity: Activity,
        group: ViewGroup?,
        layoutType: AdsLayoutType,
        mAdsListener: AdLoadListener
    ) {
        val onShowFailed: () -> Unit = { mAdsListener.onAdFailedToLoad(false) }
        val onShowSuccess: () -> Unit = { mAdsListener.onAdLoaded(false) }
        if (group == null) {
            onShowFailed()
            return
        }
        // Fails only when both sources are empty; an empty adsList alone still lets the exit ad
        // through.
        if (adsList.isEmpty() && this.exitNativeAd == null) {
            onShowFailed()
            return
        }
        val loadedDto = getBestLoadedAd()
        if (loadedDto == null && this.exitNativeAd == null) {
            onShowFailed()
            return
        }
        // Always uses the same layout resource as the NORMAL_LAYOUT branch of showNativeAds,
        // whatever layoutType holds.
        val adView = LayoutInflater.from(activity).inflate(2131558551, null, false) as? NativeAdView
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob showNativeExitAd,p=" + (loadedDto?.priority ?: 0))
        if (adView != null) {
            // A cached entry wins over the exit ad; the exit ad is used only when the cached entry
            // or its ad is null.
            val nativeAd = (loadedDto?.loadedAd as NativeAd?) ?: this.exitNativeAd?.first
            if (nativeAd != null) {
                bindNativeAdView(nativeAd, adView, loadedDto?.adId ?: "")
            }
            val container: ViewGroup? = group.findViewById<FrameLayout>(2131362970)
            container?.removeAllViews()
            container?.addView(adView)
        }
        // Only cached entries go through markAdShown; the exit ad is left as it is.
        if (loadedDto != null) {
            markAdShown(loadedDto)
        }
        onShowSuccess()
    }

    /**
     * Follows the same checks as showNativeAds, but its reloads keep trackingScreen, and it wraps
     * the caller's IkmWidgetAdLayout in a NativeAdView built by createWidgetNativeAdView instead
     * of inflating a layout. A null wrapper fails without marking the entry shown. Any exception
     * marks it shown, reports failure and returns null without a reload. Success reports, reloads
     * and returns the entry.
     */
    fun showWidgetAds(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        trackingScreen: String,
        adView: IkmWidgetAdLayout,
        adsDetail: AdsDetail,
        adsListener: AdsEventListener,
        mAdsListener: AdLoadListener
    ): BaseLoadedAdsDto? {
        val onShowFailed: () -> Unit = { mAdsListener.onAdFailedToLoad(false) }
        val onShowSuccess: () -> Unit = { mAdsListener.onAdLoaded(false) }
        if (group == null) {
            onShowFailed()
            return null
        }
        if (adsList.isEmpty()) {
            onShowFailed()
            loadAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return null
        }
        val loadedDto = getBestLoadedAd()
        if (loadedDto == null) {
            onShowFailed()
            loadAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return null
        }
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob showAds,p=" + loadedDto.priority)
        try {
            // Detach the layout from a previous native ad view before reusing it.
            runCatching {
                (adView.parent as? NativeAdView)?.removeView(adView)
            }
            // When group's parent is an IkmWidgetAdView, it gets a prepareShowAd call before the
            // new view goes in; any exception from it is swallowed.
            runCatching {
                (group.parent as? IkmWidgetAdView)?.prepareShowAd()
            }
            val loadedAd = loadedDto.loadedAd as NativeAd?
            if (loadedAd != null) {
                // The adLayout passed in becomes a child of the new view, which is why it was
                // detached from its old parent above.
                val nativeAdView = createWidgetNativeAdView(activity, loadedAd, loadedDto.adId ?: "", adView)
                if (nativeAdView == null) {
                    onShowFailed()
                    AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob showAds adViewNull")
                    return null
                }
                val container: ViewGroup? = group.findViewById<FrameLayout>(2131362970)
                container?.removeAllViews()
                container?.addView(nativeAdView)
            }
            markAdShown(loadedDto)
        } catch (e: Exception) {
            // The entry goes to markAdShown even when rendering threw, then failure is reported
            // without starting a reload.
            markAdShown(loadedDto)
            onShowFailed()
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob showAds error:" + e.message)
            return null
        }
        onShowSuccess()
        // The follow-up load runs only after a successful show.
        loadAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
        return loadedDto
    }

    /**
     * Builds a NativeAdView around adLayout. Asset views come from the layout's title, body,
     * call-to-action and icon views, and the media view is the layout's AD_MOB media view when it
     * is a MediaView, else null. Paid events go to trackPaidImpression. adLayout is added as a
     * child last, so it must have no parent when this runs, because Android's addView throws for a
     * view that already has one. Both callers detach it first.
     */
    fun createWidgetNativeAdView(
        context: Context,
        mNativeAd: NativeAd,
        adId: String,
        adLayout: IkmWidgetAdLayout
    ): NativeAdView? {
        val weakContext = WeakReference(context).get() ?: return null
        val adView = NativeAdView(weakContext)
        mNativeAd.setOnPaidEventListener {
            trackPaidImpression(adId, mNativeAd, it)
        }
        // A media view of another type leaves the ad with no registered media view.
        val mediaLayout = adLayout.mediaView?.getAdMediaView(AdsName.AD_MOB)
        adView.mediaView = mediaLayout as? MediaView
        adView.headlineView = adLayout.titleView
        adView.bodyView = adLayout.bodyView
        adView.callToActionView = adLayout.callToActionView
        adView.iconView = adLayout.iconView

        if (adView.headlineView is TextView) {
            (adView.headlineView as TextView).text = mNativeAd.headline
        }

        if (mNativeAd.body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            if (adView.bodyView is TextView) {
                (adView.bodyView as TextView).text = mNativeAd.body
            }
        }

        if (mNativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.GONE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            if (adView.callToActionView is TextView) {
                (adView.callToActionView as TextView).text = mNativeAd.callToAction
            }
        }

        if (mNativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            if (adView.iconView is ImageView) {
                (adView.iconView as ImageView).setImageDrawable(mNativeAd.icon?.drawable)
            }
            adView.iconView?.visibility = View.VISIBLE
        }

        // Runs after every asset view is assigned and filled, so the ad is registered against the
        // final views.
        adView.setNativeAd(mNativeAd)

        if (adView.callToActionView != null) {
            adView.setClickConfirmingView(adView.callToActionView)
        }
        mNativeAd.mediaContent?.videoController?.hasVideoContent()
        // Added after binding, so the wrapper's only child is the caller's layout holding the
        // registered asset views.
        adView.addView(adLayout)
        return adView
    }

    /**
     * Loads the fallback unit from the repository's other-native config, but only when that config
     * names AdMob; otherwise it returns without a request or any callback. The request uses the
     * trimmed idAds. A delivered ad goes into loadedAds with onAdLoaded(false), and a failure
     * reaches both listeners.
     */
    fun loadDefaultAd(
        activity: Context,
        ikmAdListener: AdsEventListener?,
        adLoadListener: AdLoadListener?
    ) {
        val otherNativeAds = SdkDataRepository.getInstance().getOtherNativeAds()
        if (otherNativeAds.adsName == AdsName.AD_MOB.value) {
            var isHasAdsLoaded: BaseLoadedAdsDto? = null
            var callbackLoaded: ((NativeAd) -> Unit)? = { unifiedNativeAd ->
                val adsItemAdsLoad = BaseLoadedAdsDto()
                adsItemAdsLoad.isLoaded = true
                adsItemAdsLoad.loadedAd = unifiedNativeAd
                adsItemAdsLoad.adId = otherNativeAds.idAds
                isHasAdsLoaded = adsItemAdsLoad
                this.loadedAds.add(adsItemAdsLoad)
                adLoadListener?.onAdLoaded(false)
            }
            val adLoaderBuilder = AdLoader.Builder(activity, otherNativeAds.idAds.trim())
            adLoaderBuilder.forNativeAd { unifiedNativeAd ->
                callbackLoaded?.invoke(unifiedNativeAd)
                callbackLoaded = null
            }
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            adLoaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
            AppLogger.logDebugIfEnabled("BaseNativeAds loadDefaultAd start")
            val startTime = System.currentTimeMillis()
            val adLoader = adLoaderBuilder.withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    ikmAdListener?.onAdClicked()
                }

                override fun onAdClosed() {
                    ikmAdListener?.onAdClosed()
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    ikmAdListener?.onAdFailedToLoad(p0)
                    AppLogger.logDebugIfEnabled("BaseNativeAds loadDefaultAd loadError:${p0.message}, time=${System.currentTimeMillis() - startTime}")
                    adLoadListener?.onAdFailedToLoad(false)
                }

                override fun onAdImpression() {
                    ikmAdListener?.onAdImpression()
                }

                override fun onAdLoaded() {
                    ikmAdListener?.onAdLoaded()
                }

                override fun onAdOpened() {
                    ikmAdListener?.onAdOpened()
                }

                override fun onAdSwipeGestureClicked() {
                    ikmAdListener?.onAdSwipeGestureClicked()
                }
            }).build()

            coroutineScope.launch(Dispatchers.Main) {
                adLoader.loadAd(AdRequest.Builder().build())
            }
        }
    }

    /**
     * Shows the entry held in adView.adObject, or the best cached entry when reloadFromCache is
     * true, through the same wrapper as showWidgetAds. adView.adObject must be non-null even in
     * cache mode. A missing entry, including an adObject that is not a BaseLoadedAdsDto, starts a
     * load and then fails. Unlike showWidgetAds, it makes no prepareShowAd call and starts no
     * follow-up load after success.
     */
    fun showAdsFromAdView(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        adsDetail: AdsDetail,
        adLayout: IkmWidgetAdLayout,
        adsListener: AdsEventListener,
        mAdsListener: AdLoadListener,
        adView: IkmNativeAdView,
        reloadFromCache: Boolean
    ): BaseLoadedAdsDto? {
        val onShowFailed: () -> Unit = { mAdsListener.onAdFailedToLoad(false) }
        val onShowSuccess: () -> Unit = { mAdsListener.onAdLoaded(false) }
        if (group == null) {
            onShowFailed()
            return null
        }
        // This check runs before the mode is looked at, so cache mode also fails when the view
        // holds no object.
        if (adView.adObject == null) {
            onShowFailed()
            return null
        }
        val loadedDto = if (reloadFromCache) {
            getBestLoadedAd()
        } else {
            adView.adObject as? BaseLoadedAdsDto
        }
        if (loadedDto == null) {
            // On this path the load starts before the failure is reported, which is the reverse of
            // the other show methods.
            loadAds(activity, adsListener, null, adsDetail, screen, screen)
            onShowFailed()
            return null
        }
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob showAds,p=" + loadedDto.priority)
        try {
            // Detach the layout from a previous native ad view before reusing it.
            runCatching {
                (adLayout.parent as? NativeAdView)?.removeView(adLayout)
            }
            val loadedAd = loadedDto.loadedAd as NativeAd?
            if (loadedAd != null) {
                val nativeAdView = createWidgetNativeAdView(activity, loadedAd, loadedDto.adId ?: "", adLayout)
                if (nativeAdView == null) {
                    onShowFailed()
                    AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob showAds adViewNull")
                    return null
                }
                val container: ViewGroup? = group.findViewById<FrameLayout>(2131362970)
                container?.removeAllViews()
                container?.addView(nativeAdView)
            }
            // As in showWidgetAds, the entry is marked shown on both the success and the exception
            // paths.
            markAdShown(loadedDto)
        } catch (e: Exception) {
            markAdShown(loadedDto)
            onShowFailed()
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob showAds error:" + e.message)
            return null
        }
        onShowSuccess()
        return loadedDto
    }

    companion object {
        /** AnalyticsTracker's revenue report under the argument names the paid reports below give. */
        private object AnalyticsTracker {
            /**
             * Forwards every argument unchanged to the package-level AnalyticsTracker. It is named
             * by its full path because, inside this object, the simple name would resolve to the
             * object itself.
             */
            fun trackAdRevenue(
                context: Context?, eventKey: String, adPlatform: AdsPlatformName, value: Double, currency: String?,
                adUnitId: String?, mediationAdapterClassName: String?, adFormat: AdsPlatformFormatName,
                sdkPlatform: String, adsName: String, applyHandle: Boolean
            ) = com.google.sdk_bmik.AnalyticsTracker.trackAdRevenue(
                context, eventKey, adPlatform, value, currency, adUnitId, mediationAdapterClassName, adFormat,
                sdkPlatform, adsName, applyHandle
            )
        }

        /**
         * Reports one paid impression three times: a primary analytics event, a
         * "paid_ad_impression_all" event, and Adjust ad revenue from source "admob_sdk". When
         * AdsRemoteConfig.handleEnabled is true, the primary key is "paid_ad_impression_custom"
         * with applyHandle false; otherwise it is "paid_ad_impression" with applyHandle true. The
         * all-event always passes applyHandle false. bindNativeAdView uses this one.
         */
        @JvmStatic
        fun trackPaidImpressionA(adUnitId: String, ad: NativeAd, it: AdValue) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            // Micros become currency units: for example, valueMicros 1,250,000 becomes 1.25 in the
            // reported currency code.
            adjustAdRevenue.setRevenue(it.valueMicros / 1000000.0, it.currencyCode)
            AnalyticsTracker.trackAdRevenue(
                SdkContextHolder.getContext(),
                eventKey = if (AdsRemoteConfig.handleEnabled) "paid_ad_impression_custom" else "paid_ad_impression",
                adPlatform = AdsPlatformName.AD_MOB,
                value = it.valueMicros.toDouble() / 1000000,
                currency = it.currencyCode,
                adUnitId = adUnitId,
                mediationAdapterClassName = ad.responseInfo?.mediationAdapterClassName ?: "unknown",
                adFormat = AdsPlatformFormatName.NATIVE,
                sdkPlatform = "Admob",
                adsName = "Native",
                applyHandle = !AdsRemoteConfig.handleEnabled
            )

            AnalyticsTracker.trackAdRevenue(
                SdkContextHolder.getContext(),
                eventKey = "paid_ad_impression_all",
                adPlatform = AdsPlatformName.AD_MOB,
                value = it.valueMicros.toDouble() / 1000000,
                currency = it.currencyCode,
                adUnitId = adUnitId,
                mediationAdapterClassName = ad.responseInfo?.mediationAdapterClassName ?: "unknown",
                adFormat = AdsPlatformFormatName.NATIVE,
                sdkPlatform = "Admob",
                adsName = "Native",
                applyHandle = false
            )
            // Adjust is reported last, after both analytics events.
            Adjust.trackAdRevenue(adjustAdRevenue)
        }

        /**
         * Same body as trackPaidImpressionA; bindCustomNativeAdView routes its paid events here.
         */
        @JvmStatic
        fun trackPaidImpressionB(adUnitId: String, ad: NativeAd, it: AdValue) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(it.valueMicros / 1000000.0, it.currencyCode)
            AnalyticsTracker.trackAdRevenue(
                SdkContextHolder.getContext(),
                eventKey = if (AdsRemoteConfig.handleEnabled) "paid_ad_impression_custom" else "paid_ad_impression",
                adPlatform = AdsPlatformName.AD_MOB,
                value = it.valueMicros.toDouble() / 1000000,
                currency = it.currencyCode,
                adUnitId = adUnitId,
                mediationAdapterClassName = ad.responseInfo?.mediationAdapterClassName ?: "unknown",
                adFormat = AdsPlatformFormatName.NATIVE,
                sdkPlatform = "Admob",
                adsName = "Native",
                applyHandle = !AdsRemoteConfig.handleEnabled
            )

            AnalyticsTracker.trackAdRevenue(
                SdkContextHolder.getContext(),
                eventKey = "paid_ad_impression_all",
                adPlatform = AdsPlatformName.AD_MOB,
                value = it.valueMicros.toDouble() / 1000000,
                currency = it.currencyCode,
                adUnitId = adUnitId,
                mediationAdapterClassName = ad.responseInfo?.mediationAdapterClassName ?: "unknown",
                adFormat = AdsPlatformFormatName.NATIVE,
                sdkPlatform = "Admob",
                adsName = "Native",
                applyHandle = false
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }

        /**
         * Same body as trackPaidImpressionA; createWidgetNativeAdView routes its paid events here,
         * so both widget show paths report through it.
         */
        @JvmStatic
        fun trackPaidImpression(adUnitId: String, ad: NativeAd, it: AdValue) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(it.valueMicros / 1000000.0, it.currencyCode)
            AnalyticsTracker.trackAdRevenue(
                SdkContextHolder.getContext(),
                eventKey = if (AdsRemoteConfig.handleEnabled) "paid_ad_impression_custom" else "paid_ad_impression",
                adPlatform = AdsPlatformName.AD_MOB,
                value = it.valueMicros.toDouble() / 1000000,
                currency = it.currencyCode,
                adUnitId = adUnitId,
                mediationAdapterClassName = ad.responseInfo?.mediationAdapterClassName ?: "unknown",
                adFormat = AdsPlatformFormatName.NATIVE,
                sdkPlatform = "Admob",
                adsName = "Native",
                applyHandle = !AdsRemoteConfig.handleEnabled
            )

            AnalyticsTracker.trackAdRevenue(
                SdkContextHolder.getContext(),
                eventKey = "paid_ad_impression_all",
                adPlatform = AdsPlatformName.AD_MOB,
                value = it.valueMicros.toDouble() / 1000000,
                currency = it.currencyCode,
                adUnitId = adUnitId,
                mediationAdapterClassName = ad.responseInfo?.mediationAdapterClassName ?: "unknown",
                adFormat = AdsPlatformFormatName.NATIVE,
                sdkPlatform = "Admob",
                adsName = "Native",
                applyHandle = false
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }

        /**
         * True when any loaded entry with a non-null ad is tagged "mediation", the same test
         * loadAds uses before fetching mediation floors. Only entries added by fetchAdsParallel
         * carry that tag.
         */
        @JvmStatic
        fun hasMediationAd(adsTracker: AdsTracker): Boolean {
            return (adsTracker.loadedAds.filter {
                it.isLoaded && it.loadedAd != null && it.adsName == "mediation"
            }).getOrNull(0) != null
        }
    }
}
