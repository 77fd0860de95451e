/*
 * Counts finished banner loads for GamBannerAds and decides when the batch is settled. Each invoke
 * adds one to the shared counter. When the counter reaches expectedCount, loading is switched off
 * and the callback gets success if any entry in loadedAds is loaded, or failure otherwise.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import kotlin.jvm.internal.Ref

class LoadCompletionChecker(
    private val loadedCounter: Ref.IntRef,
    private val expectedCount: Int,
    private val adsListHolder: GamBannerAds,
    private val callback: AdLoadListener?,
    private val adsFloorDetail: AdsFloorDetail
) : () -> Unit {
    override fun invoke() {
        val loaded = ++loadedCounter.element

        // Only an exact match settles. Any further call beyond expectedCount does nothing.
        if (loaded == expectedCount) {
            adsListHolder.setAdsLoading(false)
            val anyLoaded = adsListHolder.loadedAds.any { it.isLoaded }

            if (anyLoaded) {
                callback?.onAdLoaded(false)
            } else {
                callback?.onAdFailedToLoad(false)
            }

        } else if (loaded < expectedCount) {
            // indexOfFirst gives -1 when this floor's id is absent, which leaves the loop below
            // empty. Example: with expectedCount 3, this ad at index 2 and the ad at index 0
            // loaded, the first call finds index 0 and reports success.
            val indexOfSuccess = adsListHolder.loadedAds.indexOfFirst {
                it.adId == adsFloorDetail.idAds
            }

            // An ad ahead of this one in the list is already loaded: report success early
            for (i in 0 until indexOfSuccess) {
                val previous = adsListHolder.loadedAds.getOrNull(i)
                if (previous?.isLoaded == true) {
                    adsListHolder.setAdsLoading(false)
                    // Raising the counter to expectedCount means the next invoke pushes it past
                    // expectedCount. Neither branch then runs, so no second result is reported.
                    loadedCounter.element = expectedCount
                    callback?.onAdLoaded(false)
                    break
                }
            }
        }
    }
}
