/*
 * Runs the app's ad display through one shared controller. It handles first-open ads, interstitial
 * (full), rewarded, banner and native ads, checking each request and then passing the work to
 * coroutines and helper callbacks launched on adsScope or the show-ads scope. showFirstOpenAd
 * builds a set of Ref holders (timer, failure callbacks, flow state, flags) that the flow
 * listener, the two failure callbacks and FirstOpenAdsTimer all share. It registers the listener,
 * derives a timeout from remote config, launches ad init and finally starts the countdown. Full
 * ads pass a chain of guards before fullAdsShow, and each rejecting path in showFullAds calls
 * resetLoadingState. The companion and InstanceHolder reach the instance that getInstance creates
 * on first use.
 */
package ads.core

import v3.AdLoadCallback
import listeners.AdsResultCallback
import com.google.sdk_bmik.AnalyticsTracker
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.meltato.android.sdk.R
import com.meltato.android.sdk.dialogs.SDKDialogLoading
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.FirstAdsType
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.SDKNetworkType
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.sdk_bmik.AdsController
import com.google.sdk_bmik.CoreController as AdsController2
import com.google.sdk_bmik.AdsLoadFailAction
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.hideLoadingDialog
import com.google.sdk_bmik.InitFirstAdsAction as FirstAdsInitAction
import com.google.sdk_bmik.FirstOpenAdsCallback
import com.google.sdk_bmik.FirstOpenAdsFlowListener
import com.google.sdk_bmik.FirstOpenAdsTimeoutCallback
import com.google.sdk_bmik.FirstOpenAdsTimer
import com.google.sdk_bmik.fullAdsShow
import com.google.sdk_bmik.MediationManager as FullInterstitialAds
import com.google.sdk_bmik.initAds
import com.google.sdk_bmik.loadNativeAdsCoroutine2
import com.google.sdk_bmik.LoadNativeAdsWithShimmerCoroutine
import com.google.sdk_bmik.LoadBackupInterAdsCoroutine
import com.google.sdk_bmik.NativeAdPreloader
import com.google.sdk_bmik.PreloadRewardAdsCoroutine
import com.google.sdk_bmik.PrefsManager
import com.google.sdk_bmik.showStartAdCoroutine
import com.google.sdk_bmik.SingletonProvider
import com.google.sdk_bmik.startOpenAdsCoroutine
import com.google.sdk_bmik.ViewHidingAdsCallback
import com.google.sdk_bmik.ViewHidingAdsListener
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Ad controller built on AdsController2. The base class supplies adsScope, the show-ads scope, the
 * inter/native ad controllers and the loading-state helpers used throughout.
 */
class CoreController : AdsController2() {

    var pendingCallback: (() -> Unit)? = null
    /**
     * Cleared at the start of every showFirstOpenAd and set only by onOpenAdsLoadFail, so it
     * reflects just the current first-open attempt.
     */
    var openAdsFailed = false
    /** The SDK's loading dialog over a full ad, hidden by hideLoading. */
    var loadingDialog: SDKDialogLoading? = null
    /** Shows that a full ad's loading step started (FullAdsShowCoroutine). */
    var loadingAction: (() -> Unit)? = null

    /**
     * Loads a full ad for screenAds with the first registered activity, not a caller-supplied one.
     * For screens other than START and START_CUSTOM, when actflagShowAds is true, it also starts a
     * backup interstitial load on the main thread.
     */
    override fun loadInterstitialAds(
        screenAds: String,
        screenType: ScreenAds,
        trackingScreen: String,
        actflagShowAds: Boolean,
        hasReload: Boolean
    ) {
        // Takes the first non-null value in listActivity's iteration order. If every entry is null
        // or the map is empty, it logs and returns without loading anything.
        val context = AdsController.listActivity.entries.mapNotNull { it.value }.toList().getOrNull(0) ?: run {
            AppLogger.logErrorIfEnabled(
                "CoreController_ loadBackupInterstitialAds, act null"
            )
            return
        }
        val activity = WeakReference(context).get() ?: return
        // When interAdsController is null, no full ad load starts, but the backup branch below can
        // still run.
        interAdsController?.loadFullAds(activity, screenAds, trackingScreen)
        // Start screens get no backup load. A false actflagShowAds also skips it, e.g. a preload
        // that will not be shown right away.
        if (screenType != ScreenAds.START &&
            screenType != ScreenAds.START_CUSTOM &&
            actflagShowAds
        ) {
            AppLogger.logErrorIfEnabled(
                "CoreController_ loadBackupInterstitialAds, start"
            )
            adsScope.launch(Dispatchers.Main) {
                LoadBackupInterAdsCoroutine(this@CoreController, null).invoke(this@launch)
            }
        }
    }

