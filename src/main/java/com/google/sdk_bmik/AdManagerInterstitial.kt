/*
 * Loads Google Mobile Ads interstitials along four paths (a single full ad, a backup ad, a
 * mediation ad and priority-ranked floor ads), and shows the best ready ad from the shared
 * loadedAds list. Each load path has a guard flag that is set before InterstitialAd.load is
 * called. Each path clears its flag here when setup throws, and otherwise through the companion
 * helpers or the public setters. The full, floor and backup setters arm a 60-second main-thread
 * timer on true and cancel it on false. loadFloorAds picks the floor entries still missing and
 * hands them to a parallel or sequential loader. showAds pops the top-priority ad, trims the list,
 * asks for a floor refresh unless a floor batch is running, and then shows the ad.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.InterstitialGamFloorCallback as InterstitialFloorLoaderOne
import com.google.sdk_bmik.DefaultInterScreenAdsItem as FullAdsLoader
import com.google.sdk_bmik.DefaultInterScreenAdsItem as BackupAdsLoader
import com.google.sdk_bmik.DefaultInterScreenAdsItem as MediationAdsLoader
import com.google.sdk_bmik.DefaultInterScreenAdsItem as FloorAdsLoader

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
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
import com.google.sdk_bmik.AnalyticsTracker
import ads.core.CoreController
import listeners.AdsResultCallback
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref.IntRef

/**
 * Inside this class only loadFullAd calls iListener, reporting either an immediate impression or a
 * load failure.
 */
class AdManagerInterstitial(val iListener: StringEventListener) {
    companion object {
        internal val sharedLock = SharedLock()

        var instance: AdManagerInterstitial? = null

        // The load and show callbacks reach the in-app loader's tracker and the flags by these.
        fun getInterLoader(ads: AdManagerInterstitial) = ads.backupAdsLoader
        /**
         * getInterLoader, getLoader and getBackupLoader all return the same backupAdsLoader
         * instance.
         */
        fun getLoader(ads: AdManagerInterstitial) = ads.backupAdsLoader
        fun getBackupLoader(ads: AdManagerInterstitial) = ads.backupAdsLoader
        fun getFullAdsLoader(ads: AdManagerInterstitial) = ads.fullAdsLoader
        /**
         * Both reset helpers clear the full-load guard and cancel its pending 60-second timer.
         */
        fun resetShowing(ads: AdManagerInterstitial) = ads.setAdsShowing(false)
        fun resetShowingState(ads: AdManagerInterstitial) = ads.setAdsShowing(false)
        /**
         * Cancels only the backup timer and does not touch the isBackupShowing field, which keeps
         * its last value.
         */
        fun resetTimeout(ads: AdManagerInterstitial) = ads.setBackupShowing(false)
        /**
         * Clears isFloorShowing and cancels the floor timer, so the next loadFloorAds call can
         * start a batch.
         */
        fun stopLoading(ads: AdManagerInterstitial) = ads.setFloorShowing(false)

    }

    /**
     * Acts as the in-flight guard for loadFullAd and is written only through setAdsShowing, so the
     * flag and its timer change together.
     */
    private var isAdsShowing = false
    /**
     * True while a floor batch is loading; loadFloorAds returns at once and showAds skips its
     * floor refresh while it is set.
     */
    private var isFloorShowing = false

    /**
     * When this is non-null, loadFullAd skips the load and reports an impression instead; nothing
     * in this class assigns it.
     */
    var fullInterstitialAd: InterstitialAd? = null
    /**
     * loadBackupAd issues a load only while this is null.
     */
    var backupInterstitialAd: InterstitialAd? = null
    /**
     * loadMediationAd issues a load only while this is null.
     */
    var mediationInterstitialAd: InterstitialAd? = null
    /**
     * Set just before a backup load is issued; it is cleared on exception here or by
     * resetBackupLoading.
     */
    internal var isBackupLoading = false
    /**
     * Set just before a mediation load; it is cleared on exception here, by onMediationLoadFailed,
     * or by writing mediationLoading.
     */
    internal var isMediationLoading = false
    /**
     * Built with the same arguments as backupAdsLoader, but it is a separate instance.
     */
    internal val fullAdsLoader =
        FullAdsLoader(
            ActionAdsName.FULL,
            AdsName.AD_MANAGER.value,
            AdsScriptName.INTERSTITIAL_ADMANAGER_DEFAULT_NORMAL.value
        )

