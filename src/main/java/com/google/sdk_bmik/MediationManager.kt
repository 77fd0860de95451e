/*
 * Coordinates interstitial ads across AdMob, Ad Manager and AppLovin MAX. It starts the first
 * ("start") load and later in-app loads, picks which cached ad to show, and reports whether any ad
 * is cached. Loads choose a network from the FullAdsDto fields: startAdsName for the first load
 * and inAppAdsName afterwards. They may also request an AdMob backup described by CoreController's
 * otherFullAds. showFullAds walks a fixed priority list over two lazily created network wrappers
 * and the shared MAX helper, nulls each ad reference it shows directly, and in most branches asks
 * loadFullAds for a replacement. Shared state is the adsShowing flag, the fullAds config and two
 * 60 000 ms handler tasks that the load and MAX-show paths arm or cancel.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.InterstitialGamCallback as GamFullScreenCallback
import com.google.sdk_bmik.InterstitialAdMobCallback2 as AdMobMediationCallback
import com.google.sdk_bmik.InterFloorLoadAction as InterFloorAdsCallback
import com.google.sdk_bmik.AdsController as AppState
import com.google.sdk_bmik.AdManagerInterstitial as InterstitialGamManager
import com.google.sdk_bmik.AdMobInterstitial as InterstitialFullAds

import android.app.Activity
import android.content.Context
import android.os.Handler
import listeners.AdsResultCallback
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import ads.core.CoreController
import ads.core.SdkApplication
import com.google.sdk_bmik.AnalyticsTracker
/**
 * The listener passed here receives the impression and show-failure events raised by the load and
 * show paths below.
 */
class MediationManager(iListener: InterstitialAdsListener) {
    /**
     * The constructor's InterstitialAdsListener is assigned to a StringEventListener field, so
     * that type must be a subtype; this class calls onAdsImpression and onAdsShowFailed on it.
     */
    val listener: StringEventListener = iListener
    /**
     * The setter is renamed on the JVM so it does not clash with setFullAds(dto). fullAds,
     * updateFullAds, setFullAds and fullAdsDto all read or write this one field, and
     * loadInAppFullAds needs it non-null before it starts a load.
     */
    @set:JvmName("fullAdsValue")
    var fullAds: FullAdsDto? = null
    /**
     * Only setAdsShowing writes this flag. showFullAds sets it for MAX shows, and loadFirstFullAds
     * refuses to load while it is true.
     */
    private var adsShowing = false
    /**
     * Stored just before a MAX showAd() call, because that call takes no callback. It holds the
     * callback of the latest MAX show and is overwritten by the next one.
     */
    var showCallback: AdsResultCallback? = null
    /**
     * maxInterstitial is read fresh on each check and counts as available only when it is non-null
     * and isReady.
     */
    val maxHelper: MaxInterstitialManager = MaxInterstitialProvider.getInstance()
    /**
     * One mutable item is reused by every MAX show. showFullAds overwrites adsName, customParam
     * and trackingScreen before each showAd(), so it holds only the latest show's values; it
     * starts with AdMob default values.
     */
    val adsConfig: DefaultInterScreenAdsItem = DefaultInterScreenAdsItem(
        ActionAdsName.FULL,
        AdsName.AD_MOB.value,
        AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value
    )
    /**
     * Set in showFullAds once ads are enabled and before any source is tried. The first value is
     * itemAds.screenName, or "unknown" when that is null; the second is the tracking screen.
     */
    var currentScreen: Pair<String, String> = Pair("unknown", "unknown")

    companion object {
        private var instance: MediationManager? = null

        /** The one manager, made with the first listener it is asked with. */
        @JvmStatic
        fun getInstance(iListener: InterstitialAdsListener): MediationManager =
            instance ?: MediationManager(iListener).also { instance = it }

        // This check passes no callbacks and isBackup false, so floor, mediation and backup ads
        // count as well as full ads.
        @JvmStatic
        fun hasExistFullAds(manager: MediationManager): Boolean {
            return manager.checkExistFullAds(null, null, false)
        }
    }

    /**
     * Every post and remove goes through ?., so when this is null no task is ever scheduled and
     * none can be cancelled.
     */
    val handler: Handler? by lazy(MainHandlerHolder)