    /**
     * A null activity does nothing. Otherwise the reward preload runs on the main thread in
     * adsScope.
     */
    override fun loadRewardedAds(activity: Activity?, screen: String) {
        activity?.let {
            adsScope.launch(Dispatchers.Main) {
                PreloadRewardAdsCoroutine(this@CoreController, it, screen).preloadRewardAds()
            }
        }
    }

    /**
     * Starts the first-open ad flow. It returns null when rejected early (null context, disabled
     * by config, ads not allowed), reporting the error code to callback. Otherwise it returns the
     * started countdown timer that bounds how long the flow waits for an ad.
     */
    fun showFirstOpenAd(
        context: Activity?,
        callback: AdsResultCallback?,
    ): CountDownTimer? {
        // Stores the activity's fully qualified class name under "SPLASH_NAME_SHF". runCatching
        // swallows any storage failure so the ad flow still goes on.
        if (context != null) {
            runCatching {
                val simpleName = context.javaClass.name
                PrefsManager.helper.init(context).saveString("SPLASH_NAME_SHF", simpleName)
            }
        }
        // State is reset before the null check, so even a rejected attempt starts from a clean
        // failure flag and first-ads state.
        openAdsFailed = false
        resetFirstAdsState()
        if (context == null) {
            callback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
            return null
        }
        // The "ADS_KEY_DISABLE_SHOW_FIRST_ADS" flag, false when absent, turns the whole flow off
        // with DISABLE_SHOW.
        if (SingletonProvider.getInstance().getBoolean("ADS_KEY_DISABLE_SHOW_FIRST_ADS", false)) {
            callback?.onAdsShowFail(SDKErrorCode.DISABLE_SHOW.code)
            return null
        }
        // The network type is recorded and isAdsEnabled becomes false only for NotConnect. This
        // happens before the premium check, so both values are set even if the flow then stops.
        AdsController.networkType = IkmSdkUtils.getNetworkType(context)
        AdsController.isAdsEnabled =
            AdsController.networkType != SDKNetworkType.NotConnect
        // When canShowAds is false, the flow stops with USER_PREMIUM.
        if (!IkmSdkUtils.canShowAds()) {
            callback?.onAdsShowFail(SDKErrorCode.USER_PREMIUM.code)
            return null
        }
        isRemoveShowAds()

        // The pre-show event goes under OPEN when the configured first ad is an open ad, and under
        // FULL for any other type.
        if (getFirstAdsType() != FirstAdsType.OPEN_AD.value) {
            AnalyticsTracker.trackAdsAction(
                ActionAdsName.FULL,
                StatusAdsResult.PRE_SHOW,
                "start",
                ActionWithAds.SHOW_ADS,
                null
            )
        } else {
            AnalyticsTracker.trackAdsAction(
                ActionAdsName.OPEN,
                StatusAdsResult.PRE_SHOW,
                "start",
                ActionWithAds.SHOW_ADS,
                null
            )
        }

        AppLogger.logDebugIfEnabled("CoreController_FirstOpenApp time First Ads startTime")
        // The same start time goes to both failure callbacks, so they measure elapsed time from
        // one moment.
        val startTime = System.currentTimeMillis()
        // The timer is created only at the end of the method. Holding it in a Ref lets the
        // callbacks and listener built now reach it once it is set.
        val innerTimer = Ref.ObjectRef<CountDownTimer?>()

        val onFailedLoadAds = Ref.ObjectRef<((Int, String) -> Unit)?>()
        // Handles load failures with a code and message. It goes into a Ref that the flow listener
        // holds.
        onFailedLoadAds.element = FirstOpenAdsCallback(
            context, innerTimer, startTime, this, callback
        )
        val onFailedBecauseTimeouted = Ref.ObjectRef<((Int) -> Unit)?>()
        // Handles failures caused by the timeout, taking only a code.
        onFailedBecauseTimeouted.element = FirstOpenAdsTimeoutCallback(
            context, innerTimer, startTime, this, callback
        )
        // Starts null and is shared with the flow listener, which keeps the flow's state in it.
        val flowStateRef = Ref.ObjectRef<Any?>()

        val adsFlowStateCallback =
            FirstOpenAdsFlowListener(
                context, innerTimer, onFailedLoadAds, onFailedBecauseTimeouted,
                this, flowStateRef, callback
            )

        // Registered before any init coroutine below is launched.
        addListener(adsFlowStateCallback)

        // Timeouts below 6 seconds fall back to 12 seconds
        val timeOut = Ref.LongRef()
        // The default applies when the key is absent. For example, a configured 4000 becomes
        // 12000, while 8000 is kept.
        timeOut.element = SingletonProvider.getInstance().getLong("ik_sdk_timeout_first_ad", 12000L)
        if (timeOut.element < 6000L) {
            timeOut.element = 12000L
        }

        // Defaults to the already-corrected timeout and uses the same below-6000 fallback. The
        // reload value below works the same way.
        var timeExtend = SingletonProvider.getInstance().getLong(
            "ik_sdk_timeout_first_ad_extend",
            timeOut.element
        )
        if (timeExtend < 6000L) {
            timeExtend = 12000L
        }

        var timeReload = SingletonProvider.getInstance().getLong(
            "ik_sdk_timeout_first_ad_reload",
            timeOut.element
        )
        if (timeReload < 6000L) {
            timeReload = 12000L
        }

        AppLogger.logDebug("FirstOpenApp:timeOut:${timeOut.element},TimeExtend:$timeExtend,TimeReload:$timeReload")
        // Both flags start false and are shared with the timer. isReloadFirstAds is set only in
        // the reload branch below.
        val isShowAds = Ref.BooleanRef()
        val isReloadFirstAds = Ref.BooleanRef()

        // Only on the first run (a missing key counts as true) the timeout becomes the larger of
        // timeOut and timeExtend. For example, 8000 and 15000 give 15000. The flag is then saved
        // false, so later calls skip this step.
        if (SingletonProvider.getInstance().getBoolean("first_init_ads_bmiksdk", true)) {
            val current = timeOut.element
            timeOut.element = if (timeExtend < current) current else timeExtend
        }
        SingletonProvider.getInstance().saveBoolean("first_init_ads_bmiksdk", false)

        // There are three paths. c1: first ads are available but not when interstitials are
        // counted, and the type is OPEN_AD, so the flow reloads. c2: first ads are available, so
        // it runs initAds. c3: none are available, so it runs initActionFirstAds.
        if (checkAvailableFirstAds()) {
            if (!checkAvailableFirstAds(includeInter = true) && getFirstAdsType() == FirstAdsType.OPEN_AD.value) {
                val current = timeOut.element
                // After the fallback, timeReload is at least 6000, so the 70% branch runs only
                // when it is exactly 6000. For example, 6000 with a timeout of 10000 gives 10000 -
                // 3000 = 7000.
                timeOut.element = if (timeReload > 6000L) {
                    timeReload
                } else {
                    current - (current * 0.3).toInt()
                }
                isReloadFirstAds.element = true
                getShowAdsScope().launch(Dispatchers.Main) {
                    FirstAdsInitAction(this@CoreController, context).run()
                }
                AppLogger.logDebug("FirstOpenApp c1")
            } else {
                AppLogger.logDebug("FirstOpenApp c2")
                getShowAdsScope().launch(Dispatchers.Main) {
                    initAds(context)
                }
            }
        } else {
            AppLogger.logDebug("FirstOpenApp c3")
            getShowAdsScope().launch(Dispatchers.Main) {
                initActionFirstAds(context)
            }
        }

        AppLogger.logDebug("FirstOpenApp:last timeOut:${timeOut.element}, isShowAds=${isShowAds.element}")

        // The timer ticks ten times over the timeout. For example, 12000 ms gives a tick every
        // 1200 ms.
        val tickInterval = timeOut.element / 10
        val timerTicker: CountDownTimer =
            FirstOpenAdsTimer(timeOut, tickInterval, innerTimer, this, isReloadFirstAds, isShowAds, context)

        // Stored before start, so every holder of innerTimer sees the running timer from its first
        // tick.
        innerTimer.element = timerTicker
        timerTicker.start()

        return innerTimer.element
    }

