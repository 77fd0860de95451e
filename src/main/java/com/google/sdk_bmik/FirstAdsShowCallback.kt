package com.google.sdk_bmik

import listeners.AdsResultCallback

/**
 * The first-open timer's show callback: the show events of AdsResultCallback under the names the
 * timer answers (dismissed, shown), with the load events it also declares.
 */
abstract class FirstAdsShowCallback : AdsResultCallback() {
    abstract fun onAdsDismissed()
    abstract fun onAdsShown()
    abstract fun onAdsLoaded()
    abstract fun onAdsClicked()
    abstract fun onAdsLoadFail(errorCode: String)

    override fun onAdsDismiss() = onAdsDismissed()

    override fun onAdsShowed(priority: Int) = onAdsShown()
}
