/*
 * Picks the first enabled native ad detail from the backup loader's config for a screen and shows
 * it in a container through the native ads controller. On every other path it calls the fail
 * callback. The fail paths are: SDK not allowed to show ads, no backup loader, no config for the
 * screen, no enabled native detail, a null container, and any exception. The wrapper class lets
 * the controller run the same call as an object holding all arguments.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import ads.core.CoreController
import v3.AdLoadCallback as NativeAdsFailCallback
import com.google.sdk_bmik.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
suspend fun loadNativeAdsCoroutine2(
    controller: CoreController,
    screenName: String,
    source: String,
    container: ViewGroup?,
    activity: Activity,
    adsFailCallback: NativeAdsFailCallback,
    layoutType: AdsLayoutType,
    showImmedately: Boolean
) {
    try {
        var nativeAdData: BannerAdsDto? = null
        var nativeAdsDetail: AdsDetail? = null
        val backupAdsController = controller.getBackupAdsLoader()
        if (backupAdsController != null) {
            // The cast throws if the loader returns a different DTO type. The catch below turns
            // that into onAdsLoadFail.
            nativeAdData = backupAdsController.loadFullAdsByScreen(screenName) as BannerAdsDto?
            if (nativeAdData != null) {
                // Only the first detail whose adsType equals the native value and that has
                // enableAds set is used. Later matches are ignored.
                nativeAdsDetail = nativeAdData.adsDetails.firstOrNull {
                    it.adsType == AdsType.NATIVE_AD.value && it.enableAds
                }
            }
        }
        // A null backup loader or a null screen config also leaves nativeAdsDetail null and ends
        // here.
        if (!IkmSdkUtils.canShowAds() || nativeAdsDetail == null) {
            AppLogger.logDebugIfEnabled("CoreController_ loadNativeAds, no ad to show 2")
            adsFailCallback.onAdsLoadFail()
            return
        }
        AnalyticsTracker.logAdsAction(
            ActionAdsName.NATIVE,
            StatusAdsResult.PRE_SHOW,
            source,
            ActionWithAds.SHOW_ADS,
            null
        )
        if (container != null) {
            val nativeAdsCtrl = controller.getNativeAdsController()
            // When getNativeAdsController returns null, nothing is shown and adsFailCallback is
            // not called either.
            if (nativeAdsCtrl != null) {
                nativeAdsCtrl.showNativeAds(
                    activity,
                    container,
                    screenName,
                    nativeAdsDetail,
                    source,
                    adsFailCallback,
                    layoutType,
                    showImmedately,
                    LoadedAdsNoOpLambda
                )
            }
        } else {
            AppLogger.logDebugIfEnabled("CoreController_ loadNativeAds, no ad to show 1")
            adsFailCallback.onAdsLoadFail()
        }
    } catch (e: Exception) {
        AppLogger.logDebugIfEnabled(e.message.toString())
        adsFailCallback.onAdsLoadFail()
    }
}

/** The native show's failure callback: the app's load callback (hides the slot, tells the screen). */
typealias NativeAdsFailCallback = v3.AdLoadCallback

/**
 * The controller's form of [loadNativeAdsCoroutine2]: built with its arguments (and the coroutine
 * slot, unused), run in the controller's scope.
 */
class LoadNativeAdsCoroutine2(
    private val controller: CoreController,
    private val screenName: String,
    private val source: String,
    private val container: ViewGroup?,
    private val activity: Activity,
    private val adsFailCallback: NativeAdsFailCallback,
    private val layoutType: AdsLayoutType,
    private val showImmedately: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) {
    /**
     * The scope argument is not passed on. The call runs with exactly the values captured at
     * construction.
     */
    suspend fun invoke(scope: CoroutineScope) = loadNativeAdsCoroutine2(
        controller, screenName, source, container, activity, adsFailCallback, layoutType, showImmedately
    )
}