    /** The consent flow's go-on: the first-open ad is shown whatever the consent result. */
    fun showAdsForResult(activity: Activity, callback: AdsResultCallback?) {
        showFirstOpenAd(activity, callback)
    }

    /**
     * Only records the failure; the first-open flow reads the flag.
     */
    override fun onOpenAdsLoadFail() {
        openAdsFailed = true
    }

    /** An in-app interstitial load of [screen] (after the first-open ad, on a screen's open). */
    fun loadInterstitialAds(screen: String) = loadInterstitialAds(screen, ScreenAds.IN_APP, screen, true, false)

    /** After the first-open ad: the interstitial controller stands ready for the in-app loads. */
    fun prepareInterstitial(activity: Activity?, allowSequenceShowAds: Boolean) {
        if (activity != null) getInterAdsController()
    }

    /**
     * Same as prepareInterstitial, under another name.
     */
    fun preloadAds(activity: Activity?, allowSequenceShowAds: Boolean) = prepareInterstitial(activity, allowSequenceShowAds)

    /** After the first-open ad: preloads the native ad of [screen], to be shown later. */
    fun loadNativeAdsBySequenceNoShowPriority(screen: String, callback: v3.AdsCallback?) {
        // Uses the first non-null registered activity. If there is none, nothing is loaded and
        // callback is not called.
        val activity = AdsController.listActivity.values.firstOrNull { it != null } ?: return
        // A null detail skips the preload without calling callback. screen serves as both the load
        // screen and the tracking screen.
        getNativeAdsDetailDto(screen, AdsName.AD_MOB) { detail ->
            if (detail != null) nativeAdsController?.preloadNativeAds(activity, screen, screen, detail, callback)
        }
    }

