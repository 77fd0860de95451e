package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import java.lang.ref.WeakReference

/**
 * The cache of loaded AdMob and Ad Manager open ads: the loaded items (listeners, read as
 * loadedAds or getAdsList()) and the flag that keeps a second load from starting while one runs.
 */
abstract class AdsCacheBase(context: WeakReference<Context>) : BaseOpenAds(context) {

    var isLoadingAds: Boolean = false

    /** The context the loads run on, as the load callbacks read it. */
    val contextRef: WeakReference<Context> get() = context

    val loadedAds: ArrayList<OpenAdsLoadedItem> get() = listeners

    fun getAdsList(): ArrayList<OpenAdsLoadedItem> = listeners

    /** True in the bid modes: requestAd(true) then counts only ads above priority 0. */
    val isShowing: Boolean get() = isLoaded

    fun setPriorityLoading(priorityLoading: Boolean) {
        isLoaded = priorityLoading
    }
}
