package com.google.sdk_bmik

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import listeners.AdsResultCallback
import java.lang.ref.WeakReference

/**
 * The cache of loaded AdMob and Ad Manager open ads: the loaded items (listeners, read as
 * loadedAds or getAdsList()) and the flag that keeps a second load from starting while one runs.
 */
abstract class AdsCacheBase(context: WeakReference<Context>) : BaseOpenAds(context) {

    /** The load flag (isFailed): a single, parallel or sequential load runs while it is set. */
    var isLoadingAds: Boolean
        get() = isFailed
        set(value) { isFailed = value }

    /** A load has ended: the next one may start. */
    fun clearLoadingFlag() { isLoadingAds = false }
    fun onLoadFailed() = clearLoadingFlag()

    /** A parallel batch has ended: cached ads of any priority count again. */
    fun verify() = setPriorityLoading(false)

    /** The SDK's show callback (currentAd), as the full-screen callbacks read it. */
    val showCallback: AdsResultCallback? get() = currentAd
    val currentCallback: AdsResultCallback? get() = currentAd

    /** The listener the SDK set (adData), handed to the loads started from within the app. */
    val defaultLoadListener: AdsStateListener? get() = adData

    /**
     * Loads the next unit of a sequential (waterfall) load; AdsRetryListener calls it again after
     * each failure with the same iterator.
     */
    abstract fun loadNextAd(
        head: Iterator<OpenAdsItemDetails>, request: AdRequest, callbackState: AdsStateListener?, scope: String,
        adNetwork: String, requestTime: Long, script: AdsScriptName, callbackAds: (String) -> Unit,
        highestBidPriority: Int, from: String,
    )

    /** The context the loads run on, as the load callbacks read it. */
    val contextRef: WeakReference<Context> get() = context

    val loadedAds: ArrayList<OpenAdsLoadedItem> get() = listeners

    fun getAdsList(): ArrayList<OpenAdsLoadedItem> = listeners
    fun getLoadedOpenAds(): ArrayList<OpenAdsLoadedItem> = listeners

    /** True in the bid modes: requestAd(true) then counts only ads above priority 0. */
    val isShowing: Boolean get() = isLoaded

    fun setPriorityLoading(priorityLoading: Boolean) {
        isLoaded = priorityLoading
    }
}