    /** A full ad that is not shown clears the show-in-progress guard. */
    fun resetFullAdsShowing() = resetLoadingState()

    /**
     * Reads the field once so the null check and the use see the same dialog. The hide runs in the
     * dialog's lifecycleScope, so it is dropped if that lifecycle is destroyed first.
     */
    fun hideLoading() {
        val dialog = loadingDialog
        dialog?.let {
            it.lifecycleScope.launch(Dispatchers.Main) {
                hideLoadingDialog(it)
            }
        }
    }

    /**
     * Shows a normal-layout banner in viewGroup. A null context returns without calling callback.
     * A null or GONE container fails at once through onAdsLoadFail.
     */
    fun handleShowBannerAds(
        context: Activity?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String,
        callback: AdLoadCallback?,
    ) {
        val layoutType = AdsLayoutType.NORMAL_LAYOUT
        context?.let {
            if (viewGroup == null || viewGroup.visibility == View.GONE) {
                AppLogger.logDebugIfEnabled(
                    "CoreController_ handleShowBannerAdsType viewGroup not active"
                )
                callback?.onAdsLoadFail()
                return
            }
            // Launched in adsScope without a dispatcher argument, unlike the other show methods,
            // which name Dispatchers.Main.
            adsScope.launch {
                ShowAdsContinuation(
                    this@CoreController,
                    screen,
                    viewGroup,
                    it,
                    trackingScreen,
                    layoutType,
                    callback,
                    null
                ).invoke(this)
            }
        }
    }

