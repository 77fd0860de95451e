/*
 * Waits briefly, hides the controller's loading when no dialog was given, then asks
 * interAdsController to show the full ad.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.SDKErrorCode
import ads.core.CoreController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import v3.ShowLoadingCallback as LoadingDialog

internal suspend fun showFullAds(
    shouldDelay: Ref.BooleanRef, isAdReady: Ref.BooleanRef, loadingDialog: LoadingDialog?,
    controller: CoreController, activity: android.app.Activity,
    placement: String, screenName: String, fullAdsDetails: FullAdsDetails,
    callback: ShowAdsCallbackAdapter?
) {
    AppLogger.logDebugIfEnabled("CoreController_ showFullAds showLoading delay:1000")
    // The waits add up: 200 ms when shouldDelay is set and 800 ms more when the ad is not ready.
    // Both conditions together give 1000 ms, and neither gives no wait.
    if (shouldDelay.element) delay(200L)
    if (!isAdReady.element) delay(1000 - 200L)
    AppLogger.logDebugIfEnabled("CoreController_ showFullAds showLoading stop")
    if (loadingDialog == null) controller.hideLoading() else runCatching { }
    // With no interAdsController, the callback gets onAdsShowFail with the NOT_VALID_ADS_TO_SHOW
    // code.
    controller.interAdsController?.showFullAds(
        activity, placement, screenName, fullAdsDetails, callback
    ) ?: callback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
}
