/*
 * Reacts to an ad's completion and reports finished video playback to the server. For rewarded
 * ads, onInterstitialCompleted posts a ShowCallbackRunnable with the ad unit's impression id and
 * reward onto the controller's handler; for interstitials it only logs. sendVideoComplete puts a
 * fresh VideoCompleteCallback on the shared completeRequest. It then builds an ApiRequest from
 * that request's body builder and tracker, adds the ad unit's fields as params, and passes it to
 * completeRequest's sender.
 */
package app.ads

import app.core.LifecycleScopes

public class AdUnitRenderer(val adUnit: AdUnit, val adType: AdType, val completeRequest: CompleteRequest, val adUnitRendererImpressionCallback: AdUnitRendererCallback) :
    AdCompletionListener {

    override fun onInterstitialCompleted() {
        // Ad types other than Interstitial and Rewarded, such as Banner, do nothing here.
        if (adType == AdType.Interstitial) {
            LifecycleScopes.logInfo(
                AdLogTag.TAG,
                "didCompleteInterstitial delegate used to be sent here"
            )
        } else if (adType == AdType.Rewarded) {
            val impressionId = adUnit.impressionId
            val reward = adUnit.reward
            // Throws ClassCastException if the impression callback is not a VideoAd; a null
            // controller skips the post entirely.
            val controller = (adUnitRendererImpressionCallback as VideoAd).controller
            controller?.let {
                ((it as AdController).handlerProvider.handler()).post(ShowCallbackRunnable(it.callback, it.ad, impressionId, reward))
            }
        }
    }

    override fun sendVideoComplete(
        location: String,
        playbackTime: Float?,
        totalTime: Float?
    ) {
        val adUnitId = adUnit.adId
        val cgn = adUnit.cgn
        val reward = adUnit.reward
        val currencyName = adUnit.rewardCurrency

        // Replaces any callback set by an earlier call, since completeRequest is shared across
        // calls.
        completeRequest.callback = VideoCompleteCallback()

        val request = ApiRequest(
            "https://live.chartboost.com",
            "/api/video-complete",
            completeRequest.requestBodyBuilder.build(),
            3,
            completeRequest,
            completeRequest.tracker
        )
        with(request) {
            addParam("location", location)
            addParam("reward", reward)
            addParam("currency-name", currencyName)
            addParam("ad_id", adUnitId)
            addParam("force_close", false)
            addParam("cgn", cgn)

            // Both times are sent only when both are known, each divided by 1000; playbackTime
            // 15000 and totalTime 30000 become 15.0 and 30.0.
            if (playbackTime != null && totalTime != null) {
                val divisorTotal = 1000f
                addParam("total_time", totalTime / divisorTotal)
                addParam("playback_time", playbackTime / divisorTotal)
            }
        }

        completeRequest.sender.send(request)
    }

    class VideoCompleteCallback : FullAdsContinuation
}
