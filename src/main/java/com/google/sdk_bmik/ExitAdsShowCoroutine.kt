/*
 * Shows the full-screen exit ad for one screen. It looks up that screen's full-ad settings and
 * stops with a fail callback if they are missing or disabled. Otherwise it logs a pre-show
 * analytics event and hands the settings to the interstitial controller. Each early exit and each
 * caught error reports NOT_VALID_ADS_TO_SHOW through the optional showCallback.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.StatusAdsResult
import listeners.AdsResultCallback as AdsEventCallback
import ads.core.CoreController as AdsRuntime
import com.google.sdk_bmik.AnalyticsTracker
class ExitAdsShowCoroutine(
    private val adsManager: AdsRuntime,
    private val screenAds: ScreenAds,
    private val showCallback: AdsEventCallback?,
    private val activity: Activity
) {

    suspend fun showExitFullAds() {
        // A missing repository and any exception from the lookup both yield null, which the check
        // below treats like disabled ads.
        var fullAdsDetails = try {
            adsManager.getAdsRepository()
                ?.findFullAdsDetailsAsync(screenAds.value)
        } catch (e: java.lang.Exception) {
            null
        }


        if (fullAdsDetails == null || !fullAdsDetails.enableAds) {
            showCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }
        // PRE_SHOW is recorded before the controller lookup, so it is logged even when showing
        // then fails.
        AnalyticsTracker.trackAdsScript(
            adsName = ActionAdsName.FULL,
            result = StatusAdsResult.PRE_SHOW,
            screenName = screenAds.value,
            action = ActionWithAds.SHOW_ADS,
            how = AdsScriptName.INTERSTITIAL_EXIT_NORMAL.value
        )

        // Show errors are logged and reported through showCallback, as is a missing inter
        // controller.
        try {
            val interController = adsManager.getInterAdsController()
            if (interController == null) {
                showCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
                return
            }
            // The screen value serves as both the show screen and the tracking screen, and
            // showCallback is passed on to the controller for the show result.
            interController.showFullAds(
                activity = activity,
                screen = screenAds.value,
                trackingScreen = screenAds.value,
                itemAds = fullAdsDetails,
                callback = showCallback
            )
        } catch (exception: Exception) {
            AppLogger.logErrorIfEnabled(
                "CoreController_ showExitFullAds, " + exception.stackTraceToString()
            )
            showCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
        }
    }
}