    /**
     * Loads a banner into the container's footer slot. A missing activity calls onAdsLoadFail
     * directly, while a banner block calls the AdsLoadFailAction built from viewGroup and
     * callback.
     */
    fun showBannerAdsWithLoader(
        context: Activity?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String,
        callback: AdLoadCallback?,
    ) {
        val activity = WeakReference(context).get()
        if (activity == null) {
            callback?.onAdsLoadFail()
            return
        }
        val onActiveFail = AdsLoadFailAction(viewGroup, callback)

        if (!(IkmSdkUtils.canShowBannerAds())) {
            onActiveFail()
            return
        }

        // Tracked before the load starts and tagged with the BANNER_NORMAL script name.
        AnalyticsTracker.trackAdsActionWithParam(
            ActionAdsName.BANNER,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            "before_load_ads_name",
            AdsScriptName.BANNER_NORMAL.value
        )

        // With a null viewGroup, every lookup is null and the visibility changes below are
        // skipped.
        val shimmerInclude: ViewGroup? = viewGroup?.findViewById(R.id.shimmer_include)
        val viewMediaFooter: ViewGroup? = viewGroup?.findViewById(R.id.admod_media_footer)
        val viewMediaPrefer: ViewGroup? = viewGroup?.findViewById(R.id.admod_media_prefer)
        // Only the footer slot is visible while the banner loads; the shimmer and the prefer slot
        // are hidden.
        viewMediaFooter?.visibility = View.VISIBLE
        shimmerInclude?.visibility = View.GONE
        viewMediaPrefer?.visibility = View.GONE

        adsScope.launch(Dispatchers.Main) {
            LoadBannerAdsCoroutine(
                this@CoreController,
                screen,
                trackingScreen,
                viewGroup,
                onActiveFail,
                activity,
                true,
                callback,
                null
            ).invoke(this@launch)
        }
    }

    /**
     * Loads a native ad into the prefer slot. After the activity check, callback reaches the load
     * only through the ViewHidingAdsListener wrapper.
     */
    fun showNativeAds(
        context: Activity?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        callback: AdLoadCallback?,
    ) {
        AppLogger.logDebugIfEnabled("CoreController_ loadNativeAds, start show")
        val activity = WeakReference(context).get()
        if (activity == null) {
            callback?.onAdsLoadFail()
            return
        }
        val onActiveFail = ViewHidingAdsListener(viewGroup, callback)

        val shimmerInclude: ViewGroup? = viewGroup?.findViewById(R.id.shimmer_include)
        val viewMediaFooter: ViewGroup? = viewGroup?.findViewById(R.id.admod_media_footer)
        val viewMediaPrefer: ViewGroup? = viewGroup?.findViewById(R.id.admod_media_prefer)
        // The prefer slot is visible, while the shimmer and footer slots are hidden.
        viewMediaPrefer?.visibility = View.VISIBLE
        shimmerInclude?.visibility = View.GONE
        viewMediaFooter?.visibility = View.GONE

        adsScope.launch(Dispatchers.Main) {
            loadNativeAdsCoroutine2(
                this@CoreController,
                screen,
                trackingScreen,
                viewGroup,
                activity,
                onActiveFail,
                layoutType,
                true
            )
        }
    }

    /**
     * Like showNativeAds, but the shimmer placeholder is visible while loading. The loader also
     * receives callback directly, next to its ViewHidingAdsCallback wrapper.
     */
    fun showNativeAdsWithShimmer(
        context: Activity?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        callback: AdLoadCallback?,
    ) {
        val activity = WeakReference(context).get()
        if (activity == null) {
            callback?.onAdsLoadFail()
            return
        }
        val onActiveFail = ViewHidingAdsCallback(viewGroup, callback)

        val shimmerInclude: ViewGroup? = viewGroup?.findViewById(R.id.shimmer_include)
        val viewMediaFooter: ViewGroup? = viewGroup?.findViewById(R.id.admod_media_footer)
        val viewMediaPrefer: ViewGroup? = viewGroup?.findViewById(R.id.admod_media_prefer)
        shimmerInclude?.visibility = View.VISIBLE
        viewMediaFooter?.visibility = View.GONE
        viewMediaPrefer?.visibility = View.GONE

        adsScope.launch(Dispatchers.Main) {
            LoadNativeAdsWithShimmerCoroutine(
                layoutType,
                activity,
                viewGroup,
                this@CoreController,
                screen,
                trackingScreen,
                onActiveFail,
                true,
                callback,
                null
            ).invoke(this@launch)
        }
    }

