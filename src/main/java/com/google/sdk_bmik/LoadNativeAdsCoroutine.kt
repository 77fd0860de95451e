/*
 * Shows an AdMob native ad for a screen inside a container. It logs a pre-show event, looks up the
 * screen's ad configuration and picks the first native-type detail. It hands off to the native ads
 * controller only when ads may be shown, a detail exists, the container is present and the detail
 * names AdMob. Every other path, including an exception in the lookup or display, reports a load
 * failure through the callback. All of these paths except the non-AdMob one also hide the
 * container.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import v3.AdLoadCallback as AdsCallback
import ads.core.CoreController as AdsRuntime
import com.google.sdk_bmik.AnalyticsTracker
/** Looks up the native ad detail for the screen and shows it in the container. */
internal suspend fun loadNativeAdsCoroutine(
    screenNative: String,
    core: AdsRuntime,
    adContainer: ViewGroup?,
    callback: AdsCallback?,
    activity: Activity,
    layout: AdsLayoutType
) {
    // This is declared outside the first try so that the second block can read the lookup result.
    var gadsDetail: AdsDetail? = null
    try {
        AnalyticsTracker.trackEvent(
            ActionAdsName.NATIVE,
            StatusAdsResult.PRE_SHOW,
            screenNative,
            ActionWithAds.SHOW_ADS,
            null
        )

        // A null repository or a null item gives a null detail, which later counts as a failure
        // rather than an exception.
        val item = core.adConfigRepository
            ?.loadFullAdsByScreen(screenNative)
        // For example, a list with a banner detail and a native detail yields the native one. With
        // two native entries, the first in list order wins.
        gadsDetail = item?.adsDetails?.firstOrNull { it.adsType == AdsType.NATIVE_AD.value }
    } catch (e: Exception) {
        AppLogger.logDebugIfEnabled(e.message.toString())
        adContainer?.visibility = View.GONE
        callback?.onAdsLoadFail()
        return
    }

    try {
        if (IkmSdkUtils.canShowAds() && gadsDetail != null) {
            if (adContainer != null) {
                // Only AdMob details are shown here, and the callback is passed on to the
                // controller.
                if (gadsDetail.adsName == AdsName.AD_MOB.value) {
                    core.nativeAdsController?.showNativeAdsLayout(
                        activity,
                        adContainer,
                        screenNative,
                        layout,
                        gadsDetail,
                        callback
                    )
                } else {
                    // A detail for any other network fails without hiding the container.
                    callback?.onAdsLoadFail()
                }
                return
            }
            // This is reached only with a null container, so the hide does nothing and only the
            // failure callback has an effect.
            adContainer?.visibility = View.GONE
            callback?.onAdsLoadFail()
            return
        }

        // Ads are not allowed, or no native detail was found.
        adContainer?.visibility = View.GONE
        callback?.onAdsLoadFail()
    } catch (e: Exception) {
        AppLogger.logDebugIfEnabled(e.message.toString())
        adContainer?.visibility = View.GONE
        callback?.onAdsLoadFail()
    }
}
