/*
 * Forwards dismiss, show-failure and showed events to the runtime's showCallback, which is read at
 * each event so a replaced or cleared callback takes effect at once. onAdReady is ignored.
 */
package com.google.sdk_bmik

import ads.core.CoreController as AdsRuntime
import listeners.AdsResultCallback

internal class AdsCallbackBridge(
    private val adsManager: AdsRuntime,
) : AdsResultCallback() {
    override fun onAdReady(code: Int) {}

    override fun onAdsDismiss() {
        adsManager.showCallback?.onAdsDismiss()
    }

    override fun onAdsShowFail(code: Int) {
        adsManager.showCallback?.onAdsShowFail(code)
    }

    override fun onAdsShowed(code: Int, format: String) {
        super.onAdsShowed(code, format)
        adsManager.showCallback?.onAdsShowed(code, format)
    }
}