    /**
     * setAdsShowing(true) posts this 60 000 ms ahead, and setAdsShowing(false) removes it.
     */
    val showTimeoutTask: AdsFalseRunnable = AdsFalseRunnable(this)

    /**
     * updateShowTimeout(true) posts this and updateShowTimeout(false) removes it. The load paths
     * arm it when a request starts and cancel it on ready ads, refusals and exceptions.
     */
    val resetTask: AdsRetryRunnable = AdsRetryRunnable(this)

    /**
     * Within this class clearTask is only ever removed, by cancelPendingClear, and never posted.
     */
    val clearTask: AdsStartRunnable = AdsStartRunnable(this)

    /**
     * The AdMob wrapper is built on first use by SingletonInstanceProvider with this manager;
     * getAdMobAds returns it.
     */
    private val admobAds: InterstitialFullAds by lazy(SingletonInstanceProvider(this))

    /**
     * The getter is renamed on the JVM so it does not collide with getAdManagerAds(), which
     * returns the same lazily created instance.
     */
    @get:JvmName("adManagerAdsValue")
    private val adManagerAds: InterstitialGamManager by lazy(InterstitialManagerProvider(this))

    fun updateFullAds(dto: FullAdsDto?) = setFullAds(dto)

    /** The config's full ads as the cache check sets them. */
    var fullAdsDto: FullAdsDto?
        get() = fullAds
        set(value) = setFullAds(value)

    fun setFullAds(dto: FullAdsDto?) {
        this.fullAds = dto
    }

    /**
     * Re-arming always removes the pending resetTask first, so only one is ever queued. Repeated
     * true calls push the deadline to 60 000 ms after the latest call: calls at t=0 s and t=20 s
     * leave a single task due at t=80 s. A false call only removes the task.
     */
    fun updateShowTimeout(isShow: Boolean) {
        AppLogger.logDebugIfEnabled("InterstitialAds FullAds: set isAdsShowing=$isShow")
        if (isShow) {
            handler?.removeCallbacks(resetTask)
            handler?.postDelayed(resetTask, 60000L)
        } else {
            handler?.removeCallbacks(resetTask)
        }
    }

    fun isAdsShowing(): Boolean {
        return adsShowing
    }

    /** A MAX impression ends the load: the 60 s reset is cancelled (MaxAdsTrackingListener). */
    fun setLoading(loading: Boolean) = updateShowTimeout(loading)

    /**
     * Removes any queued clearTask; adsShowing and both timeout tasks are left as they are.
     */
    fun cancelPendingClear() {
        AppLogger.logDebugIfEnabled("InterstitialAds FullAds: set isAdsShowing=false")
        handler?.removeCallbacks(clearTask)
    }

    /**
     * Uses the same remove-then-post pattern as updateShowTimeout, but with showTimeoutTask, and
     * the task is handled before the flag is written. A true call at t=0 s followed by false at
     * t=10 s leaves nothing queued and adsShowing false.
     */
    fun setAdsShowing(isShow: Boolean) {
        AppLogger.logDebugIfEnabled("InterstitialAds FullAds: set isAdsShowing=$isShow")
        if (isShow) {
            handler?.removeCallbacks(showTimeoutTask)
            handler?.postDelayed(showTimeoutTask, 60000L)
        } else {
            handler?.removeCallbacks(showTimeoutTask)
        }
        adsShowing = isShow
    }

    fun getAdMobAds(): InterstitialFullAds {
        return this.admobAds
    }

