package com.google.sdk_bmik

import listeners.AdsResultCallback

/**
 * Told by every open-ads loader of its ad's show and dismiss: both stamp the controller's
 * mLastTimeShowOpenAds, which the loaders read to keep the next open ad from showing too soon.
 */
class OpenAdsFlowCallback(private val controller: CoreController) : AdsResultCallback() {

    override fun onAdsShowed(priority: Int) {
        controller.mLastTimeShowOpenAds = System.currentTimeMillis()
    }

    override fun onAdsDismiss() {
        controller.mLastTimeShowOpenAds = System.currentTimeMillis()
        AppLogger.logDebugIfEnabled("CoreController_ open ads: onAdsDismiss")
    }
}