    internal val backupAdsLoader =
        BackupAdsLoader(
            ActionAdsName.FULL,
            AdsName.AD_MANAGER.value,
            AdsScriptName.INTERSTITIAL_ADMANAGER_DEFAULT_NORMAL.value
        )
    /**
     * Candidate ads with their priorities. showAds sorts it by descending priority and, after a
     * show, keeps only the top tied group; loadFloorAds reads it to skip priorities it already
     * holds.
     */
    val loadedAds = arrayListOf<BaseLoadedAdsDto>()
    internal val mediationLoader: MediationAdsLoader =
        MediationAdsLoader(
            ActionAdsName.FULL,
            AdsName.ADMANAGER_MEDIATION.value,
            AdsScriptName.INTERSTITIAL_ADMANAGER_MEDIATION.value
        )
    /**
     * loadFloorAds calls startLoad on it before dispatching a batch.
     */
    @JvmField val floorLoader: FloorAdsLoader =
        FloorAdsLoader(
            ActionAdsName.FULL,
            AdsName.ADMANAGER_FLR.value,
            AdsScriptName.INTERSTITIAL_ADMANAGER_FLOOR.value
        )

    /**
     * Bound lazily to the main looper, so every timeout runnable runs on the main thread; the
     * value is never null despite its nullable type.
     */
    val mainHandler: Handler? by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Each timer runnable receives this instance, and the three setters below post or remove it.
     */
    private val backupTimeoutRunnable = BackupTimeoutRunnable(this)
    private val fullTimeoutRunnable = FullTimeoutRunnable(this)
    private val floorTimeoutRunnable = FloorTimeoutRunnable(this)

    /**
     * Passing true restarts the 60 000 ms full timer, removing any pending post first so that only
     * one is queued; passing false only cancels the timer. The flag is written after the timer
     * change.
     */
    internal fun setAdsShowing(it: Boolean) {
        AppLogger.logDebugIfEnabled("InterstitialAdGam FullAds: set isAdsShowing=$it")
        if (it) {
            mainHandler?.removeCallbacks(fullTimeoutRunnable)
            mainHandler?.postDelayed(fullTimeoutRunnable, 60000)
        } else {
            mainHandler?.removeCallbacks(fullTimeoutRunnable)
        }
        isAdsShowing = it
    }


    /**
     * Uses the same timer pattern for floor loads: true re-arms a single floorTimeoutRunnable and
     * false cancels it.
     */
    internal fun setFloorShowing(it: Boolean) {
        AppLogger.logDebugIfEnabled("InterstitialAdGam FullAds: set isAdsShowing=$it")
        if (it) {
            mainHandler?.removeCallbacks(floorTimeoutRunnable)
            mainHandler?.postDelayed(floorTimeoutRunnable, 60000)
        } else {
            mainHandler?.removeCallbacks(floorTimeoutRunnable)
        }
        this.isFloorShowing = it
    }

    /**
     * Unlike the other two setters it stores no flag; it only arms or cancels
     * backupTimeoutRunnable, and the isBackupShowing setter calls it after storing its own field.
     */
    internal fun setBackupShowing(it: Boolean) {
        AppLogger.logDebugIfEnabled("InterstitialAdGam FullAds: set isAdsShowing=$it")
        if (it) {
            mainHandler?.removeCallbacks(backupTimeoutRunnable)
            mainHandler?.postDelayed(backupTimeoutRunnable, 60000)
        } else {
            mainHandler?.removeCallbacks(backupTimeoutRunnable)
        }
    }

