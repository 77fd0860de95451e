/*
 * Decides whether a full-screen ad may be shown for a key, advancing a display counter stored on
 * the ad details. The details come from the async lookup, or from the plain lookup if that throws;
 * null details, disabled ads or a skipped turn report an error code through the callback and reset
 * the showing state. Allowed shows either go on the main dispatcher through showFullAds with
 * loading-screen support, or go straight to the inter ads controller when no loading is wanted.
 */
package com.google.sdk_bmik

import listeners.AdsResultCallback
import android.app.Activity
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.SDKErrorCode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads.core.CoreController

suspend fun CoreController.fullAdsShow(
    adsKey: String,
    callback: AdsResultCallback?,
    showLoading: Boolean,
    loadingShown: Ref.BooleanRef,
    loadingCallback: v3.ShowLoadingCallback?,
    activity: Activity,
    screenName: String
) {
    // Falls back to the second lookup when the first one throws
    val details: FullAdsDetails? = try {
        getAdConfigRepository()?.findFullAdsDetailsAsync(adsKey)
    } catch (e: Exception) {
        try {
            getAdConfigRepository()?.findFullAdsDetails(adsKey)
        } catch (e: Exception) {
            null
        }
    }

    if (details != null && details.enableAds) {
        // A counter of 0 is treated as 1, so the first call is counted as display number one.
        if (details.displayTimeCount == 0) {
            details.displayTimeCount = details.displayTimeCount + 1
        }
        // Checked before the counter moves; with nextTimeShow 2 and firstTimeShow 1, call one
        // shows (firstTimeShow cleared, count stays 1), call two skips (count 1 to 2), call three
        // shows (count 2 to 3).
        val notShowTime = details.displayTimeCount % details.nextTimeShow != 0
        var skipShow = false
        // The first-time flag allows one show on the first display even off the nextTimeShow
        // cycle, and it is used up here.
        if (notShowTime && details.displayTimeCount == 1 && details.firstTimeShow == 1) {
            details.firstTimeShow = 0
        } else {
            details.displayTimeCount = details.displayTimeCount + 1
            skipShow = notShowTime
        }
        AppLogger.logDebugIfEnabled(
            "CoreController_ showFullAds show time count,first=${details.firstTimeShow}" +
                ",displayTimeCount=${details.displayTimeCount},next=${details.nextTimeShow}"
        )
        if (skipShow) {
            resetFullAdsShowing()
            callback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }
        if (showLoading) {
            AppLogger.logDebugIfEnabled("CoreController_ showFullAds showLoading pre start")
            val loadingStarted = Ref.BooleanRef()
            // The loading action is stored on the controller and run right away only when no
            // loading callback is given.
            if (loadingShown.element) {
                AppLogger.logDebugIfEnabled("CoreController_ showFullAds showLoading start")
                val action = LoadingStartedAction(loadingStarted)
                loadingAction = action
                if (loadingCallback == null) {
                    action.invoke()
                } else {
                    runCatching { }
                }
            }
            // Shared with the adapter so the show result can be passed from the callback back to
            // the caller.
            val showResult = Ref.ObjectRef<Any?>()
            val showCallback = ShowAdsCallbackAdapter(loadingCallback, this, callback, showResult)
            coroutineScope.launch(Dispatchers.Main) {
                showFullAds(
                    loadingShown,
                    loadingStarted,
                    loadingCallback,
                    this@fullAdsShow,
                    activity,
                    adsKey,
                    screenName,
                    details,
                    showCallback
                )
            }
        } else {
            getInterAdsController()?.showFullAds(activity, adsKey, screenName, details, callback)
        }
    } else {
        // A null lookup reports NOT_VALID_ADS_TO_SHOW and disabled details report DISABLE_SHOW.
        val errorCode = if (details == null) {
            SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code
        } else if (!details.enableAds) {
            SDKErrorCode.DISABLE_SHOW.code
        } else {
            SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code
        }
        callback?.onAdsShowFail(errorCode)
        AppLogger.logDebugIfEnabled("CoreController_ showFullAds item ads valid $adsKey ,errorCode=$errorCode")
        // The showing state is reset after the failure is reported, as on the skip path.
        resetFullAdsShowing()
    }
}
