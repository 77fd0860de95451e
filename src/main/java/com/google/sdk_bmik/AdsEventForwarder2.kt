/*
 * Relays ad show results from an AdsResultCallback to the controller's current showAdsCallback,
 * dropping each event when that callback is null; ready reports are ignored.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.CoreController
import listeners.AdsResultCallback
class AdsEventForwarder2(
    val adsManager: CoreController
) : AdsResultCallback() {

    override fun onAdReady(adsPriority: Int) {}

    override fun onAdsDismiss() {
        adsManager.showAdsCallback?.onAdsDismiss()
    }

    override fun onAdsShowFail(error: Int) {
        adsManager.showAdsCallback?.onAdsShowFail(error)
    }

    override fun onAdsShowed(impression: Int, format: String) {
        super.onAdsShowed(impression, format)
        adsManager.showAdsCallback?.onAdsShowed(impression, format)
    }
}
