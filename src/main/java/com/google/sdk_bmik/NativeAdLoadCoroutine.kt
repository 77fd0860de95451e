/*
 * Looks up the full ad config for a placement and takes its first native-ad entry. That entry goes
 * to the native controller for preloading when loading is allowed. Every other outcome reports
 * onAdsLoadFail to the callback: no entry, loading not allowed, an unknown network name, or an
 * exception.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.utils.IkmSdkUtils
import ads.core.CoreController
import v3.AdLoadCallback as AdsCallback

suspend fun CoreController.loadNativeAdsCoroutine(
    placement: String,
    activity: Activity,
    placementName: String,
    callback: AdsCallback?
) {
    try {
        var nativeAdsDetail: AdsDetail? = null
        // If backupAdsLoader, its result or its detail list is null, the detail stays null and the
        // else branch reports failure.
        backupAdsLoader?.loadFullAdsByScreen(placement)?.let { nativeAdsDetail = it.adsDetails?.firstOrNull { adsDetail -> adsDetail.adsType == AdsType.NATIVE_AD.value  } }

        if (nativeAdsDetail != null && IkmSdkUtils.canLoadAds()) {
            // Both known networks make the same call and differ only in the detail passed; if
            // nativeAdsController is null, the callback hears nothing.
            when (nativeAdsDetail!!.adsName) {
                AdsName.AD_MOB.value -> nativeAdsController?.preloadNativeAds(
                    activity,
                    placement,
                    placementName,
                    nativeAdsDetail,
                    callback
                )

                AdsName.AD_MANAGER.value -> nativeAdsController?.preloadNativeAds(
                    activity,
                    placement,
                    placementName,
                    nativeAdsDetail,
                    callback
                )

                else -> callback?.onAdsLoadFail()
            }
        } else {
            callback?.onAdsLoadFail()
        }
    } catch (e: Exception) {
        AppLogger.logDebugIfEnabled(e.message.toString())
        callback?.onAdsLoadFail()
    }
}
