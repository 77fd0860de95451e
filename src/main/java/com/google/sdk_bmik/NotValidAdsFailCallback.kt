/*
 * Reports NOT_VALID_ADS_TO_SHOW to the controller's show callback, if set, then writes a debug
 * log.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.SDKErrorCode

class NotValidAdsFailCallback(private val coreController: CoreController) : Function0<Unit> {
    override fun invoke() {
        coreController.showCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
        AppLogger.logDebugIfEnabled("CoreController_ getData loadInterstitialAds onAdFailed, other")
    }
}
