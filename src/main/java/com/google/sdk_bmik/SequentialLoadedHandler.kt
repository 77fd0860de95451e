package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsFloorDetail

/**
 * One step of the Ad Manager native floors tried one by one: a loaded floor ends the chain, a
 * failed one starts the next floor with this same handler, and the last failure ends it.
 */
class SequentialLoadedHandler(
    private val loader: AdsManager,
    private val floors: Iterator<AdsFloorDetail>,
    private val context: Context,
    private val tag: String,
    private val adUnitId: String,
    private val finalHandler: AdLoadListener,
    private val adsListener: AdsEventListener?
) : AdLoadListener {
    override fun onAdLoaded(flag: Boolean) = finalHandler.onAdLoaded(flag)

    override fun onAdFailedToLoad(flag: Boolean) {
        if (floors.hasNext()) {
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam fetAdsSequent loadAds next $tag, $adUnitId")
            loader.loadAdsNext(context, floors.next(), this, adsListener)
        } else {
            finalHandler.onAdFailedToLoad(flag)
        }
    }
}
