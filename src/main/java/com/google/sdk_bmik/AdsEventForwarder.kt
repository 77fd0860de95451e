/*
 * Relays dismiss, show-failure and shown events to the controller's showAdsCallback, skipping each
 * when it is null; onAdReady is ignored.
 */
package com.google.sdk_bmik

import ads.core.CoreController
import listeners.AdsResultCallback
class AdsEventForwarder(private val adsController: CoreController) : AdsResultCallback() {
    override fun onAdReady(i: Int) {
    }

    override fun onAdsDismiss() {
        adsController.showAdsCallback?.onAdsDismiss()
    }

    override fun onAdsShowFail(i: Int) {
        adsController.showAdsCallback?.onAdsShowFail(i)
    }

    override fun onAdsShowed(i: Int, format: String) {
        // Base handling runs before the event is forwarded.
        super.onAdsShowed(i, format)
        adsController.showAdsCallback?.onAdsShowed(i, format)
    }
}