    /**
     * Shows a full ad after a chain of guards. Each rejection reports a code to showAdsCallback
     * and calls resetLoadingState so a later show is not blocked.
     */
    fun showFullAds(
        context: Activity?, screen: String, trackingScreen: String, showAdsCallback: AdsResultCallback
    ) {
        // Read once at entry, so the gap check below uses a single value for this call.
        val delayTimeShowAds = this.timeDelayShowFullAds
        val activity = WeakReference(context).get()
        // Called before any check, so every outcome, even a rejection, follows a pre-show event.
        showAdsCallback.onAdsPreShow()
        if (activity == null) {
            AppLogger.logDebugIfEnabled("CoreController_ showFullAds context null")
            showAdsCallback.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
            resetLoadingState()
            return
        }
        if (isAnOtherAdsShowing()) {
            showAdsCallback.onAdsShowFail(SDKErrorCode.OTHER_ADS_SHOWING.code)
            resetLoadingState()
            AppLogger.logDebugIfEnabled("CoreController_ showFullAds block is ads showing")
            return
        }
        AppLogger.logDebugIfEnabled("CoreController_ showFullAds tracking show FullAds")
        val currentTime = System.currentTimeMillis()
        // Start screens skip the minimum gap. Otherwise, with a 30000 ms delay and the last show
        // 10000 ms ago, the call fails with SHOW_ADS_FAST.
        if (screen != ScreenAds.START.value &&
            screen != ScreenAds.START_CUSTOM.value &&
            (currentTime - getLastShowAdsTime()) < delayTimeShowAds
        ) {
            showAdsCallback.onAdsShowFail(SDKErrorCode.SHOW_ADS_FAST.code)
            resetLoadingState()
            AppLogger.logDebugIfEnabled(
                "CoreController_ showFullAds block time: ${(currentTime - getLastShowAdsTime())}"
            )
            return
        } else {
            try {
                if (IkmSdkUtils.canShowAds()) {
                    val flagShowAds = Ref.BooleanRef()
                    val controller = interAdsController
                    // Set true only when a full ad already exists in the interstitial controller.
                    // fullAdsShow gets this flag.
                    if (controller != null && FullInterstitialAds.hasExistFullAds(controller)) {
                        flagShowAds.element = true
                    }
                    // The try covers only the checks and the launch; exceptions inside the
                    // launched coroutine do not reach this catch.
                    getShowAdsScope().launch {
                        this@CoreController.fullAdsShow(
                            screen,
                            showAdsCallback,
                            false,
                            flagShowAds,
                            null,
                            activity,
                            trackingScreen
                        )
                    }
                } else {
                    showAdsCallback.onAdsShowFail(SDKErrorCode.USER_PREMIUM.code)
                    AppLogger.logDebugIfEnabled(
                        "CoreController_ showFullAds error, cannot show"
                    )
                    resetLoadingState()
                    return
                }
            } catch (e: Exception) {
                // A thrown check reports RUNNING_EXCEPTION and resets the loading state like the
                // other rejections.
                showAdsCallback.onAdsShowFail(SDKErrorCode.RUNNING_EXCEPTION.code)
                AppLogger.logDebugIfEnabled("${e.message}")
                resetLoadingState()
            }
        }
    }

    companion object {
        @JvmField
        var instance: CoreController? = null

        @Synchronized
        fun getInstance(): CoreController {
            // Synchronized, so concurrent first calls still share one created instance. Later
            // calls return the stored field.
            return instance ?: CoreController().also { instance = it }
        }

        fun get(): CoreController = getInstance()

        /** The screens' call: [InstanceHolder.loadBannerAds]. */
        @JvmStatic
        fun loadBannerAds(controller: CoreController, activity: AppCompatActivity, screen: String, trackingScreen: String) =
            InstanceHolder.loadBannerAds(controller, activity, screen, trackingScreen)

        /** The form the app and the SDK's files reach the one controller by. */
        @JvmField
        val instanceHolder = InstanceHolder
    }

    /** `instanceHolder.getInstance()`, `.get()`, `.instance` and `.appContext` are the controller. */
    object InstanceHolder {
        /**
         * The getter gets its own JVM name because the default name, getInstance, would clash with
         * the function of that name below.
         */
        @get:JvmName("instanceValue")
        val instance: CoreController get() = getInstance()
        val appContext: CoreController get() = getInstance()
        fun getInstance(): CoreController = Companion.getInstance()
        fun get(): CoreController = getInstance()
        fun getASSyncConfig(): CoreController = getInstance()
        fun getBannerBidAds(callbackDone: (BannerFloorAdsDto?) -> Unit) = getInstance().getBannerBidAds(callbackDone)
        fun getMediationDto(callbackDone: (SdkMediationDto?) -> Unit) = getInstance().getMediationDto(callbackDone)