    /**
     * Loads the first ("start") interstitial. fail runs on every refusal or error. callback runs
     * only when ads is null and a cached ad already exists. A load that is actually started calls
     * neither callback nor fail here.
     */
    fun loadFirstFullAds(
        activity: Activity,
        screen: ScreenAds,
        ads: FullAdsDto?,
        callback: InterstitialLoadedLogger?,
        fail: NotValidAdsFailCallback
    ) {
        // While an ad is showing, nothing is loaded and no timeout task is touched.
        if (adsShowing) {
            AppLogger.logDebugIfEnabled("InterstitialAds loadFullFirstAds block is ads showing")
            fail.invoke()
            return
        }
        AppLogger.logDebugIfEnabled("InterstitialAds loadFullFirstAds, before Load")
        // Every branch except the AdMob start load also requests this AdMob backup when its
        // adsName is the AdMob value.
        val otherFullAds = CoreController.getInstance().otherFullAds
        // With no config, any cached ad (floor, mediation and backup included) counts as success
        // and cancels the reset task. Otherwise the task is armed before fail runs.
        if (ads == null) {
            if (checkExistFullAds(null, null, false)) {
                updateShowTimeout(false)
                AppLogger.logDebugIfEnabled("InterstitialAds loadFullFirstAds but hasExistFullAds,screen:$screen")
                callback?.invoke()
                return
            } else {
                updateShowTimeout(true)
                fail.invoke()
                return
            }
        }
        AppLogger.logDebugIfEnabled("InterstitialAds loadFullFirstAds,start Load")
        // Armed before the try, so any branch below that does not cancel it leaves the 60 s reset
        // pending until updateShowTimeout(false) runs.
        updateShowTimeout(true)
        try {
            // When IkmSdkUtils.a() returns false, the else branch calls fail and then cancels the
            // reset task.
            if (IkmSdkUtils.a()) {
                AnalyticsTracker.trackAdsActionWithParam(ActionAdsName.FULL, StatusAdsResult.START_LOAD, "start", ActionWithAds.LOAD_ADS, "before_load_first_ads_name", AdsScriptName.INTERSTITIAL_START_NORMAL.value)
                val startName = ads.startAdsName
                // startAdsName is tested in the order MAX, Ad Manager, AdMob. An unknown name only
                // requests the AdMob backup (when configured); it neither calls fail nor cancels
                // the reset task.
                if (startName == AdsName.AD_MAX.value) {
                    // The backup is requested before the AppLovin SDK check, so it is still loaded
                    // when that check fails and fail runs.
                    if (otherFullAds.adsName == AdsName.AD_MOB.value) {
                        getAdMobAds().loadBackupAds(SdkApplication.getAppContext() ?: activity, otherFullAds)
                    }
                    if (!AppLovinHelper.isSdkInitialized()) {
                        updateShowTimeout(false)
                        fail.invoke()
                        return
                    }
                    val entryScreen = screen.value
                    val startId = ads.startId
                    val scriptName = AdsScriptName.INTERSTITIAL_MAX_START_NORMAL
                    val maxInterstitial = maxHelper.maxInterstitial
                    // A MAX ad that is already ready is reported as an impression at once and the
                    // reset task is cancelled. Otherwise MaxAdsTrackingListener follows the new
                    // load for entryScreen.
                    if (maxInterstitial != null && maxInterstitial.isReady) {
                        updateShowTimeout(false)
                        listener.onAdsImpression(entryScreen, AdsName.AD_MAX.value, "start")
                        AppLogger.logDebugIfEnabled("InterstitialAds loadMAXInterstitial: isInterstitialReady")
                    } else {
                        maxHelper.loadMaxInterstitial(activity, entryScreen, startId, "start", scriptName, MaxAdsTrackingListener(this, entryScreen))
                    }
                    AppLogger.logDebugIfEnabled("InterstitialAds loadFullFirstAds Load MAX Ad,screen:$screen")
                    return
                }
                // Example: startAdsName equal to AdsName.AD_MANAGER.value and otherFullAds.adsName
                // equal to AdsName.AD_MOB.value start two loads, the Ad Manager start ad and then
                // the AdMob backup. The application context is used when SdkApplication returns
                // one, else the activity.
                if (startName == AdsName.AD_MANAGER.value) {
                    val adManagerAds = getAdManagerAds()
                    adManagerAds.loadFullAd(SdkApplication.getAppContext() ?: activity, screen.value, ads.startId, "start", AdsScriptName.INTERSTITIAL_ADMANAGER_START_NORMAL)
                    if (otherFullAds.adsName == AdsName.AD_MOB.value) {
                        getAdMobAds().loadBackupAds(SdkApplication.getAppContext() ?: activity, otherFullAds)
                    }
                    AppLogger.logDebugIfEnabled("InterstitialAds loadFullFirstAds Load AD_MANAGER,screen:$screen")
                    return
                }
                // This AdMob start load is the only branch that does not also request the backup.
                if (startName == AdsName.AD_MOB.value) {
                    getAdMobAds().loadFullAds(SdkApplication.getAppContext() ?: activity, screen.value, ads.startId, "start", AdsScriptName.INTERSTITIAL_ADMOB_START_NORMAL)
                } else {
                    if (otherFullAds.adsName == AdsName.AD_MOB.value) {
                        getAdMobAds().loadBackupAds(SdkApplication.getAppContext() ?: activity, otherFullAds)
                    }
                    AppLogger.logDebugIfEnabled("InterstitialAds loadFullFirstAds Load admod,screen:$screen")
                }
            } else {
                fail.invoke()
                updateShowTimeout(false)
                AppLogger.logDebugIfEnabled("InterstitialAds loadFullFirstAds Load ad error: no internet or Purchase,screen:$screen")
            }
        } catch (e: Exception) {
            // Any exception from a load calls fail and cancels the reset task. The message is
            // logged twice, once together with the screen.
            fail.invoke()
            updateShowTimeout(false)
            AppLogger.logDebugIfEnabled("InterstitialAds loadFullFirstAds Load ad error,screen:$screen: ${e.message}")
            AppLogger.logDebugIfEnabled(e.message.toString())
        }
    }

