/*
 * Turns AppLovin MAX ad events into MediationManager state changes, listener calls and adsConfig
 * tracking. Each listener call uses this instance's adUnitId, and each listener and tracker call
 * names MAX, not the event's adsName. Dismiss, load failure and show failure clear the showing
 * flag, a show sets it, and an impression clears the loading flag. Load failure and impression are
 * tracked with the event's trackingScreen. Dismiss, click, show and show failure use the second
 * element of the controller's currentScreen pair, through the extension at the end of the file.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.SDKErrorCode

class MaxAdsTrackingListener(private val controller: MediationManager, private val adUnitId: String) :
    AdsEventListener2 {
    override fun onAdsDismissed(adsName: String, trackingScreen: String, extraInfo: String?) {
        controller.setAdsShowing(false)
        // The showing flag is already cleared by the time the show callback and the listener hear
        // of the dismissal.
        controller.showCallback?.onAdsDismiss()
        controller.listener.onAdsDismissed(adUnitId, AdsName.AD_MAX.value, trackingScreen)
        controller.adsConfig.trackClose(AdsName.AD_MAX.value, controller.currentScreen.value, extraInfo)
    }

    override fun onAdsClicked(adsName: String, trackingScreen: String, extraInfo: String?) {
        controller.adsConfig.trackClicked(AdsName.AD_MAX.value, controller.currentScreen.value, extraInfo)
    }

    override fun onAdsLoadFailed(adsName: String, trackingScreen: String, extraInfo: String?) {
        controller.setAdsShowing(false)
        controller.adsConfig.trackLoadFailed(AdsName.AD_MAX.value, trackingScreen, extraInfo)
        controller.listener.onAdsLoadFailed(adUnitId, AdsName.AD_MAX.value, trackingScreen)
    }

    override fun onAdsImpressed(adsName: String, trackingScreen: String, extraInfo: String?) {
        controller.setLoading(false)
        controller.listener.onAdsImpression(adUnitId, AdsName.AD_MAX.value, trackingScreen)
        controller.adsConfig.trackImpression(AdsName.AD_MAX.value, trackingScreen, extraInfo)
    }

    override fun onAdsShowFailed(adsName: String, trackingScreen: String, extraInfo: String?) {
        controller.setAdsShowing(false)
        controller.listener.onAdsShowFailed(adUnitId, AdsName.AD_MAX.value, trackingScreen)
        // The show callback gets the fixed SHOWING_FAIL code, whatever the cause of the failure.
        controller.showCallback?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        controller.adsConfig.trackShowFailed(AdsName.AD_MAX.value, controller.currentScreen.value, extraInfo)
    }

    override fun onAdsShowed(adsName: String, trackingScreen: String, extraInfo: String?) {
        controller.setAdsShowing(true)
        controller.adsConfig.trackShowed(AdsName.AD_MAX.value, controller.currentScreen.value, extraInfo)
        // The showed callback always receives 0 and the label "Interstitial".
        controller.showCallback?.onAdsShowed(0, "Interstitial")
    }

}

/** The controller's current screen (screen name, tracking screen) as the events report it. */
private val Pair<String, String>.value: String get() = second
