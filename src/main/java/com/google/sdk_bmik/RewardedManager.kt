/*
 * Keeps up to four loaded rewarded ads in separate slots (normal, ad manager, mediation, default),
 * requests them with the Google Mobile Ads RewardedAd.load, and shows the first one that is
 * filled. showRewardedAdsFromList picks the in-app entry from a config list, dispatches to the
 * AdMob, Ad Manager or backup loader, then also starts the default and mediation loads. Each load
 * hands this manager to a callback object, and the slots are public vars with clearing helpers in
 * the companion. Outcomes go to the CoreRewardListener and to an optional per-call callback,
 * except that backup loads report through pendingLoad, which loadRewardedAds2 sets before it
 * loads. A show stores the show listener, then asks CoreController to load again.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.RewardedAdCallback2 as MediationRewardedLoadCallback
import com.google.sdk_bmik.RewardedAdMobLoadCallback as DefaultRewardedLoadCallback

import android.app.Activity
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.RewardedAdsDetails
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardItem
import ads.core.SdkApplication
import ads.core.CoreController
import v3.AdLoadCallback as AdsLoadResultListener
import listeners.AdsShowListener
import com.google.sdk_bmik.AnalyticsTracker
import java.lang.ref.WeakReference

/**
 * adsLoadListener gets every non-backup outcome; the constructor is public, so instances can exist
 * beside the companion's single one.
 */
class RewardedManager(val adsLoadListener: CoreRewardListener) {

    /**
     * loadAdMobNormal reports success without a request while this is held.
     */
    var normalAd: RewardedAd? = null
    /**
     * While non-null, loadAdManagerRewarded reports success and makes no new request.
     */
    var managerAd: RewardedAd? = null
    /**
     * loadAdMobDefault returns early, with no report, while this is set.
     */
    var defaultAd: RewardedAd? = null
    /**
     * loadMediationAd returns early, with no report, while this is set.
     */
    var mediationAd: RewardedAd? = null
    /**
     * Replaced on each showRewardedAds call; the reward lambdas and the companion helpers read it
     * when the reward arrives, not when show is called.
     */
    var showListener: AdsShowListener? = null
    var trackingScreen: String = ""

    /**
     * Set by loadRewardedAds2 before a backup load; the backup branches of loadAdMobNormal and
     * loadAdManagerRewarded report to it instead of adsLoadListener, so a backup call made while
     * it is null reports to neither.
     */
    var pendingLoad: AdMobAdsListener? = null

    /** The load callbacks' name for [adsLoadListener]. */
    val loadListener: CoreRewardListener get() = adsLoadListener

    /** A failed mediation load leaves nothing held in its slot. */
    fun clearMediationAd() {
        mediationAd = null
    }

    /**
     * True if any one of the four slots holds an ad; both the list path and the backup path treat
     * this as already loaded.
     */
    val isAnyAdLoaded: Boolean
        get() = normalAd != null || managerAd != null || mediationAd != null || defaultAd != null