        /**
         * Suspending show of a full ad from repository config. It has the context and other-ad
         * guards of showFullAds, but no minimum-gap check and no onAdsPreShow. Rejections after
         * those guards only reset the loading state and log, without calling showAdsCallback.
         */
        @JvmStatic
        suspend fun showFullAdsSuspend(
            controller: CoreController,
            context: Activity?,
            screen: String,
            trackingScreen: String,
            showAdsCallback: AdsResultCallback?
        ) {
            val activity = WeakReference(context).get()
            if (activity == null) {
                AppLogger.logDebugIfEnabled("CoreController_ showFullAds context null")
                showAdsCallback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
                controller.resetLoadingState()
                return
            }
            if (controller.isAnOtherAdsShowing()) {
                showAdsCallback?.onAdsShowFail(SDKErrorCode.OTHER_ADS_SHOWING.code)
                controller.resetLoadingState()
                AppLogger.logDebugIfEnabled("CoreController_ showFullAds block is ads showing")
                return
            }
            AppLogger.logDebugIfEnabled("CoreController_ showFullAds tracking show FullAds")
            try {
                if (IkmSdkUtils.canShowAds()) {
                    // A missing repository or a failed lookup both give null, which is handled
                    // like a screen with no full ad config.
                    val adGroupObj = try {
                        controller.getAdConfigRepository()?.findFullAdsDetailsAsync(screen)
                    } catch (e: Exception) {
                        null
                    }
                    if (adGroupObj != null) {
                        // Config that exists but is disabled resets the loading state without
                        // showing.
                        if (adGroupObj.enableAds) {
                            val interAds = controller.interAdsController

                            interAds?.showFullAds(activity, screen, trackingScreen, adGroupObj, showAdsCallback)
                        } else {
                            AppLogger.logDebugIfEnabled(
                                "CoreController_ showFullAds ads disable"
                            )
                            controller.resetLoadingState()
                        }
                    } else {
                        AppLogger.logDebugIfEnabled(
                            "CoreController_ showFullAds objsize null "
                        )
                        controller.resetLoadingState()
                    }
                } else {
                    AppLogger.logDebugIfEnabled(
                        "CoreController_ showFullAds internet"
                    )
                    controller.resetLoadingState()
                }
            } catch (e: Exception) {
                AppLogger.logDebugIfEnabled("${e.message}")
                controller.resetLoadingState()
            }
        }

        @JvmStatic
        fun checkShowFirstAds(controller: CoreController, context: Activity, callback: AdsResultCallback?) {
            if (controller.getFirstAdsType() != FirstAdsType.OPEN_AD.value &&
                controller.isInterstitialAdReady(null, null)
            ) {
                AppLogger.logDebugIfEnabled("CoreController_ checkShowFullAds1")
                controller.adsScope.launch {
                    // Launched in adsScope with no dispatcher argument, whereas the open-ad path
                    // below names Dispatchers.Main.
                    showStartAdCoroutine(controller, context, callback)
                }
            } else {
                // The open-ad path is tracked as a custom first-ads event before it starts.
                AnalyticsTracker.trackEvent(
                    context,
                    TrackingEventName.FLOW_CUSTOM_FIRST_ADS_INTER,
                    Pair("action_name", "start_show_first_ads"),
                    Pair("action_type", "show_open")
                )
                controller.adsScope.launch(Dispatchers.Main) {
                    startOpenAdsCoroutine(controller, context, callback)
                }
            }
        }

        @JvmStatic
        fun loadBannerAds(
            controller: CoreController,
            activity: AppCompatActivity,
            screen: String,
            trackingScreen: String
        ) {
            // Returns quietly when loading is not allowed, when there is no app context, or when
            // the native ad controller is null.
            if (!IkmSdkUtils.canLoadAds()) {
                return
            }
            val app = SdkApplication.getAppContext() ?: return
            controller.nativeAdsController?.let {
                // The banner config is fetched through the shared instance, and NativeAdPreloader,
                // built on controller's native ad controller, receives the result.
                getInstance().getBannerAdsDto(
                    screen,
                    NativeAdPreloader(it, app, screen, trackingScreen, null)
                )
            }
        }
    }
}
