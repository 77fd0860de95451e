/*
 * Counts finished requests for an AdsManager load. At total it clears loading and reports loaded
 * or failed based on the stored ads. Before that, it ends the load as soon as an entry ahead of
 * this floor in loadedAds is loaded.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import kotlin.jvm.internal.Ref

class WaterfallLoadCheck(
    val total: Int,
    val callback: AdLoadListener?,
    val loadState: AdsManager,
    val floorDetail: AdsFloorDetail,
    val counter: Ref.IntRef
): Function0<Unit> {
    override fun invoke() {
        // This is a pre-increment: with total 3, the third call finishes the load.
        if (++this.counter.element == total) {
            loadState.setAdsLoading(false)
            if (loadState.loadedAds.firstOrNull { it.isLoaded } != null) {
                this.callback?.onAdLoaded(false)
            } else {
                this.callback?.onAdFailedToLoad(false)
            }
        } else if (this.counter.element < total) {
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
                    // Setting counter to total makes later invokes exceed it, so they report
                    // nothing.
                    this.counter.element = total
                    this.callback?.onAdLoaded(false)
                    break
                }
            }
        }
    }
}
