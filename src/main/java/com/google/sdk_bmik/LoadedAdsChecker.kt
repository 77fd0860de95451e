/*
 * Counts finished floor loads for a banner queue and reports once, either when all expected loads
 * are done or earlier if an ad placed before this floor has already loaded.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import kotlin.jvm.internal.Ref

class LoadedAdsChecker(
    val counter: Ref.IntRef,
    val expected: Int,
    val queue: BannerAdManager,
    val listener: AdLoadListener?,
    val floorDetail: AdsFloorDetail
) : Function0<Unit> {

    override fun invoke() {
        // The last expected completion clears loading and reports success if any ad in the queue
        // loaded, else failure.
        if (++counter.element == expected) {
            queue.setLoading(false)
            if (queue.adsList.any { it.isLoaded }) {
                listener?.onAdLoaded(false)
            } else {
                listener?.onAdFailedToLoad(false)
            }
        } else if (counter.element < expected) {
            // Report success early when a higher-placed ad is already loaded
            val idx = queue.adsList.indexOfFirst { it.adId == floorDetail.idAds }
            // idx is -1 when this floor's id is absent, so the loop is skipped. With expected 3, a
            // first completion for the third ad finds the first ad loaded and reports success;
            // setting the counter to 3 pushes later completions past expected, so neither branch
            // fires again.
            for (i in 0 until idx) {
                val base = queue.adsList.getOrNull(i)
                if (base?.isLoaded == true) {
                    queue.setLoading(false)
                    counter.element = expected
                    listener?.onAdLoaded(false)
                    break
                }
            }
        }
    }
}