    /**
     * This is the reload entry used after shows. A null activity stops everything. Otherwise floor
     * ads are requested through CoreController (only when IkmSdkUtils.a() is true), and the in-app
     * load always runs afterwards and makes its own IkmSdkUtils.a() check.
     */
    fun loadFullAds(activity: Activity?, screenAds: String, trackingScreen: String) {
        AppLogger.logDebugIfEnabled("InterstitialAds loadFullAds, before Load")
        if (activity == null) {
            AppLogger.logDebugIfEnabled("InterstitialAds loadFullAds, context null")
            return
        }
        if (IkmSdkUtils.a()) {
            // InterFloorAdsCallback receives this manager, the activity and screenAds;
            // trackingScreen is not passed to it.
            CoreController.getInstance().getInterFloorAds(InterFloorAdsCallback(this, activity, screenAds))
        }
        loadInAppFullAds(activity, screenAds, trackingScreen)
    }

    fun getAdManagerAds(): InterstitialGamManager {
        return this.adManagerAds
    }

    /**
     * Order of checks: another ad showing, then AppState.isFirstLaunch, then itemAds.enableAds.
     * Each refusal reports onAdsShowFail and onAdsShowFailed so the caller can continue. When ads are
     * enabled, the first source holding a ready ad is shown and the method returns, so the order
     * of the branches below is the show priority.
     */
    fun showFullAds(activity: Activity, screen: String, trackingScreen: String, itemAds: FullAdsDetails, callback: AdsResultCallback?) {
        if (CoreController.getInstance().isAnOtherAdsShowing()) {
            callback?.onAdsShowFail(SDKErrorCode.OTHER_ADS_SHOWING.code)
            listener.onAdsShowFailed(screen, "", trackingScreen)
            AppLogger.logDebugIfEnabled("InterstitialAds showFullAds ads other ad showing")
            return
        }
        if (!AppState.isFirstLaunch) {
            AppLogger.logDebugIfEnabled("InterstitialAds app not live")
            callback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
            listener.onAdsShowFailed(screen, "", trackingScreen)
            return
        }
        if (itemAds.enableAds) {
            // PRE_SHOW is tracked once per enabled request, before it is known whether any ad is
            // cached; the three refusals above are not tracked here.
            AnalyticsTracker.trackEvent(ActionAdsName.FULL, StatusAdsResult.PRE_SHOW, trackingScreen, ActionWithAds.SHOW_ADS, null)
            // PrefsManager is created here if absent, before the read. The empty default matches
            // none of the inter_floor, inter_mediation or inter_default branches, so those are
            // skipped in favour of the fixed-order fallbacks.
            if (PrefsManager.instance == null) {
                PrefsManager.instance = PrefsManager()
            }
            val interPriority = PrefsManager.getString("default_inter_priority", "")
            currentScreen = Pair(itemAds.screenName ?: "unknown", trackingScreen)
            // The requested target network goes first, checked as AdMob full, Ad Manager full,
            // then ready MAX. Every branch reports onAdReady(0) before it shows.
            if (itemAds.targetAdsName == AdsName.AD_MOB.value && getAdMobAds().fullAd != null) {
                callback?.onAdReady(0)
                getAdMobAds().showAds(activity, screen, trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL, callback)
                AppLogger.logDebugIfEnabled("InterstitialAds showFullAds show admod 1")
                return
            }
            if (itemAds.targetAdsName == AdsName.AD_MANAGER.value && getAdManagerAds().fullInterstitialAd != null) {
                callback?.onAdReady(0)
                val gamAds = getAdManagerAds()
                val scriptName = AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL
                // The content callback is attached before show(). The reference is nulled right
                // after, so the same ad cannot be shown twice and checkExistFullAds stops counting
                // it. The full-ad branches up to the MAX fallback do not call loadFullAds after
                // showing.
                gamAds.fullInterstitialAd?.setFullScreenContentCallback(GamFullScreenCallback(gamAds, screen, trackingScreen, callback, scriptName))
                gamAds.fullInterstitialAd?.show(activity)
                gamAds.fullInterstitialAd = null
                AppLogger.logDebugIfEnabled("InterstitialAds showFullAds show AD_MANAGER")
                return
            }
            if (itemAds.targetAdsName == AdsName.AD_MAX.value) {
                val ad = maxHelper.maxInterstitial
                if (ad != null && ad.isReady) {
                    callback?.onAdReady(0)
                    val scriptName = AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL
                    // setAdsShowing(true) arms the 60 s show timeout and blocks loadFirstFullAds.
                    // adsConfig and showCallback are filled before showAd() because that call
                    // takes no arguments.
                    setAdsShowing(true)
                    adsConfig.adsName = AdsName.AD_MAX.value
                    adsConfig.customParam = scriptName.value
                    adsConfig.trackingScreen = trackingScreen
                    showCallback = callback
                    maxHelper.maxInterstitial?.showAd()
                    AppLogger.logDebugIfEnabled("InterstitialAds showFullAds show AD_MAX")
                    return
                }
            }
            // When the target misses, any full ad is tried in the same AdMob, Ad Manager, MAX
            // order, whatever targetAdsName says.
            if (getAdMobAds().fullAd != null) {
                callback?.onAdReady(0)
                getAdMobAds().showAds(activity, screen, trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL, callback)
                AppLogger.logDebugIfEnabled("InterstitialAds showFullAds show admod 2")
                return
            }
            if (getAdManagerAds().fullInterstitialAd != null) {
                callback?.onAdReady(0)
                val gamAds = getAdManagerAds()
                val scriptName = AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL
                gamAds.fullInterstitialAd?.setFullScreenContentCallback(GamFullScreenCallback(gamAds, screen, trackingScreen, callback, scriptName))
                gamAds.fullInterstitialAd?.show(activity)
                gamAds.fullInterstitialAd = null
                AppLogger.logDebugIfEnabled("InterstitialAds showFullAds show AD_MANAGER")
                return
            }
            val ad = maxHelper.maxInterstitial
            if (ad != null && ad.isReady) {
                callback?.onAdReady(0)
                val scriptName2 = AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL
                setAdsShowing(true)
                adsConfig.adsName = AdsName.AD_MAX.value
                adsConfig.customParam = scriptName2.value
                adsConfig.trackingScreen = trackingScreen
                showCallback = callback
                maxHelper.maxInterstitial?.showAd()
                AppLogger.logDebugIfEnabled("InterstitialAds showFullAds show AD_MAX")
                return
            }
            // After full ads, default_inter_priority picks one preferred source. Each branch that
            // shows from here on calls loadFullAds(activity, screen, screen), passing screen as
            // both the screen and the tracking screen. Example: with "inter_mediation", no full or
            // MAX ad, and both an AdMob floor ad and an AdMob mediation ad cached, the floor
            // branches are skipped and the mediation ad is shown.
            if (interPriority == "inter_floor" && getAdMobAds().hasLoadedAds()) {
                callback?.onAdReady(0)
                getAdMobAds().showAds(activity, screen, trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_FLOOR, callback)
                AppLogger.logDebugIfEnabled("InterstitialAds showFullAds show floor")
                loadFullAds(activity, screen, screen)
                return
            }
            if (interPriority == "inter_floor" && getAdManagerAds().hasLoadedAds()) {
                callback?.onAdReady(0)
                getAdManagerAds().showAds(activity, screen, trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_FLOOR, callback)
                AppLogger.logDebugIfEnabled("InterstitialAds showFullAds show floor")
                loadFullAds(activity, screen, screen)
                return
            }
            if (interPriority == "inter_mediation" && getAdMobAds().mediationAd != null) {
                callback?.onAdReady(0)
                val adMobAds = getAdMobAds()
                adMobAds.mediationAd?.setFullScreenContentCallback(AdMobMediationCallback(adMobAds, screen, trackingScreen, callback))
                adMobAds.mediationAd?.show(activity)
                adMobAds.mediationAd = null
                loadFullAds(activity, screen, screen)
                AppLogger.logDebugIfEnabled("InterstitialAds showFullAds MediationInterstitialAdmob")
                return
            }
            if (interPriority == "inter_default" && getAdMobAds().fullAd != null) {
                callback?.onAdReady(0)
                getAdMobAds().showAds(activity, screen, trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL, callback)
                loadFullAds(activity, screen, screen)
                AppLogger.logDebugIfEnabled("InterstitialAds showFullAds show admod 3")
                return
            }
            // When the preferred source is empty, the fixed fallback order is AdMob mediation,
            // AdMob floor, Ad Manager floor, AdMob backup, then Ad Manager backup.
            if (getAdMobAds().mediationAd != null) {
                callback?.onAdReady(0)
                val adMobAds = getAdMobAds()
                adMobAds.mediationAd?.setFullScreenContentCallback(AdMobMediationCallback(adMobAds, screen, trackingScreen, callback))
                adMobAds.mediationAd?.show(activity)
                adMobAds.mediationAd = null
                AppLogger.logDebugIfEnabled("InterstitialAds showFullAds MediationInterstitialAdmob")
                loadFullAds(activity, screen, screen)
                return
            }
            if (getAdMobAds().hasLoadedAds()) {
                callback?.onAdReady(0)
                getAdMobAds().showAds(activity, screen, trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_FLOOR, callback)
                loadFullAds(activity, screen, screen)
                return
            }
            if (getAdManagerAds().hasLoadedAds()) {
                callback?.onAdReady(0)
                getAdManagerAds().showAds(activity, screen, trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_FLOOR, callback)
                loadFullAds(activity, screen, screen)
                return
            }
            // Backup ads get AdMobInterstitialCallback or GamInterstitialCallback, not the
            // callbacks used for full and mediation ads.
            if (getAdMobAds().backupAd != null) {
                callback?.onAdReady(0)
                val adMobAds = getAdMobAds()
                adMobAds.backupAd?.setFullScreenContentCallback(AdMobInterstitialCallback(adMobAds, screen, trackingScreen, callback))
                adMobAds.backupAd?.show(activity)
                adMobAds.backupAd = null
                AppLogger.logDebugIfEnabled("InterstitialAds showFullAds BackupInterstitialAdmob")
                loadFullAds(activity, screen, screen)
                return
            }
            if (getAdManagerAds().backupInterstitialAd != null) {
                callback?.onAdReady(0)
                val gamAds = getAdManagerAds()
                gamAds.backupInterstitialAd?.setFullScreenContentCallback(GamInterstitialCallback(gamAds, screen, trackingScreen, callback))
                gamAds.backupInterstitialAd?.show(activity)
                gamAds.backupInterstitialAd = null
                AppLogger.logDebugIfEnabled("InterstitialAds showFullAds BackupInterstitialAdmob")
                loadFullAds(activity, screen, screen)
                return
            }
            // Nothing is cached. onAdsShowFailed runs before onAdsShowFail, and a reload is still
            // requested for the next show.
            listener.onAdsShowFailed(screen, "", trackingScreen)
            callback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            loadFullAds(activity, screen, screen)
            AppLogger.logDebugIfEnabled("InterstitialAds showFullAds unknonw: no ads found")
            return
        }
        // Reached only when itemAds.enableAds is false; unlike the empty-cache case, no reload is
        // requested.
        callback?.onAdsShowFail(SDKErrorCode.DISABLE_SHOW.code)
        listener.onAdsShowFailed(screen, "", trackingScreen)
        AppLogger.logDebugIfEnabled("InterstitialAds showFullAds ads disable")
    }

