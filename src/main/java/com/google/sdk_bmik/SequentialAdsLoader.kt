package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsFloorDetail

/**
 * A step of the Ad Manager banner's sequential floors. A failure loads the next floor of the
 * shared iterator with a new step, so no floor is requested twice; a load, or the floors running
 * out, ends at the chain's listener.
 */
class SequentialAdsLoader(
    private val loader: GamBannerAds,
    private val iterator: Iterator<AdsFloorDetail>,
    private val context: Context,
    private val screen: String,
    private val keyNameToCheckLog: String,
    private val listener: AdLoadListener?,
    private val adsListener: AdsEventListener?
) : AdLoadListener {
    override fun onAdLoaded(isPremiumAdsUser: Boolean) {
        listener?.onAdLoaded(false)
    }

    override fun onAdFailedToLoad(isRewarded: Boolean) {
        if (iterator.hasNext()) {
            loader.loadFloorAd(
                context, iterator.next(),
                SequentialAdsLoader(loader, iterator, context, screen, keyNameToCheckLog, listener, adsListener),
                adsListener
            )
        } else {
            listener?.onAdFailedToLoad(false)
        }
    }
}
