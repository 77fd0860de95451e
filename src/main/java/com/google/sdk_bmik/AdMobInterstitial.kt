/*
 * Keeps several AdMob interstitials side by side: one full-screen ad, a backup ad, a mediation ad,
 * and a list of priority-tagged floor ads that showAds draws from. Each load path has its own busy
 * flag. The flag is raised before the SDK load call and cleared in the catch block or through the
 * reset helpers. The full-ad and floor flags go through setters that also post a 60 s task on the
 * main looper. After picking a floor ad, showAds asks CoreController for a new floor configuration
 * so loadFloorAds can refill the list. The four loader fields are all DefaultInterScreenAdsItem
 * under different aliases, differing only in the ads-name and script constants passed in.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.InterstitialAdMobFloorCallback as InterstitialFloorLoaderTwo
import com.google.sdk_bmik.PriorityDescendingComparator as PriorityComparator
import com.google.sdk_bmik.DefaultInterScreenAdsItem as AdMobFullLoader
import com.google.sdk_bmik.DefaultInterScreenAdsItem as AdMobInterLoader
import com.google.sdk_bmik.DefaultInterScreenAdsItem as MediationLoader
import com.google.sdk_bmik.DefaultInterScreenAdsItem as FloorLoader

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import listeners.AdsResultCallback
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import ads.core.CoreController
import logging.AdsLogHelper
import com.google.sdk_bmik.AnalyticsTracker
import java.lang.ref.WeakReference
import java.util.ArrayList

class AdMobInterstitial(val iListener: StringEventListener) {
    /**
     * JvmName renames the accessors so they do not clash on the JVM with getFullAd and setFullAd
     * declared further down.
     */
    @get:JvmName("fullAdOf") @set:JvmName("fullAdSet")
    var fullAd: InterstitialAd? = null
    var backupAd: InterstitialAd? = null
    var mediationAd: InterstitialAd? = null

    /**
     * Guards loadFullAds against starting a second load while one is in flight; it is raised
     * before InterstitialAd.load and cleared here when the full ad is already held or starting the
     * load throws.
     */
    private var isAdsShowing = false
    private var isFloorLoading = false
    internal var isBackupLoading = false
    private var isMediationLoading = false

    internal val adMobFullLoader = AdMobFullLoader(
        ActionAdsName.FULL,
        AdsName.AD_MOB.value,
        AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value,
    )

    internal val adMobInterLoader = AdMobInterLoader(
        ActionAdsName.FULL,
        AdsName.AD_MOB.value,
        AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value,
    )

    /**
     * Floor ads that finished loading, appended through addLoadedAd or pushAdBackup; showAds
     * prunes entries whose isLoaded is false, sorts the rest and removes the entry it shows.
     */
    val loadedAds : ArrayList<BaseLoadedAdsDto> = arrayListOf()

    internal val mediationLoader = MediationLoader(
        ActionAdsName.FULL,
        AdsName.ADMOB_MEDIATION.value,
        AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.value,
    )

    @JvmField val floorLoader = FloorLoader(
        ActionAdsName.FULL,
        AdsName.ADMOB_FLR.value,
        AdsScriptName.INTERSTITIAL_ADMOB_FLOOR.value,
    )

    /**
     * The reset tasks are posted on the main looper, so the 60 s timeouts run on the UI thread
     * whichever thread called the setter.
     */
    private val handler: Handler? by lazy {
        Handler(Looper.getMainLooper())
    }
    private val resetAdsShowingTask = ResetTimeoutTask(this)

    private val resetFullAdsShowingTask = ResetAdsShowingTask(this)

    private val resetFloorShowingTask = ResetFloorLoadingTask(this)

    /**
     * On true, any pending reset is removed first, so repeated calls restart the 60 s window
     * instead of queuing several runs; false only cancels it.
     */
    private fun setAdsShowing(isShowing: Boolean) {
        AdsLogHelper.logDebug("InterstitialAdMob FullAds: set isAdsShowing=",isShowing)
        if (isShowing) {
            handler?.removeCallbacks(resetFullAdsShowingTask)
            handler?.postDelayed(resetFullAdsShowingTask, 60000)
        } else {
            handler?.removeCallbacks(resetFullAdsShowingTask)
        }
        isAdsShowing = isShowing
    }

    /**
     * Same arming pattern as setAdsShowing, but for the floor-load flag that keeps loadFloorAds
     * and the refill requests in showAds from overlapping.
     */
    private fun setFloorLoading(isLoading: Boolean) {
        AdsLogHelper.logDebug("InterstitialAdMob FullAds: set isAdsShowing=",isLoading)
        if (isLoading) {
            handler?.removeCallbacks(resetFloorShowingTask)
            handler?.postDelayed(resetFloorShowingTask, 60000)
        } else {
            handler?.removeCallbacks(resetFloorShowingTask)
        }
        isFloorLoading = isLoading
    }

    /**
     * Unlike the two setters above, this stores no flag; it only arms or cancels
     * resetAdsShowingTask, and the isTimeoutCallback property routes through it.
     */
    internal fun setTimeoutCallback(isTimeout: Boolean) {
        AdsLogHelper.logDebug("InterstitialAdMob FullAds: set isAdsShowing=",isTimeout)
        if (isTimeout) {
            handler?.removeCallbacks(resetAdsShowingTask)
            handler?.postDelayed(resetAdsShowingTask, 60000)
        } else {
            handler?.removeCallbacks(resetAdsShowingTask)
        }
    }

    /**
     * Returns true only when at least one entry is loaded, holds a non-null ad and has a priority
     * above 0; entries with priority 0 or below never make it true on their own.
     */
    fun hasLoadedAds(): Boolean {
        if (loadedAds.isEmpty()) {
            return false
        }
        var hasPriority: BaseLoadedAdsDto? = null
        hasPriority = loadedAds.firstOrNull {
            it.isLoaded && it.loadedAd != null && it.priority > 0
        }
        if (hasPriority == null) {
            return false
        }
        return loadedAds.any {
            it.isLoaded && it.loadedAd != null
        }
    }

    fun showAds(
        activity: Activity,
        screen: String,
        trackingScreen: String,
        scriptName: AdsScriptName,
        adsShowCallback: AdsResultCallback?,
    ) {
        // Entries reporting not loaded are dropped before ranking, so a stale entry can neither be
        // chosen nor sit at the head of the list.
        val adsToRemove = loadedAds.filter {
            !it.isLoaded
        }
        loadedAds.removeAll(adsToRemove.toSet())
        // A comparator exception is swallowed and the list keeps its current order; the show still
        // goes ahead with whatever entry comes first.
        runCatching {
            if (loadedAds.size > 1) {
                loadedAds.sortWith(PriorityComparator())
            }
        }

        val highestReadyAd = loadedAds.firstOrNull {
            it.isLoaded && it.loadedAd != null
        }
        // With nothing ready, the caller gets NOT_VALID_ADS_TO_SHOW, the list is emptied, and a
        // floor refill is requested unless one is already running.
        if (highestReadyAd == null) {
            adsShowCallback?.onAdsShowFail(
                SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            loadedAds.clear()
            if (!isFloorLoading) {
                val listener = NoOpAdsListenerB()
                CoreController.instanceHolder.getInstance().getInterFloorAds(
                    AdMobInterFloorLoader(
                        this@AdMobInterstitial,
                        activity,
                        listener
                    )
                )
            }
            return
        }

        // The chosen entry leaves the list before show so it cannot be picked twice; onAdsShowed
        // is reported here with its priority, before show is called.
        loadedAds.remove(highestReadyAd)
        adsShowCallback?.onAdsShowed(highestReadyAd.priority, "Interstitial")

        // The next ready entry is handed to the content callback; when no remaining entry holds a
        // non-null ad, the leftover entries are cleared.
        val nextAvailableAd = loadedAds.firstOrNull {
            it.isLoaded && it.loadedAd != null
        }
        if (nextAvailableAd != null) {
            SdkLogger.log(
                "InterstitialAdMob showAds,store p=${highestReadyAd.priority}, currentSize=${loadedAds.size}")
        } else {
            loadedAds.clear()
            SdkLogger.log(
                "InterstitialAdMob showAds,no ads to next show")
        }
        // A new floor configuration is requested after every successful pick so loadFloorAds can
        // top the list back up; this is skipped while a floor load is already running.
        if (!isFloorLoading) {
            val listener = NoOpAdsListenerB()
            CoreController.instanceHolder.getInstance().getInterFloorAds(
                AdMobInterFloorLoader(
                    this@AdMobInterstitial,
                    activity,
                    listener
                )
            )
        }


        (highestReadyAd.loadedAd as InterstitialAd?)?.fullScreenContentCallback =
            InterstitialAdMobCallback3(
                this@AdMobInterstitial,
                screen,
                trackingScreen,
                adsShowCallback,
                scriptName,
                nextAvailableAd
            )
        (highestReadyAd.loadedAd as InterstitialAd?)?.show(activity)
    }


    fun showFullAd(
        activity: Activity,
        screen: String,
        trackingScreen: String,
        scriptName: AdsScriptName,
        adsShowCallback: AdsResultCallback?
    ) {
        // The callback must be attached before show so full-screen events reach adsShowCallback;
        // if fullAd is null, both calls do nothing and no callback fires.
        fullAd?.fullScreenContentCallback =
            InterstitialAdMobCallback(
                this,
                screen,
                trackingScreen,
                adsShowCallback,
                scriptName
            )

        fullAd?.show(activity)
        // Clearing the reference makes each loaded full ad single-use; the next loadFullAds call
        // requests a fresh one.
        fullAd = null
    }

    fun loadFullAds(
        context: Context,
        screen: String,
        idAds: String,
        trackingScreen: String,
        scriptName: AdsScriptName
    ) {
        // Returns silently while a previous call is in progress, with no callback to iListener.
        if (isAdsShowing) {
            return
        }
        // The flag is set before the load so overlapping calls stop at the guard above; setting it
        // also posts resetFullAdsShowingTask 60 s later.
        setAdsShowing(true)
        try {
            // A new ad is requested only when none is held; otherwise the guard is released and
            // iListener.onAdsImpression is reported for the screen at once.
            if (fullAd == null) {
                AnalyticsTracker.trackEvent(
                    ActionAdsName.FULL,
                    StatusAdsResult.START_LOAD,
                    trackingScreen,
                    ActionWithAds.LOAD_ADS,
                    AdsName.AD_MOB.value,
                    scriptName.value
                )
                // startTime is handed to AdMobInterstitialCallback2 together with the untrimmed
                // idAds, while the request itself uses the trimmed id.
                val startTime = System.currentTimeMillis()
                SdkLogger.log(
                    "InterstitialAdMob LoadFullAdmob: start load full ads $screen")
                InterstitialAd.load(
                    context,
                    idAds.trim(),
                    AdRequest.Builder().build(),
                    AdMobInterstitialCallback2(
                        this@AdMobInterstitial,
                        screen,
                        trackingScreen,
                        scriptName,
                        startTime,
                        idAds
                    )
                )
            } else {
                setAdsShowing(false)
                iListener.onAdsImpression(
                    screen,
                    AdsName.AD_MOB.value,
                    trackingScreen
                )
            }
        } catch (e: Exception) {
            // Any exception while starting the load releases the guard and reports
            // onAdsLoadFailed, so the caller is not left without a result.
            SdkLogger.log(
                "InterstitialAdMob LoadFullAdmob: Exception ${e.message}")
            setAdsShowing(false)
            iListener.onAdsLoadFailed(screen, AdsName.AD_MOB.value, trackingScreen)
            e.printStackTrace()
        }
    }

    fun loadBackupAds(context: Context, adsDto: BackUpAdsDto) {
        // Any of three conditions stops the call with only a log line: a blank id, a backup load
        // already in flight, or IkmSdkUtils.canLoadAds() returning false.
        if (adsDto.idAds.isBlank() || isBackupLoading || !IkmSdkUtils.canLoadAds()) {
            SdkLogger.log("InterstitialAdMob loadFullAdsWithId,block1")
            return
        }

        val weakContext = WeakReference(context).get() ?: return
        SdkLogger.log(
            "InterstitialAdMob loadFullAdsWithId,start Load")
        try {
            // Only entries whose adsName is the AdMob name are loaded, and only when no backupAd
            // is held; any other name is logged and ignored.
            if (adsDto.adsName == AdsName.AD_MOB.value) {
                if (backupAd == null) {
                    // The flag is raised before InterstitialAd.load so a second call is blocked at
                    // the guard; the catch below clears it when starting the load throws, and
                    // resetBackupLoading clears it from outside.
                    isBackupLoading = true
                    val startTime = System.currentTimeMillis()
                    InterstitialAd.load(
                        weakContext,
                        adsDto.idAds,
                        AdRequest.Builder().build(),
                        InterstitialAdMobLoadCallback3(
                            this@AdMobInterstitial,
                            startTime,
                            adsDto
                        )
                    )
                }
            } else {
                SdkLogger.log(
                    "InterstitialAdMob loadFullAdsWithId YANDEX Load ad error: ads disable")
            }
        } catch (e: Exception) {
            isBackupLoading = false
            SdkLogger.log(
                "InterstitialAdMob loadFullAdsWithId Load ad error, ${e.message}")

            SdkLogger.log(e.message.toString())
        }
    }

    fun loadMediationAds(
        context: Context,
        adsDto: SdkMediationDetail
    ) {
        if (adsDto.idAds == null) {
            return
        }
        val idAds = adsDto.idAds
        // Returns without a log line for a null or blank id, or while a mediation load is running.
        if (idAds == null || idAds.isBlank() || isMediationLoading) {
            return
        }
        SdkLogger.log(
            "InterstitialAdMob loadInterAdsMediation,start Load")
        try {
            // canLoadAds and the AdMob name are checked inside the try; a failing check only logs
            // and leaves the flag false.
            if (IkmSdkUtils.canLoadAds() && adsDto.adsName == AdsName.AD_MOB.value) {
                if (mediationAd == null) {
                    // The flag is raised and mediationLoader.onLoadStart reported before the SDK
                    // call; the catch clears the flag, and onMediationLoadFailed or the
                    // mediationLoading setter let callbacks clear it.
                    isMediationLoading = true
                    mediationLoader.onLoadStart(AdsName.ADMOB_MEDIATION.value, "")
                    val startTime = System.currentTimeMillis()
                    InterstitialAd.load(
                        context,
                        adsDto.idAds!!,
                        AdRequest.Builder().build(),
                        AdMobInterstitialCallback3(
                            this@AdMobInterstitial,
                            startTime,
                            adsDto
                        )
                    )
                }
            } else {
                SdkLogger.log(
                    "InterstitialAdMob loadInterAdsMediation Load ad error: ads disable")
            }
        } catch (e: Exception) {
            isMediationLoading = false
            SdkLogger.log(
                "InterstitialAdMob loadInterAdsMediation Load ad error, ${e.message}")
            SdkLogger.log(e.message.toString())
        }
    }

    fun loadFloorAds(
        context: Context,
        screen: String,
        adsDto: InterFloorAdsDto
    ) {
        // An in-progress floor load makes the call a no-op; the flag itself is raised inside
        // loadAdsParallel or loadAdsSequentially.
        if (isFloorLoading) return

        val floorListener = AdMobFlrListener(
            this@AdMobInterstitial,
            screen
        )

        // Entries with priority 0 or less are dropped, matching hasLoadedAds, which only counts
        // positive priorities.
        val inters = adsDto.inters
            ?.filter { it.priority > 0 }
            ?.toCollection(ArrayList())

        // With no positive-priority entries, or a null inters list, highestPriority falls back to
        // 0.
        val highestPriority = inters?.maxOfOrNull {
            it.priority
        } ?: 0

        // Stops when an already loaded entry matches or beats the best configured priority. With
        // inters at 5 and 3 and a loaded entry of 5, nothing is requested. With highestPriority 0,
        // any loaded entry with priority 0 or more stops it too.
        val topReady = loadedAds.firstOrNull {
            it.priority >= highestPriority
        }
        if (topReady != null) return

        // A configured priority already present in the list is skipped, except the highest one:
        // with inters 5, 3, 2 and a loaded 3, only 5 and 2 are requested.
        val adsForLoad = ArrayList<AdsFloorDetail>()
        inters?.forEach { ad ->
            val hasHigherOrSame = loadedAds.any { loaded ->
                loaded.priority == ad.priority && loaded.priority != highestPriority
            }
            if (!hasHigherOrSame) {
                adsForLoad.add(ad)
            }
        }

        SdkLogger.log(
            "InterstitialAdMob  loadCustomModeAds mode=${adsDto.loadMode},size=${adsForLoad.size}")
        // With nothing to request, floorLoader.onLoadStart is not reported and the floor flag is
        // left untouched.
        if (adsForLoad.isEmpty()) return

        floorLoader.onLoadStart(AdsName.ADMOB_FLR.value, screen)
        // loadMode chooses between one request per entry issued at once and a chain driven by an
        // iterator over the sorted entries; any other mode value starts nothing after onLoadStart.
        if (adsDto.loadMode == OpenAdsType.PARALLEL.value) {
            loadAdsParallel(
                context = context,
                preloadedAdKey = screen,
                inters = adsForLoad,
                adsListener = floorListener
            )
        } else if (adsDto.loadMode == OpenAdsType.SEQUENTIALLY.value) {
            loadAdsSequentially(
                context = context,
                preloadedAdKey = screen,
                trackingKey = screen,
                inters = adsForLoad,
                adsListener = floorListener
            )
        }
    }

    /**
     * Appends without ordering or deduplication; showAds sorts the list before picking.
     */
    fun addLoadedAd(item: BaseLoadedAdsDto) {
        loadedAds.add(item)
    }


    private fun loadAdsParallel(
        context: Context,
        preloadedAdKey: String,
        inters: ArrayList<AdsFloorDetail>,
        adsListener: AdLoadListener
    ) {
        try {
            // A single IntRef is passed to every callback in the batch together with adsRemain,
            // the batch size, so all callbacks share one mutable counter.
            val isLoaded = kotlin.jvm.internal.Ref.IntRef()
            setFloorLoading(true)
            SdkLogger.log(
                "InterstitialAdMob fetAdsParallel: start load ads $preloadedAdKey")

            val adsRemain = inters.size
            // Requests go out highest priority first, though they complete in whatever order the
            // SDK returns them.
            val sortedAds = inters.sortedByDescending {
                it.priority
            }

            sortedAds.forEach { ad ->
                InterstitialAd.load(
                    context,
                    ad.idAds.trim(),
                    AdRequest.Builder().build(),
                    InterstitialAdMobLoadCallback(
                        this@AdMobInterstitial,
                        ad,
                        isLoaded,
                        adsRemain,
                        adsListener
                    )
                )
            }
        } catch (e: Exception) {
            // If starting any request throws, the floor flag is cleared and the listener gets
            // onAdFailedToLoad(false), even if earlier requests in the loop were already sent.
            SdkLogger.log(
                "InterstitialAdMob fetAdsParallel Exception,${e.message}")
            setFloorLoading(false)
            adsListener.onAdFailedToLoad(false)
        }
    }

    private fun loadAdsSequentially(
        context: Context,
        preloadedAdKey: String,
        trackingKey: String,
        inters: ArrayList<AdsFloorDetail>,
        adsListener: AdLoadListener?
    ) {
        try {
            setFloorLoading(true)
            SdkLogger.log(
                "InterstitialAdMob fetAdsParallel: start load ads $preloadedAdKey")
            // Only the first, highest-priority entry is requested here; the iterator, now past it,
            // goes to InterstitialFloorLoaderTwo together with the wrapped listener.
            val sortedAds = inters.sortedByDescending { it.priority }
            val iterator = sortedAds.iterator()
            // adsListener may be null here; it is wrapped in ForwardingLoadListener before being
            // handed on.
            val forwardingListener = ForwardingLoadListener(
                adsListener
            )

            // An empty list starts no request, while setFloorLoading(true) above has already
            // raised the flag and posted its 60 s task.
            if (iterator.hasNext()) {
                val nextAd = iterator.next()
                val remainTwo = InterstitialFloorLoaderTwo(
                    this@AdMobInterstitial,
                    iterator,
                    context,
                    preloadedAdKey,
                    trackingKey,
                    forwardingListener)

                InterstitialAd.load(
                    context,
                    nextAd.idAds.trim(),
                    AdRequest.Builder().build(),
                    InterstitialAdMobLoadCallback2(
                        this@AdMobInterstitial,
                        nextAd,
                        remainTwo))
            }
        } catch (e: Exception) {
            SdkLogger.log(
                "InterstitialAdMob fetAdsParallel Exception,${e.message}"
            )
            // Same recovery as the parallel path: the flag is cleared and a null-tolerant failure
            // call is made.
            setFloorLoading(false)
            adsListener?.onAdFailedToLoad(false)
            e.printStackTrace()
        }
    }

    fun getMediationLoader(): MediationLoader = mediationLoader

    // ---- The names the load and show callbacks use ----
    @get:JvmName("listenerOf")
    val listener: StringEventListener get() = iListener
    /**
     * The listener property above uses JvmName listenerOf so its getter does not clash with this
     * getListener on the JVM.
     */
    fun getListener(): StringEventListener = iListener
    /** Arms (true) or cancels (false) the 60 s show reset. */
    var isTimeoutCallback = false
        set(value) { field = value; setTimeoutCallback(value) }
    /**
     * Same effect as the companion resetBackupLoading, callable on the instance.
     */
    fun resetBackupLoading() { isBackupLoading = false }
    /** A floor ad loaded in the sequential chain joins the loaded ads. */
    fun pushAdBackup(item: BaseLoadedAdsDto) = addLoadedAd(item)
    fun setFullAd(ad: InterstitialAd?) { fullAd = ad }
    fun getFullAd(): InterstitialAd? = fullAd
    /**
     * Exposes the private mediation flag read-write; onMediationLoadFailed and
     * resetMediationLoading can only clear it.
     */
    var mediationLoading: Boolean
        get() = isMediationLoading
        set(value) { isMediationLoading = value }
    fun onMediationLoadFailed() { isMediationLoading = false }
    val loadCallback: MediationLoader get() = mediationLoader

    companion object {
        /**
         * A single shared reference; nothing in this class assigns it.
         */
        var instance: AdMobInterstitial? = null

        /**
         * The companion helpers give other classes access to private flags and loaders;
         * resetShowing and resetFloorShowing go through the setters, so they also cancel the
         * pending 60 s task.
         */
        fun resetBackupLoading(ads: AdMobInterstitial) {
            ads.isBackupLoading = false
        }

        fun resetShowing(ads: AdMobInterstitial) {
            ads.setAdsShowing(false)
        }

        fun resetFloorShowing(ads: AdMobInterstitial) {
            ads.setFloorLoading(false)
        }

        fun resetMediationLoading(ads: AdMobInterstitial) {
            ads.isMediationLoading = false
        }

        fun resetTimeout(ads: AdMobInterstitial) {
            ads.setTimeoutCallback(false)
        }

        /** The parallel or sequential floor load is over. */
        fun stopLoading(ads: AdMobInterstitial) {
            ads.setFloorLoading(false)
        }

        fun getFullLoader(ads: AdMobInterstitial): AdMobFullLoader {
            return ads.adMobFullLoader
        }

        fun getMediationLoader(ads: AdMobInterstitial): MediationLoader {
            return ads.mediationLoader
        }

        fun getInterLoader(ads: AdMobInterstitial): AdMobInterLoader {
            return ads.adMobInterLoader
        }

        /**
         * Starts a sequential floor load over priorities, keyed by adUnitId and tracked under
         * callbackKey; it shows nothing itself.
         */
        fun showAdsInternal(
            ads: AdMobInterstitial,
            activity: Activity,
            adUnitId: String,
            priorities: ArrayList<AdsFloorDetail>,
            callbackKey: String,
            impl: NoOpAdsListenerB
        ) {
            ads.loadAdsSequentially(
                context = activity,
                preloadedAdKey = adUnitId,
                trackingKey = callbackKey,
                inters = priorities,
                adsListener = impl)
        }
    }
}