    /**
     * Returns true when any source holds an ad. onExists runs on every hit whichever network
     * holds the ad. onMissing runs only when nothing is found. With isBackup true, only AdMob
     * full, Ad Manager full and ready MAX count. Otherwise floor, mediation and backup ads count
     * too.
     */
    fun checkExistFullAds(onExists: (() -> Unit)? = null, onMissing: (() -> Unit)? = null, isBackup: Boolean = false): Boolean {
        // The MAX ad is read once so every branch tests the same reference. Both chains are
        // else-if, so onExists runs at most once and the first hit decides.
        val maxInterstitial = maxHelper.maxInterstitial
        // Example: with only an AdMob floor ad cached, isBackup true runs onMissing and returns
        // false, while isBackup false runs onExists and returns true.
        return if (isBackup) {
            if (getAdMobAds().fullAd != null) {
                if (onExists != null) {
                    onExists.invoke()
                }
                true
            } else if (getAdManagerAds().fullInterstitialAd != null) {
                if (onExists != null) {
                    onExists.invoke()
                }
                true
            } else if (maxInterstitial != null && maxInterstitial.isReady) {
                if (onExists != null) {
                    onExists.invoke()
                    true
                } else {
                    true
                }
            } else {
                if (onMissing != null) {
                    onMissing.invoke()
                }
                // This return leaves the function with false, the same value the expression would
                // yield, right after onMissing.
                return false
            }
        } else if (getAdMobAds().fullAd != null) {
            if (onExists != null) {
                onExists.invoke()
                true
            } else {
                true
            }
        } else if (getAdManagerAds().fullInterstitialAd != null) {
            if (onExists != null) {
                onExists.invoke()
                true
            } else {
                true
            }
        } else if (maxInterstitial != null && maxInterstitial.isReady) {
            if (onExists != null) {
                onExists.invoke()
                true
            } else {
                true
            }
        } else if (getAdMobAds().hasLoadedAds()) {
            if (onExists != null) {
                onExists.invoke()
                true
            } else {
                true
            }
        } else if (getAdManagerAds().hasLoadedAds()) {
            if (onExists != null) {
                onExists.invoke()
                true
            } else {
                true
            }
        } else if (getAdMobAds().mediationAd != null) {
            if (onExists != null) {
                onExists.invoke()
                true
            } else {
                true
            }
        } else if (getAdManagerAds().mediationInterstitialAd != null) {
            if (onExists != null) {
                onExists.invoke()
                true
            } else {
                true
            }
        } else if (getAdMobAds().backupAd != null) {
            if (onExists != null) {
                onExists.invoke()
                true
            } else {
                true
            }
        } else if (getAdManagerAds().backupInterstitialAd != null) {
            if (onExists != null) {
                onExists.invoke()
                true
            } else {
                true
            }
        } else {
            if (onMissing != null) {
                onMissing.invoke()
            }
            return false
        }
    }