    fun getBackupLoader(): BackupAdsLoader = backupAdsLoader

    // ---- The names the backup callbacks use ----
    /** Arms (true) or cancels (false) the backup show's 60 s reset. */
    var isBackupShowing = false
        set(value) { field = value; setBackupShowing(value) }
    internal val gamFullLoader get() = fullAdsLoader
    /**
     * Clears the backup guard so that the next loadBackupAd call can issue a load.
     */
    fun resetBackupLoading() { isBackupLoading = false }
    /**
     * Reads and writes isMediationLoading directly; no timer is involved.
     */
    var mediationLoading: Boolean
        get() = isMediationLoading
        set(value) { isMediationLoading = value }
    fun onMediationLoadFailed() { isMediationLoading = false }
    /**
     * Another name for mediationLoader.
     */
    internal val loadCallback: MediationAdsLoader get() = mediationLoader

    // A ready ad counts only when at least one loaded ad has a positive priority
    fun hasLoadedAds(): Boolean {
        if (loadedAds.isEmpty()) return false
        loadedAds.firstOrNull {
            it.isLoaded && it.loadedAd != null && it.priority > 0
        } ?: return false
        // Any item that passes the earlier filter also passes this one, so reaching this line
        // always yields true.
        return loadedAds.firstOrNull { it.isLoaded && it.loadedAd != null } != null
    }

    fun addLoadedAd(item: BaseLoadedAdsDto) {
        loadedAds.add(item)
    }

    /**
     * onAdsShowed is reported before show() is called, and onAdsShowFail fires only when no ready
     * ad remains. Example: priorities [5, 3, 3, 1] show the 5 ad, and the list keeps [3, 3] for
     * the next call.
     */
    fun showAds(
        activity: Activity,
        screen: String,
        trackingScreen: String,
        scriptName: AdsScriptName,
        adsShowCallback: AdsResultCallback?
    ) {
        // Entries whose isLoaded is false are removed before the choice, so they cannot be picked
        // later either.
        val needRemoveList = arrayListOf<BaseLoadedAdsDto>()
        loadedAds.forEach {
            if (it.isLoaded.not()) {
                needRemoveList.add(it)
            }
        }

        loadedAds.removeAll(needRemoveList.toSet())

        // If sorting throws, the failure is swallowed and the pick below uses the list in its
        // current order.
        runCatching {
            loadedAds.sortByDescending { it.priority }
        }
        val showItem = loadedAds.firstOrNull { it.isLoaded && it.loadedAd != null }

        // With nothing to show, the list is emptied and, unless a floor batch is already loading,
        // a fresh floor fetch is requested through CoreController.
        if (showItem == null) {
            adsShowCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            loadedAds.clear()
            if (isFloorShowing.not()) {
                CoreController.get().getInterFloorAds(
                    GamInterFloorLoader(
                        this,
                        activity,
                        NoOpAdsListener()
                    )
                )
            }
            return
        }
        // Removed before showing, so the same entry cannot be picked by the next call.
        loadedAds.remove(showItem)
        adsShowCallback?.onAdsShowed(showItem.priority, "Interstitial")
        // needShow is the highest remaining ready candidate, and it is also handed to the show
        // callback.
        val needShow = loadedAds.firstOrNull {
            it.isLoaded && it.loadedAd != null
        }

        if (needShow == null) {
            loadedAds.clear()
            AppLogger.logDebugIfEnabled("InterstitialAdGam showAds,no ads to next show")
        } else {
            // sameAd holds every ready entry tied with needShow's priority; because the list is
            // sorted in descending order, no remaining entry is higher.
            val sameAd =
                loadedAds.filter { it.isLoaded && it.loadedAd != null && it.priority >= needShow.priority }
            loadedAds.removeAll(sameAd.toSet())
            if (loadedAds.isNotEmpty()) {
                val max = loadedAds.maxOfOrNull { it.priority } ?: 0
                val validPriority = loadedAds.filter {
                    it.isLoaded && it.loadedAd != null && it.priority >= max
                }
                loadedAds.addAll(validPriority)
            }
            // After this step the list holds only the top tied group, and any lower-priority ready
            // ads are dropped.
            loadedAds.clear()
            loadedAds.addAll(sameAd)
            AppLogger.logDebugIfEnabled("InterstitialAdGam showAds,store p=${showItem.priority},same=${sameAd.size}, currentSize=${loadedAds.size}")
        }
        // A floor refresh is requested after every successful pick unless a floor batch is
        // loading.
        if (isFloorShowing.not()) {
            CoreController.get().getInterFloorAds(
                GamInterFloorLoader(
                    this,
                    activity,
                    NoOpAdsListener()
                )
            )
        }
        (showItem.loadedAd as InterstitialAd?)?.fullScreenContentCallback =
            InterstitialGamCallback2(this, screen, trackingScreen, adsShowCallback, scriptName, needShow)
        (showItem.loadedAd as InterstitialAd?)?.show(activity)
    }

