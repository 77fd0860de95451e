/*
 * Runs the first-open ad wait as a countdown of lastCallTime.element milliseconds. Each tick
 * checks whether showing is disabled, whether a first ad can be shown early, whether loading has
 * failed near the end, and whether ads may be shown at all. Paths that end the wait cancel the
 * timer held in timerRef, clear it, report a failure code to controller.showAdsCallback and then
 * null that callback. Showing goes through CoreController.instanceHolder.checkShowFirstAds with an
 * anonymous callback that forwards results to showAdsCallback.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.FirstAdsShowCallback as AdsCallback
import android.app.Activity
import android.os.CountDownTimer
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.utils.IkmSdkUtils
import ads.core.CoreController
import kotlin.jvm.internal.Ref

/**
 * millisInFuture is read from lastCallTime once, at construction; onTick later uses the same Ref
 * as the total duration when it works out elapsed time.
 */
class FirstOpenAdsTimer(
    private val lastCallTime: Ref.LongRef,
    countDownInterval: Long,
    private val timerRef: Ref.ObjectRef<CountDownTimer?>,
    private val controller: CoreController,
    private val flagRequested: Ref.BooleanRef,
    private val flagShown: Ref.BooleanRef,
    private val activity: Activity
) : CountDownTimer(lastCallTime.element, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Makes sure SdkPreferences.instance exists before the flag is read.
        if (SdkPreferences.instance == null) {
            SdkPreferences.instance = SdkPreferences()
        }
        // When first-ad showing is disabled in preferences, the wait ends at once with
        // DISABLE_SHOW.
        if (SdkPreferences.getBoolean("ADS_KEY_DISABLE_SHOW_FIRST_ADS", false)) {
            timerRef.element?.cancel()
            timerRef.element = null
            controller.showAdsCallback?.onAdsShowFail(SDKErrorCode.DISABLE_SHOW.code)
            controller.showAdsCallback = null
            AppLogger.logDebugIfEnabled("CoreController_FirstOpenApp onSplashAdsListener = null 1889")
            return
        }

        if (controller.checkAvailableFirstAds(true, true, flagRequested.element)) {
            // lastCallTime minus millisUntilFinished is the time elapsed. With lastCallTime at
            // 10000 and 5500 left, 4500 ms have passed, which is over 4000, so the ad is shown
            // early. With 6500 left, only 3500 ms have passed, so the tick falls through to the
            // later checks.
            if (lastCallTime.element - millisUntilFinished > 4000) {
                // flagShown is held in a shared Ref, so code outside this timer can see that the
                // early path showed an ad.
                flagShown.element = true
                timerRef.element?.cancel()
                timerRef.element = null
                CoreController.instanceHolder.checkShowFirstAds(controller, activity, object : AdsCallback() {
                    override fun onAdsDismissed() {
                        controller.showAdsCallback?.onAdsDismiss()
                    }
                    override fun onAdsShowFail(errorCode: Int) {
                        controller.showAdsCallback?.onAdsShowFail(errorCode)
                    }
                    override fun onAdsShown() {
                        controller.showAdsCallback?.onAdsShowed(0)
                    }
                    override fun onAdsLoaded() { }
                    override fun onAdsClicked() { }
                    override fun onAdsLoadFail(errorCode: String) { }
                })
                return
            }
        }

        // True only when openAdsFailed is false and either openAdsController is null (let yields
        // null, and null != false) or one of its three sub-controllers reports isFailed. For
        // example, a non-null controller with no failed sub-controller gives false.
        val openFailed = !controller.openAdsFailed &&
                controller.openAdsController?.let { p ->
                    p.interstitialController?.isFailed == true ||
                            p.adManagerController?.isFailed == true ||
                            p.maxController?.isFailed == true
                } != false

        // This branch runs when openFailed is false, and it acts only in the last 3000 ms of the
        // countdown.
        if (!openFailed) {
            if (millisUntilFinished < 3000) {
                // If no valid ad is available near the end, the wait ends with
                // NOT_VALID_ADS_TO_SHOW.
                if (!controller.checkAvailableFirstAds(false, false, false, true)) {
                    timerRef.element?.cancel()
                    timerRef.element = null
                    controller.showAdsCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
                    controller.showAdsCallback = null
                    AppLogger.logDebugIfEnabled("CoreController_FirstOpenApp load fail = null 1989")
                    return
                } else {
                    // Unlike the early path, this show neither cancels the timer nor sets
                    // flagShown. It ignores show failures and reports onAdsLoaded as onAdReady.
                    CoreController.instanceHolder.checkShowFirstAds(controller, activity, object : AdsCallback() {
                        override fun onAdsDismissed() {
                            controller.showAdsCallback?.onAdsDismiss()
                        }
                        override fun onAdsShowFail(errorCode: Int) { }
                        override fun onAdsShown() {
                            controller.showAdsCallback?.onAdsShowed(0)
                        }
                        override fun onAdsLoaded() {
                            controller.showAdsCallback?.onAdReady(0)
                        }
                        override fun onAdsClicked() { }
                        override fun onAdsLoadFail(errorCode: String) { }
                    })
                }
            }
        }

        // Checked on every tick that gets this far, including one that has just started a show
        // above, and it ends the wait with USER_PREMIUM.
        if (!IkmSdkUtils.canShowAds()) {
            timerRef.element?.cancel()
            timerRef.element = null
            controller.showAdsCallback?.onAdsShowFail(SDKErrorCode.USER_PREMIUM.code)
            controller.showAdsCallback = null
            AppLogger.logDebugIfEnabled("CoreController_FirstOpenApp onSplashAdsListener = null 1924")
        }
    }

    override fun onFinish() {
        AppLogger.logDebugIfEnabled("CoreController_FirstOpenApp show First Ads onFinish")
        // Shows only if an ad is available and flagShown was never set; otherwise it reports
        // NOT_VALID_ADS_TO_SHOW and leaves showAdsCallback set.
        if (controller.checkAvailableFirstAds(false, false, false, true)
            && flagShown.element.not()) {
            CoreController.instanceHolder.checkShowFirstAds(controller, activity, object : AdsCallback() {
                override fun onAdsDismissed() { controller.showAdsCallback?.onAdsDismiss() }
                override fun onAdsShowFail(errorCode: Int) { controller.showAdsCallback?.onAdsShowFail(errorCode) }
                override fun onAdsLoaded() { }
                override fun onAdsClicked() { }
                override fun onAdsShown() { controller.showAdsCallback?.onAdsShowed(0) }
                override fun onAdsLoadFail(errorCode: String) { }
            })
        } else {
            AppLogger.logDebugIfEnabled("CoreController_ onAdsShowFail 2026")
            controller.showAdsCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
        }
    }
}