    /**
     * Loads the in-app interstitial from fullAds.inAppAdsName and inAppId; without a config it
     * only cancels the reset task. Unlike loadFirstFullAds it takes no fail callback, so refusals
     * and errors show up only as a cancelled reset task and a log line.
     */
    fun loadInAppFullAds(activity: Activity, screenName: String, adLoaderScreen: String) {
        if (fullAds == null) {
            updateShowTimeout(false)
            return
        }
        AppLogger.logDebugIfEnabled("InterstitialAds loadFullAds,start Load")
        val otherFullAds = CoreController.getInstance().otherFullAds
        try {
            // The reset task is armed only after IkmSdkUtils.a() passes, so a refusal there just
            // cancels it.
            if (IkmSdkUtils.a()) {
                updateShowTimeout(true)
                val inAppAdsName = fullAds?.inAppAdsName
                // The network dispatch matches loadFirstFullAds. Here, however, the MAX branch
                // requests the AdMob backup after the MAX attempt, including when the AppLovin SDK
                // is not initialized and the reset task was cancelled.
                if (inAppAdsName == AdsName.AD_MAX.value) {
                    if (!AppLovinHelper.isSdkInitialized()) {
                        updateShowTimeout(false)
                    } else {
                        val inAppId = fullAds?.inAppId
                        val scriptName = AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL
                        val maxInterstitial = maxHelper.maxInterstitial
                        // A ready MAX ad reports an impression under adLoaderScreen and cancels
                        // the reset task instead of loading again.
                        if (maxInterstitial != null && maxInterstitial.isReady) {
                            updateShowTimeout(false)
                            listener.onAdsImpression(screenName, AdsName.AD_MAX.value, adLoaderScreen)
                            AppLogger.logDebugIfEnabled("InterstitialAds loadMAXInterstitial: isInterstitialReady")
                        } else {
                            maxHelper.loadMaxInterstitial(activity, screenName, inAppId, adLoaderScreen, scriptName, MaxAdsTrackingListener(this, screenName))
                        }
                    }
                    if (otherFullAds.adsName == AdsName.AD_MOB.value) {
                        getAdMobAds().loadBackupAds(SdkApplication.getAppContext() ?: activity, otherFullAds)
                    }
                    AppLogger.logDebugIfEnabled("InterstitialAds loadFullAds Load MAX Ad,screen:$screenName")
                } else if (inAppAdsName == AdsName.AD_MANAGER.value) {
                    val adManagerAds = getAdManagerAds()
                    val context: Context = SdkApplication.getAppContext() ?: activity
                    // A missing inAppId becomes "" for the Ad Manager and AdMob loads.
                    val inAppId2 = fullAds?.inAppId ?: ""
                    adManagerAds.loadFullAd(context, screenName, inAppId2, adLoaderScreen, AdsScriptName.INTERSTITIAL_ADMANAGER_INAPP_NORMAL)
                    if (otherFullAds.adsName == AdsName.AD_MOB.value) {
                        getAdMobAds().loadBackupAds(SdkApplication.getAppContext() ?: activity, otherFullAds)
                    }
                    AppLogger.logDebugIfEnabled("InterstitialAds loadFullAds Load AD_MANAGER,screen:$screenName")
                } else if (inAppAdsName == AdsName.AD_MOB.value) {
                    val adMobAds = getAdMobAds()
                    val context: Context = SdkApplication.getAppContext() ?: activity
                    val inAppId3 = fullAds?.inAppId ?: ""
                    adMobAds.loadFullAds(context, screenName, inAppId3, adLoaderScreen, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL)
                } else {
                    if (otherFullAds.adsName == AdsName.AD_MOB.value) {
                        getAdMobAds().loadBackupAds(SdkApplication.getAppContext() ?: activity, otherFullAds)
                    }
                    AppLogger.logDebugIfEnabled("InterstitialAds loadFullAds Load admod,screen:$screenName")
                }
            } else {
                updateShowTimeout(false)
                AppLogger.logDebugIfEnabled("InterstitialAds loadFullAds Load ad error: no internet or Purchase,screen:$screenName")
            }
        } catch (e: Exception) {
            // Any exception cancels the reset task and is logged, with no callback to the caller.
            updateShowTimeout(false)
            AppLogger.logDebugIfEnabled("InterstitialAds loadFullAds Load ad error,screen:$screenName: ${e.message}")
            AppLogger.logDebugIfEnabled(e.message.toString())
        }
    }

