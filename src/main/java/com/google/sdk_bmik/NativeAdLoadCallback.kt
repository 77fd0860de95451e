/*
 * Handles each successful native ad load in a batch of totalCount parallel loads. Each ad is added
 * to the AdsManager with its floor's trimmed id and priority, and counted in the passed IntRef.
 * The listener is notified when the count reaches totalCount, or earlier when an entry before this
 * ad's position in the loaded list is already loaded.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsManager as BaseNativeAds2

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class NativeAdLoadCallback(
    private val totalCount: Int,
    private val listener: AdLoadListener?,
    private val adsCollection: BaseNativeAds2,
    private val floorDetail: AdsFloorDetail,
    private val counter: Ref.IntRef,
) : (NativeAd) -> Unit {
    override fun invoke(unifiedNativeAd: NativeAd) {
        onNativeAdLoaded(unifiedNativeAd)
    }
    fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        // The trimmed id stored here is the one the search below matches against.
        adsCollection.addAd(
            BaseLoadedAdsDto(
                floorDetail.trimmedAdsId(),
                true,
                unifiedNativeAd,
                floorDetail.priority
            )
        )

        "BaseNativeAds NativeGam fetAdsParallel onAdLoaded add ads priority=${floorDetail.priority}".logConsoleAds()
        "BaseNativeAds NativeGam fetAdsParallel onAdLoaded priority=${floorDetail.priority}".logConsoleAds()

        // Reaching exactly totalCount resets the manager's loading state and notifies. Once the
        // count has passed totalCount neither branch runs, so later arrivals only add their ad.
        counter.element++
        if (counter.element == totalCount) {
            adsCollection.resetLoading()
            listener?.apply {
                AdsCallbackInvoker.notifyListener(this)
            }
        } else if (counter.element < totalCount) {
            //Kiểm tra nếu trước ID này có ads ready thì callback
            val priority = floorDetail
            // indexOfFirst gives -1 when this floor's id is not in the list, which makes the loop
            // below empty, so no early notify happens.
            val adPriorityIndex =
                adsCollection.getLoadedAds().indexOfFirst {
                    it.adId == priority.trimmedAdsId()
                }
            //Kiểm tra nếu vị trí ad nhỏ hơn id nào đã ready thì callback load
            to@ for (i in 0..< adPriorityIndex) {
                val loadedAds = adsCollection.getLoadedAds().getOrNull(i)
                if (loadedAds?.isLoaded == true) {
                    adsCollection.resetLoading()
                    // Setting the count to totalCount makes each later callback push it past
                    // totalCount, so they skip notifying; e.g. with totalCount 3, after an early
                    // notify here the next arrival makes it 4.
                    counter.element = totalCount
                    listener?.apply {
                        AdsCallbackInvoker.notifyListener(this)
                    }
                    break@to
                }
            }
        }
    }
}
