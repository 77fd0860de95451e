package com.google.sdk_bmik

import core.CoreController
import listeners.AdsResultCallback
/**
 * Forwards show events to the controller's current adsShowListener. onAdReady is ignored, and
 * events are dropped while the listener is null.
 */
class AdsEventForwarder2(
    val adsManager: CoreController
) : AdsResultCallback() {

    override fun onAdReady(adsPriority: Int) {}

    override fun onAdsDismiss() {
        adsManager.adsShowListener?.onAdsDismiss()
    }

    override fun onAdsShowFail(error: Int) {
        adsManager.adsShowListener?.onAdsShowFail(error)
    }

    override fun onAdsShowed(impression: Int, format: String) {
        super.onAdsShowed(impression, format)
        adsManager.adsShowListener?.onAdsShowed(impression, format)
    }
}