    /**
     * Loads one backup unit named by adsDto into the Ad Manager or AdMob wrapper, using the given
     * Context as is. A blank or whitespace-only idAds, or IkmSdkUtils.a() returning false, returns
     * before any wrapper is touched.
     */
    fun loadFullAdsWithId(activity: Context, adsDto: BackUpAdsDto) {
        if (adsDto.idAds.isBlank() || !IkmSdkUtils.a()) {
            AppLogger.logDebugIfEnabled("InterstitialAds loadFullAdsWithId,block 1003")
            return
        }
        try {
            // adsName picks the wrapper. Any other value and any exception are only logged, so the
            // caller gets no signal of either.
            if (adsDto.adsName == AdsName.AD_MANAGER.value) {
                getAdManagerAds().loadBackupAd(activity, adsDto)
            } else if (adsDto.adsName == AdsName.AD_MOB.value) {
                getAdMobAds().loadBackupAds(activity, adsDto)
            } else {
                AppLogger.logDebugIfEnabled("InterstitialAds loadFullAdsWithId  Load ad error: ads disable")
            }
        } catch (e: Exception) {
            AppLogger.logDebugIfEnabled("InterstitialAds loadFullAdsWithId Load ad error, " + e.message)
            AppLogger.logDebugIfEnabled(e.message.toString())
        }
    }
}
