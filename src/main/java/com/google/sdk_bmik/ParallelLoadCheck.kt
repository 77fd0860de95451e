/*
 * Counts finished banner requests and decides when the banner load is over. On the last request it
 * clears the loading flag and reports loaded if any stored ad is loaded, or failed otherwise.
 * Before that, it reports loaded as soon as an entry ahead of this floor in loadedAds is loaded.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import kotlin.jvm.internal.Ref

class ParallelLoadCheck(
    val counter: Ref.IntRef,
    val total: Int,
    val loadState: BannerAdManager,
    val callback: AdLoadListener?,
    val floorDetail: AdsFloorDetail
): Function0<Unit> {
    override fun invoke() {
        // This is a pre-increment, so the call that makes counter equal total is the one that
        // finishes. Example: with total 3, the third call finishes.
        if (++this.counter.element == total) {
            loadState.setAdsLoading(false)
            if (loadState.loadedAds.firstOrNull { it.isLoaded } != null) {
                this.callback?.onAdLoaded(false)
            } else {
                this.callback?.onAdFailedToLoad(false)
            }
        } else {
            val list = loadState.loadedAds
            val current = this.floorDetail
            var index = -1
            var itemIndex = 0
            val iterator = list.iterator()
            while (true) {
                if (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.adId == current.idAds) {
                        index = itemIndex
                        break
                    }
                    itemIndex++
                } else {
                    break
                }
            }
            // Finish early when an ad queued before this one is already loaded.
            for (i in 0 until index) {
                if (loadState.loadedAds.getOrNull(i)?.isLoaded == true) {
                    loadState.setAdsLoading(false)
                    this.callback?.onAdLoaded(false)
                    break
                }
            }
        }
    }
}