    fun showRewardedAds(
        activity: Activity,
        screen: String,
        trackingScreen: String,
        adsListener: AdsShowListener?,
    ) {
        this.trackingScreen = trackingScreen
        this.showListener = adsListener
        val context = WeakReference(activity).get()
        AppLogger.logDebugIfEnabled("RewardedManagershowRewardedAds start show ")
        if (context == null) {
            AppLogger.logDebugIfEnabled("RewardedManagershowRewardedAds context fail")
            // Every early exit reports through both listeners, so callers always receive
            // onAdsShowFailed and onAdsShowFail.
            adsLoadListener.onAdsShowFailed(screen, AdsName.AD_MOB.value, trackingScreen)
            this.showListener?.onAdsShowFail()
            return
        }
        if (IkmSdkUtils.canShowAds() == false) {
            AppLogger.logDebugIfEnabled("RewardedManagershowRewardedAds can not valid show")
            adsLoadListener.onAdsShowFailed(screen, AdsName.AD_MOB.value, trackingScreen)
            this.showListener?.onAdsShowFail()
            return
        }
        // The pre-show event is tracked only after both guards pass, whether or not an ad turns
        // out to be ready.
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.REWARDED,
            StatusAdsResult.PRE_SHOW,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            null
        )
        AppLogger.logDebugIfEnabled("RewardedManagershowRewardedAds start check")
        // The first loaded ad in this order is shown; the ad manager one is kept after showing
        if (normalAd != null) {
            // The lambda reads showListener when the reward arrives, so a later show call with
            // another listener gets this reward.
            normalAd?.show(context) { showListener?.onUserEarnedReward() }
            // The slot is cleared right after show is called, not when the ad closes, so a second
            // show call moves on to the next slot.
            normalAd = null
        } else if (managerAd != null) {
            managerAd?.show(context) { showListener?.onUserEarnedReward() }
        } else if (mediationAd != null) {
            mediationAd?.show(context) { showListener?.onUserEarnedReward() }
            mediationAd = null
        } else if (defaultAd != null) {
            defaultAd?.show(context) { showListener?.onUserEarnedReward() }
            defaultAd = null
        } else {
            AppLogger.logDebugIfEnabled("RewardedManagershowRewardedAds not ready an ads")
            this.showListener?.onAdsShowFail()
            adsLoadListener.onAdsShowFailed(screen, AdsName.AD_MOB.value, trackingScreen)
        }
        // A reload is asked for after every branch past the guards, even when no ad was ready; the
        // two early returns skip it.
        CoreController.instanceHolder.getInstance().loadRewardedAds(activity, "inapp")
    }

    fun loadMediationAd(
        loadedAdsScreen: String,
        adsId: String,
        scriptName: AdsScriptName,
    ) {
        // With no app context the method returns silently, and no listener hears of it.
        val context = WeakReference(SdkApplication.getAppContext()).get()
            ?: return AppLogger.logDebugIfEnabled("RewardedManager ${SDKErrorCode.CONTEXT_NOT_VALID}")
        // Only one mediation ad is held at a time; a held one blocks a new request without any
        // report.
        if (mediationAd != null) return
        // Only the last path segment of the id is logged, e.g. "a/b/c" gives "c"; an id with no
        // slash is logged whole.
        val adfName =
            runCatching { adsId.split("/").last() }.getOrElse { "" }
        AppLogger.logDebugIfEnabled(
            "RewardedManager admob mediation start load:$adfName"
        )
        // Captured just before the request and passed to the callback together with the id and the
        // screen.
        val requestTime = System.currentTimeMillis()
        AdRequest.Builder().build().also {
            RewardedAd.load(
                context,
                adsId,
                it,
                MediationRewardedLoadCallback(
                    this,
                    scriptName,
                    requestTime,
                    adsId,
                    loadedAdsScreen
                ),
            )
        }
    }

    fun showRewardedAdsFromList(
        activity: Activity,
        screen: String,
        rewardedAdsList: ArrayList<RewardedAdsDetails>,
        trackingScreen: String,
        loadAdsResultCallback: AdsLoadResultListener?,
    ) {
        // Failure paths in this method report through onAdsLoadFailed on adsLoadListener, not through
        // a separate failure callback.
        val context = WeakReference(activity).get() ?: run {
            SDKErrorCode.CONTEXT_NOT_VALID.also {
                AppLogger.logDebugIfEnabled("RewardedManager $it")
                loadAdsResultCallback?.onAdsLoadFail()
                adsLoadListener.onAdsLoadFailed(
                    screen,
                    AdsName.AD_MOB.value,
                    trackingScreen
                )
            }
            return
        }
        // Holding an ad in any slot counts as success: the caller hears onAdsLoaded, the core
        // listener hears onAdsImpression, and no request is made.
        if (isAnyAdLoaded) {
            loadAdsResultCallback?.onAdsLoaded()
            return adsLoadListener.onAdsImpression(screen, AdsName.AD_MOB.value, trackingScreen)
        }
        // Only the first entry whose screenName equals the in-app value is used; an exception
        // during the search leaves this null, which the check below treats as invalid.
        var rewardedAdsDetails: RewardedAdsDetails? = null
        try {
            rewardedAdsDetails = rewardedAdsList.firstOrNull { it.screenName == ScreenAds.IN_APP.value }
        } catch (e: Exception) {

        }
        // A non-null match already implies the list is not empty, so the else branch covers an
        // empty list or no in-app entry.
        if (rewardedAdsList.isNotEmpty() && rewardedAdsDetails != null) {
            // With ads disabled, the premium code is logged and the method returns before any
            // request, including the default and mediation loads.
            if (!AdsController.isAdsEnabled) {
                SDKErrorCode.USER_PREMIUM.also {
                    loadAdsResultCallback?.onAdsLoadFail()
                    AppLogger.logDebugIfEnabled("RewardedManager $it")
                    return adsLoadListener.onAdsLoadFailed(screen, AdsName.AD_MOB.value, trackingScreen)
                }
            }
            AppLogger.logDebugIfEnabled("RewardedManager otherAdsName = ${rewardedAdsDetails.adsName}")
            when (rewardedAdsDetails.adsName) {
                AdsName.AD_MOB.value -> {
                    // An AdMob entry of any other ad type loads nothing and reports nothing here,
                    // though the default and mediation loads below still start.
                    if (rewardedAdsDetails.adsType == AdsType.REWARD_INTERSTITIAL_AD.value ||
                        rewardedAdsDetails.adsType == AdsType.REWARD_AD.value
                    ) {
                        loadAdMobNormal(
                            loadedAdsScreen = screen,
                            adId = rewardedAdsDetails.idAds,
                            isBackup = false,
                            trackingScreen = trackingScreen,
                            scriptName = AdsScriptName.REWARDED_ADMOB_NORMAL,
                            loadAdsResultCallback = loadAdsResultCallback
                        )
                    }
                }

                // Same type check as the AdMob branch, but the request goes through an
                // AdManagerAdRequest.
                AdsName.AD_MANAGER.value -> {
                    if (rewardedAdsDetails.adsType == AdsType.REWARD_INTERSTITIAL_AD.value ||
                        rewardedAdsDetails.adsType == AdsType.REWARD_AD.value
                    ) {
                        loadAdManagerRewarded(
                            loadedAdsScreen = screen,
                            adId = rewardedAdsDetails.idAds,
                            isBackup = false,
                            trackingScreen = trackingScreen,
                            scriptName = AdsScriptName.REWARDED_ADMANAGER_NORMAL,
                            loadAdsResultCallback = loadAdsResultCallback
                        )
                    }
                }

                AdsName.AD_MAX.value -> {
                    // No MAX load is made here; a load failure tagged with the MAX name is
                    // reported only when the activity reference is null.
                    reportMaxContextError(
                        context = context,
                        loadedAdsScreen = screen,
                        currentScreen = trackingScreen,
                    )
                }

                else -> {
                    // Unknown network names go to the backup loader with a null result callback,
                    // so loadAdsResultCallback hears nothing from this branch.
                    loadRewardedAds2(
                        screen = screen,
                        loadAdsResultCallback = null, trackingScreen = trackingScreen
                    )
                }
            }
            // Whichever branch ran, a default AdMob load for the in-app screen starts when
            // otherReward has a non-blank id, and mediation config is requested with a callback
            // bound to this manager.
            val data = CoreController.instanceHolder.getInstance()
            if (data.otherReward.idAds.isBlank() == false) {
                loadAdMobDefault(
                    loadedAdsScreen = ScreenAds.IN_APP.value,
                    adId = data.otherReward.idAds,
                    scriptName = AdsScriptName.REWARDED_ADMOB_DEFAULT
                )
            }
            data.getMediationDto(RewardedMediationCallback(this))
        } else {
            SDKErrorCode.NOT_VALID_ADS_TO_SHOW.also {
                loadAdsResultCallback?.onAdsLoadFail()
                AppLogger.logDebugIfEnabled("RewardedManager $it")
                adsLoadListener.onAdsLoadFailed(screen, AdsName.AD_MOB.value, trackingScreen)
            }
        }
    }

    fun loadAdMobNormal(
        loadedAdsScreen: String,
        adId: String,
        isBackup: Boolean,
        trackingScreen: String,
        scriptName: AdsScriptName,
        loadAdsResultCallback: AdsLoadResultListener?,
    ) {
        // No context: the failure goes to pendingLoad for a backup load or to adsLoadListener
        // otherwise, and then to the result callback; a null pendingLoad drops a backup failure.
        val context = WeakReference(SdkApplication.getAppContext()).get()
            ?: run {
                if (isBackup) pendingLoad?.onAdsLoadFailed(
                    loadedAdsScreen,
                    AdsName.AD_MOB.value,
                    trackingScreen
                )
                else adsLoadListener.onAdsLoadFailed(loadedAdsScreen,
                    AdsName.AD_MOB.value,
                    trackingScreen)
                SDKErrorCode.CONTEXT_NOT_VALID.also {
                    AppLogger.logDebugIfEnabled("RewardedManager $it")
                    loadAdsResultCallback?.onAdsLoadFail()
                }
                return
            }
        // A held normal ad makes the call succeed at once, with the impression routed by isBackup
        // in the same way.
        if (normalAd != null) {
            if (isBackup) pendingLoad?.onAdsImpression(
                loadedAdsScreen, AdsName.AD_MOB.value,
                trackingScreen
            )
            else adsLoadListener.onAdsImpression(loadedAdsScreen,
                AdsName.AD_MOB.value,
                trackingScreen)
            // The ?: Unit lets this return type-check when the callback is null.
            return loadAdsResultCallback?.onAdsLoaded() ?: Unit
        }

        val adfName =
            runCatching { adId.split("/").last() }.getOrElse { "" }
        AppLogger.logDebugIfEnabled(
            "RewardedManager admob normal start load:$adfName"
        )
        val adRequest = AdRequest.Builder().build()
        val requestTime = System.currentTimeMillis()
        // The routing flag, both screens, the result callback, the script, the start time and the
        // id all go to the callback that gets the outcome.
        RewardedAd.load(
            context,
            adId,
            adRequest,
            AdmobRewardedLoadCallback(
                this,
                isBackup,
                loadedAdsScreen,
                trackingScreen,
                loadAdsResultCallback,
                scriptName,
                requestTime,
                adId
            )
        )
    }

    /**
     * Like loadAdMobNormal, but with an AdManagerAdRequest rather than a plain AdRequest. The
     * result callback is told of the load's outcome; backup loads pass none.
     */
    fun loadAdManagerRewarded(
        loadedAdsScreen: String,
        adId: String,
        isBackup: Boolean,
        trackingScreen: String,
        scriptName: AdsScriptName,
        loadAdsResultCallback: AdsLoadResultListener? = null,
    ) {
        // Same routing as loadAdMobNormal, but the failure is tagged with the Ad Manager name; the
        // logging and the result callback follow the listener call.
        val context = WeakReference(SdkApplication.getAppContext()).get()
            ?: return run {
                if (isBackup) pendingLoad?.onAdsLoadFailed(
                    loadedAdsScreen,
                    AdsName.AD_MANAGER.value,
                    trackingScreen
                )

                else adsLoadListener.onAdsLoadFailed(
                    loadedAdsScreen,
                    AdsName.AD_MANAGER.value,
                    trackingScreen
                )
                AppLogger.logDebugIfEnabled("RewardedManager ${SDKErrorCode.CONTEXT_NOT_VALID}")
                loadAdsResultCallback?.onAdsLoadFail()
            }
        // An ad already held in the ad-manager slot is reported as loaded, and no new request is
        // made.
        if (managerAd != null) return run {
            // The impression is tagged with the Ad Manager name and routed by isBackup; the
            // explicit Unit makes the run block match the method's return type.
            if (isBackup) pendingLoad?.onAdsImpression(
                loadedAdsScreen, AdsName.AD_MANAGER.value,
                trackingScreen
            )
            else adsLoadListener.onAdsImpression(
                loadedAdsScreen,
                AdsName.AD_MANAGER.value,
                trackingScreen
            )
            loadAdsResultCallback?.onAdsLoaded()
            Unit
        }
        val adRequestAM = AdManagerAdRequest.Builder().build()
        val requestTime = System.currentTimeMillis()
        // The callback gets the same inputs as the AdMob path, with the result callback passed
        // last.
        RewardedAd.load(
            context,
            adId,
            adRequestAM,
            RewardedAdLoadTracker(
                this,
                isBackup,
                loadedAdsScreen,
                trackingScreen,
                scriptName,
                requestTime,
                adId,
                loadAdsResultCallback
            )
        )
    }

    /**
     * Does nothing when the activity reference is present; only a missing one logs the context
     * error and reports a MAX-tagged load failure.
     */
    fun reportMaxContextError(
        context: Activity,
        loadedAdsScreen: String,
        currentScreen: String,
    ) {
        val ctx = WeakReference(context).get()
        if (ctx == null) {
            AppLogger.logDebugIfEnabled("RewardedManager ${SDKErrorCode.CONTEXT_NOT_VALID}")
            adsLoadListener.onAdsLoadFailed(loadedAdsScreen, AdsName.AD_MAX.value, currentScreen)
        }
    }

    fun loadAdMobDefault(
        loadedAdsScreen: String,
        adId: String,
        scriptName: AdsScriptName,
    ) {
        // Silent both on a missing context and while defaultAd is held: unlike loadAdMobNormal, no
        // listener or result callback hears either case.
        val context = WeakReference(SdkApplication.getAppContext()).get()
            ?: return AppLogger.logDebugIfEnabled("RewardedManager ${SDKErrorCode.CONTEXT_NOT_VALID}")
        if (defaultAd != null) {
            return
        }
        val adfName =
            runCatching { adId.split("/").last() }.getOrElse { "" }
        AppLogger.logDebugIfEnabled(
            "RewardedManager admob default start load:$adfName"
        )
        val requestTime = System.currentTimeMillis()
        AdRequest.Builder().build().also {
            RewardedAd.load(
                context,
                adId,
                it,
                DefaultRewardedLoadCallback(
                    this,
                    scriptName,
                    requestTime,
                    adId,
                    loadedAdsScreen
                ),
            )
        }
    }

    fun loadRewardedAds2(
        screen: String,
        trackingScreen: String,
        loadAdsResultCallback: AdsLoadResultListener? = null,
    ) {
        // Only the app context is checked here; this method takes no activity.
        if (WeakReference(SdkApplication.getAppContext()).get() == null) {
            SDKErrorCode.CONTEXT_NOT_VALID.also {
                AppLogger.logDebugIfEnabled("RewardedManager $it")
                // Listener calls here use the trackingScreen parameter.
                adsLoadListener.onAdsLoadFailed(
                    screen,
                    AdsName.AD_MOB.value,
                    trackingScreen
                )
                loadAdsResultCallback?.onAdsLoadFail()
            }
            return
        }
        // Same short-circuit as showRewardedAdsFromList: any held ad means success with no
        // request.
        if (isAnyAdLoaded) {
            loadAdsResultCallback?.onAdsLoaded()
            return adsLoadListener.onAdsImpression(
                screen,
                AdsName.AD_MOB.value,
                trackingScreen
            )
        }
        val otherReward = CoreController.instanceHolder.getInstance().otherReward
        // Both the network name and the id of otherReward must be non-blank; e.g. a name with an
        // id of "" fails here.
        if (otherReward.adsName.isBlank() || otherReward.idAds.isBlank()) {
            SDKErrorCode.LOAD_ADS_NOT_VALID.also {
                AppLogger.logDebugIfEnabled("RewardedManager $it")
                loadAdsResultCallback?.onAdsLoadFail()
                adsLoadListener.onAdsLoadFailed(
                    screen,
                    AdsName.AD_MOB.value,
                    trackingScreen
                )
            }
            return
        }
        // This check runs after the config check, so a premium user with missing config is
        // reported as LOAD_ADS_NOT_VALID, not USER_PREMIUM.
        if (!AdsController.isAdsEnabled) {
            SDKErrorCode.USER_PREMIUM.also {
                AppLogger.logDebugIfEnabled("RewardedManager $it")
                loadAdsResultCallback?.onAdsLoadFail()
                adsLoadListener.onAdsLoadFailed(
                    screen,
                    AdsName.AD_MOB.value,
                    trackingScreen
                )
                return
            }
        }

        // Replaced before dispatch so the backup branches report to this call's screen and
        // callback; any earlier pending listener is overwritten.
        this.pendingLoad = AdMobAdsListener(this, screen, loadAdsResultCallback)
        when (otherReward.adsName) {
            AdsName.AD_MOB.value -> {
                // trackingScreen is given the screen value, not the trackingScreen parameter, so
                // backup load events carry the screen in both places.
                loadAdMobNormal(
                    loadedAdsScreen = screen,
                    adId = otherReward.idAds,
                    isBackup = true,
                    trackingScreen = screen,
                    scriptName = AdsScriptName.REWARDED_ADMOB_BACKUP,
                    loadAdsResultCallback = null
                )
            }

            AdsName.AD_MANAGER.value -> {
                // No result callback is passed; it defaults to null, and the caller's callback is
                // reached only through pendingLoad.
                loadAdManagerRewarded(
                    loadedAdsScreen = screen,
                    adId = otherReward.idAds,
                    isBackup = true,
                    trackingScreen = screen,
                    scriptName = AdsScriptName.REWARDED_ADMANAGER_BACKUP
                )
            }

            else -> {
                // An unknown name reports to adsLoadListener only: loadAdsResultCallback is not
                // told, and pendingLoad stays set.
                AppLogger.logDebugIfEnabled("RewardedManager ${SDKErrorCode.LOAD_ADS_NAME_NULL}")
                adsLoadListener.onAdsLoadFailed(
                    screen,
                    AdsName.AD_MOB.value,
                    trackingScreen
                )
            }
        }
        return
    }

    companion object {
        /** A failed load leaves nothing held in the normal or the default slot. */
        fun clearNormalAd(manager: RewardedManager) {
            manager.normalAd = null
        }

        fun clearDefaultAd(manager: RewardedManager) {
            manager.defaultAd = null
        }

        /**
         * The reward of a shown ad goes to the show listener, whichever slot the ad came from
         * (ads.RewardEarnedListener and RewardEarnedSecondaryListener call these).
         */
        @JvmStatic
        fun a(manager: RewardedManager, rewardItem: RewardItem) {
            manager.showListener?.onUserEarnedReward()
        }

        /**
         * b, c and d all forward to a, so each of them only sends onUserEarnedReward to the show
         * listener.
         */
        @JvmStatic
        fun b(manager: RewardedManager, rewardItem: RewardItem) = a(manager, rewardItem)

        @JvmStatic
        fun c(manager: RewardedManager, rewardItem: RewardItem) = a(manager, rewardItem)

        @JvmStatic
        fun d(manager: RewardedManager, rewardItem: RewardItem) = a(manager, rewardItem)

        /**
         * Created on the first getInstance call; later calls return the same instance and ignore
         * their listener argument.
         */
        private var instance: RewardedManager? = null
        fun getInstance(onsCoreListener: CoreRewardListener): RewardedManager {
            if (instance == null) {
                instance = RewardedManager(onsCoreListener)
            }
            return instance!!
        }
    }
}