    /**
     * The guard is set, which arms the 60-second timer, before anything else, so a repeated call
     * returns early until the guard is cleared.
     */
    fun loadFullAd(
        context: Context, screen: String, idAds: String,
        trackingScreen: String, scriptName: AdsScriptName
    ) {
        if (isAdsShowing) return

        setAdsShowing(true)
        try {
            if (fullInterstitialAd == null) {
                // START_LOAD is tracked only when a real load is issued.
                AnalyticsTracker.trackEvent(
                    ActionAdsName.FULL, StatusAdsResult.START_LOAD, trackingScreen,
                    ActionWithAds.LOAD_ADS, AdsName.AD_MANAGER.value, scriptName.value
                )
                val adRequest = AdRequest.Builder().build()
                // The start time and the untrimmed idAds go to the callback, while the load itself
                // uses the trimmed id.
                val startLoadTime = System.currentTimeMillis()
                AppLogger.logDebugIfEnabled("InterstitialAdGam LoadFullAdManager: start load full ads $screen")
                InterstitialAd.load(
                    context, idAds.trim(), adRequest,
                    AdManagerInterstitialCallback(
                        this, screen, trackingScreen, scriptName,
                        startLoadTime, idAds
                    )
                )
            } else {
                // An ad that is already cached counts as an immediate impression, and the guard is
                // released at once.
                setAdsShowing(false)
                iListener.onAdsImpression(screen, AdsName.AD_MANAGER.value, trackingScreen)
            }
        } catch (ex: Exception) {
            // Any exception releases the guard and is reported to iListener as a load failure.
            AppLogger.logDebugIfEnabled("InterstitialAdGam LoadFullAdManager: Exception " + ex.message)
            setAdsShowing(false)
            iListener.onAdsLoadFailed(screen, AdsName.AD_MANAGER.value, trackingScreen)
            ex.printStackTrace()
        }
    }

