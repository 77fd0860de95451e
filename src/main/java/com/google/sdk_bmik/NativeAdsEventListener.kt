package com.google.sdk_bmik

/** A native request's ad events: impression, click and close go to the request's tracker. */
class NativeAdsEventListener(private val tracker: BaseAdsTracker) : AdsEventListener() {
    override fun onAdImpression(fromMultiType: Boolean) = tracker.onAdImpression(fromMultiType)

    override fun onAdClicked(fromMultiType: Boolean) = tracker.onAdClicked(fromMultiType)

    override fun onAdClosed(fromMultiType: Boolean) = tracker.onAdClosed(fromMultiType)
}
