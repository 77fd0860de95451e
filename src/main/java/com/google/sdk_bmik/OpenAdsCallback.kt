/*
 * Reports the end of open-ad loading back to CoreController, and both callbacks set
 * isOpenAdsLoadFinished. When open ads are the first ad type, completion signals adReadyListener
 * with the NOT_VALID_ADS_TO_SHOW code, and a result without ads triggers onOpenAdsLoadFail.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.SDKErrorCode

class OpenAdsCallback(private val controller: CoreController) : AdsStateListener {

    override fun onCompleted() {
        controller.isOpenAdsLoadFinished = true
        if (controller.firstAdsType == AdsType.OPEN_AD.value) {
            controller.adReadyListener?.onAdReady(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
        }
        AppLogger.logDebugIfEnabled("CoreController_ getData open ads: onAdsLoaded")
    }

    override fun onResult(hasAds: Boolean) {
        // The fail handler runs before the finished flag is set, so it still sees
        // isOpenAdsLoadFinished in its earlier state.
        if (controller.firstAdsType == AdsType.OPEN_AD.value && !hasAds) {
            AppLogger.logDebugIfEnabled("CoreController_ onAdsShowFail 747")
            controller.onOpenAdsLoadFail()
        }
        controller.isOpenAdsLoadFinished = true
        AppLogger.logDebugIfEnabled("CoreController_ getData open ads: onAdsLoadFail 751,hasAds:$hasAds")
    }
}