    /**
     * Returns silently when the id is blank, when a backup load is running, or when isAdsEnabled
     * is false; a null isAdsEnabled does not block the load.
     */
    fun loadBackupAd(
        context: Context,
        adsDto: BackUpAdsDto
    ) {
        if (adsDto.idAds.isBlank()) return
        if (isBackupLoading) return
        if (AdsController.isAdsEnabled == false) {
            return
        }
        val contextRef = WeakReference(context)
        val cxt = contextRef.get() ?: return
        AppLogger.logDebugIfEnabled("InterstitialAdGam loadFullAdsWithId,start Load")
        try {
            // Only the AD_MANAGER name starts a load; any other name just logs.
            if (adsDto.adsName == AdsName.AD_MANAGER.value) {
                if (backupInterstitialAd == null) {
                    // The guard is set only when a load is actually issued; if
                    // backupInterstitialAd is already present, nothing changes.
                    isBackupLoading = true
                    val adRequest = AdRequest.Builder().build()
                    val startLoadTime = System.currentTimeMillis()
                    InterstitialAd.load(
                        cxt, adsDto.idAds, adRequest, InterstitialAdGamLoadCallback2(
                            this, startLoadTime, adsDto
                        )
                    )
                }
            } else {
                AppLogger.logDebugIfEnabled("InterstitialAdGam loadFullAdsWithId YANDEX Load ad error: ads disable")
            }

        } catch (ex: Exception) {
            // Releases the guard when load setup throws, so a later call can try again.
            isBackupLoading = false
            AppLogger.logDebugIfEnabled("InterstitialAdGam loadFullAdsWithId Load ad error, " + ex.message)
            AppLogger.logDebugIfEnabled(ex.message.toString())
        }

    }

    /**
     * Example: floor priorities [3, 2, 1] with loadedAds holding a 2 give a max of 3; no held
     * entry reaches 3, so needLoad becomes [3, 1]. If loadedAds held a 3 or higher, nothing would
     * load.
     */
    fun loadFloorAds(
        context: Context,
        screen: String,
        adsDto: InterFloorAdsDto
    ) {
        if (isFloorShowing) return
        val floorListener = AdManagerFlrListener(this, screen)
        // Entries with priority 0 or below are never loaded.
        val validInters = adsDto.inters?.filter {
            it.priority > 0
        }
        // With no valid entries the max is 0, so any held ad with a non-negative priority ends the
        // call.
        val maxCurrentPriority = validInters?.maxOfOrNull { it.priority } ?: 0
        // This check ignores isLoaded, so a held entry stops the fetch whether or not it is ready.
        val isExist = loadedAds.find {
            it.priority >= maxCurrentPriority
        }
        if (isExist != null) return
        // Priorities already present in loadedAds are skipped, so only missing levels are
        // requested.
        val needLoad =
            validInters?.filterTo(ArrayList<AdsFloorDetail>()) { floorDetail ->
                loadedAds.find {
                    it.priority == floorDetail.priority && it.priority != maxCurrentPriority
                } == null
            } ?: arrayListOf()
        AppLogger.logDebugIfEnabled("InterstitialAdGam  loadCustomModeAds mode=${adsDto.loadMode},size=${needLoad.size}")
        if (needLoad.isEmpty()) return
        // startLoad runs before the mode switch, whatever the loadMode value is.
        floorLoader.startLoad(AdsName.ADMANAGER_FLR.value, screen)
        when (adsDto.loadMode) {
            OpenAdsType.PARALLEL.value -> {
                loadAdsParallel(
                    context,
                    screen,
                    needLoad,
                    floorListener
                )
            }

            // screen is passed as both the screen and the trackingScreen argument.
            OpenAdsType.SEQUENTIALLY.value -> {
                loadAdsSequentially(
                    context,
                    screen,
                    needLoad,
                    screen,
                    floorListener
                )
            }
        }
    }

