/*
 * Base state for native ad loaders: a list of loaded ads, loading and showing flags, a main-thread
 * coroutine scope and a loading watchdog. Setting loading to true posts a runnable on the lazily
 * obtained handler. After loadingTimeoutMs that runnable resets loading to false, so a load that
 * never reports back cannot leave the flag stuck. Setting loading to false removes the runnable.
 * When the handler is null no watchdog runs, but the flag still changes.
 */
package com.google.sdk_bmik

import android.os.Handler
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class BaseNativeAds {
    @JvmField
    val loadedAds: ArrayList<BaseLoadedAdsDto> = arrayListOf()

    @JvmField
    val handlerLazy: Lazy<Handler?> = lazy(MainHandlerProvider3)

    @JvmField
    var isLoading: Boolean = false

    @JvmField
    var isAdShowing: Boolean = false

    /** A load (or its bid request) is running: the preloaders then load one unit directly. */
    val isBidAdsLoaded: Boolean
        get() = isLoading

    fun isLoadingAds(): Boolean = isLoading

    /** The native loaders' names for [setLoading]. */
    fun setAdsLoading(e: Boolean) = setLoading(e)
    fun setLoadingState(e: Boolean) = setLoading(e)

    @JvmField
    val loadingTimeoutRunnable: Runnable = Runnable {
        resetLoadingState(nativeAdCache = this)
    }

    @JvmField
    val loadingTimeoutMs: Long = 60_000L

    @JvmField
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun setLoading(e: Boolean) {
        AppLogger.logDebugIfEnabled(msg = "BaseNativeAds BaseNativeAds: set OnAdsLoading=$e")
        val handler = getLoadingHandler()
        if (e) {
            // Removing before posting restarts the countdown, so repeated true calls push the
            // reset later instead of stacking runnables.
            handler?.removeCallbacks(loadingTimeoutRunnable)
            val handler = getLoadingHandler()
            handler?.postDelayed(
                loadingTimeoutRunnable,
                loadingTimeoutMs
            )
        } else {
            handler?.removeCallbacks(loadingTimeoutRunnable)
        }
        isLoading = e
    }

    fun getCoroutineScope(): CoroutineScope = this.coroutineScope

    fun getLoadedAds(): ArrayList<BaseLoadedAdsDto> = this.loadedAds

    fun isAdShowing(): Boolean = this.isAdShowing

    fun stopLoadingTimeout() {
        AppLogger.logDebugIfEnabled(msg = "BaseNativeAds BaseNativeAds: set OnAdsLoading=false")
        val handler = getLoadingHandler()
        handler?.removeCallbacks(loadingTimeoutRunnable)
    }

    fun setAdShowing(f1: Boolean) {
        this.isAdShowing = f1
    }

    fun removeAd(item: BaseLoadedAdsDto) {
        this.loadedAds.remove(item)
    }

    fun addAd(item: BaseLoadedAdsDto) {
        this.loadedAds.add(item)
    }

    fun addLoadedAd(item: BaseLoadedAdsDto) = addAd(item)

    fun hasMultipleAdsWithPriority(i: Int): Boolean {
        val arrayList = arrayListOf<Any>()
        val it = loadedAds.iterator()
        while (it.hasNext()) {
            val next = it.next()
            // Example: priorities [1, 2, 1] with i = 1 collect two matches and return true; a
            // single match or an empty list returns false.
            if (next.priority == i) {
                arrayList.add(next)
            }
        }
        return arrayList.size > 1
    }

    fun getLoadingHandler(): Handler? = this.handlerLazy.value

    fun resetLoading() = resetLoadingState(this)

    fun resetLoadingStatic() = resetLoading()

    companion object {

        @JvmStatic
        fun resetLoadingState(nativeAdCache: BaseNativeAds) {
            nativeAdCache.setLoading(false)
            nativeAdCache.stopLoadingTimeout()
        }
    }
}
