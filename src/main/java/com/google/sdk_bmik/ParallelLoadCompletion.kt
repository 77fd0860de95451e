/*
 * Runs once per finished load of a parallel floor batch and counts completions in the IntRef
 * shared by that batch. When the last load finishes, it clears the tracker's loading state and
 * reports success if any tracked ad is loaded, otherwise failure.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import kotlin.jvm.internal.Ref.IntRef

class ParallelLoadCompletion(
    private val expectedCount: Int,
    private val listener: AdLoadListener?,
    private val floorDetail: AdsFloorDetail,
    private val loadedAdsQueue: AdsTracker,
    private val loadCounter: IntRef,
) : () -> Unit {
    override fun invoke() {
        loadCounter.element += 1
        if (loadCounter.element == expectedCount) {
            loadedAdsQueue.setLoading(false)
            val needShow = loadedAdsQueue.loadedAds.find { it.isLoaded }
            if (needShow != null) {
                listener?.onAdLoaded(false)
            } else {
                listener?.onAdFailedToLoad(false)
            }
        } else {
            // Reports success early if any ad earlier in the list is already loaded; an absent id
            // gives -1, and the loop then does nothing.
            val currentIndex =
                loadedAdsQueue.loadedAds.indexOfFirst { it.adId == floorDetail.idAds }
            for (i in 0 until currentIndex) {
                val prevIndex = loadedAdsQueue.loadedAds.getOrNull(i)
                if (prevIndex?.isLoaded == true) {
                    loadedAdsQueue.setLoading(false)
                    listener?.onAdLoaded(false)
                    return
                }
            }
        }
    }
}