    /**
     * Uses the same guards as loadBackupAd, but the disabled check sits inside the try, and
     * mediationLoader.startLoad is called with an empty screen before the load.
     */
    fun loadMediationAd(
        context: Context,
        adsDto: SdkMediationDetail
    ) {

        if (adsDto.idAds == null) return
        if (adsDto.idAds.isNullOrBlank()) return
        if (isMediationLoading) return
        AppLogger.logDebugIfEnabled("InterstitialAdGam loadInterAdsMediation,start Load")
        try {
            if (AdsController.isAdsEnabled == false) {
                AppLogger.logDebugIfEnabled("InterstitialAdGam loadInterAdsMediation Load ad error: ads disable")
                return
            }
            if (adsDto.adsName == AdsName.AD_MANAGER.value) {
                if (mediationInterstitialAd == null) {
                    // The guard is set only when a load is issued, and the catch below clears it
                    // again if setup throws.
                    isMediationLoading = true
                    mediationLoader.startLoad(AdsName.ADMANAGER_MEDIATION.value, "")
                    val adRequest = AdRequest.Builder().build()
                    val loadCallTime = System.currentTimeMillis()
                    InterstitialAd.load(
                        context,
                        adsDto.idAds!!,
                        adRequest,
                        AdManagerInterstitialCallback2(this, loadCallTime, adsDto)
                    )
                }
            } else {
                AppLogger.logDebugIfEnabled("InterstitialAdGam loadInterAdsMediation Load ad error: ads disable")
            }
        } catch (ex: Exception) {
            isMediationLoading = false
            AppLogger.logDebugIfEnabled("InterstitialAdGam loadInterAdsMediation Load ad error, " + ex.message)
            AppLogger.logDebugIfEnabled(ex.message.toString())
        }
    }

    /**
     * Issues every load at once, highest priority first. All callbacks share one IntRef counter
     * and the batch size, so together they can tell when the whole batch has finished.
     */
    fun loadAdsParallel(
        context: Context,
        screen: String,
        needLoad: ArrayList<AdsFloorDetail>,
        floorListener: AdManagerFlrListener
    ) {
        try {
            val loadCounter = IntRef()
            // The floor flag is set before any load, so neither loadFloorAds nor showAds starts
            // another batch; an exception clears it and reports failure with false.
            setFloorShowing(true)
            AppLogger.logDebugIfEnabled("InterstitialAdGam fetAdsParallel: start load ads $screen")
            val totalLoadAds = needLoad.size
            val sortedLoadAds = needLoad.sortedByDescending { it.priority }
            sortedLoadAds.forEach { item ->
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    context, item.idAds.trim(), adRequest,
                    InterstitialAdGamLoadCallback(
                        this, item, loadCounter, totalLoadAds,
                        floorListener
                    )
                )
            }
        } catch (ex: Exception) {
            AppLogger.logDebugIfEnabled("InterstitialAdGam fetAdsParallel Exception," + ex.message)
            setFloorShowing(false)
            floorListener.onAdFailedToLoad(false)
        }
    }

    /**
     * Loads only the first, highest-priority entry here. The same iterator, already advanced past
     * that entry, goes to the floor callback together with the wrapped listener. An empty list
     * sets the floor flag and issues no load, which is why loadFloorAds returns before passing
     * one.
     */
    internal fun loadAdsSequentially(
        context: Context,
        screen: String,
        needLoad: ArrayList<AdsFloorDetail>,
        trackingScreen: String,
        listener: AdLoadListener?
    ) {
        try {
            setFloorShowing(true)
            AppLogger.logDebugIfEnabled("InterstitialAdGam fetAdsParallel: start load ads $screen")
            val sortedLoadAds = needLoad.sortedByDescending { it.priority }
            val iterator = sortedLoadAds.iterator()
            // The listener is wrapped once and the wrapper is passed on; a null listener is
            // accepted.
            val adsLoadListenerFlw = ForwardingAdsLoadListener(listener)
            if (iterator.hasNext()) {
                val item = iterator.next()
                val floorListener =
                    InterstitialFloorLoaderOne(
                        this,
                        iterator,
                        context,
                        screen,
                        trackingScreen,
                        adsLoadListenerFlw,
                    )
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    context, item.idAds.trim(), adRequest,
                    GamInterstitialLoadCallback(
                        this, item, floorListener
                    )
                )
            }
        } catch (ex: Exception) {
            AppLogger.logDebugIfEnabled("InterstitialAdGam fetAdsParallel Exception," + ex.message)
            setFloorShowing(false)
            listener?.onAdFailedToLoad(false)
            ex.printStackTrace()
        }
    }

}
