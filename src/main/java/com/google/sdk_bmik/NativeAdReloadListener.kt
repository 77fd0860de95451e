/*
 * Reschedules the reload runnable held in a shared reference on the container view after every
 * load attempt, whether it failed or succeeded.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

internal class NativeAdReloadListener(
    private val tag: String,
    private val container: ViewGroup?,
    private val reloadTask: Ref.ObjectRef<Runnable?>,
    private val detail: AdsDetail
) : AdLoadListener {
    override fun onAdFailedToLoad(arg1: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdView s:$tag, onReload Loaded")
        // Cancelling pending posts of that runnable first leaves a single scheduled reload; a null
        // reloadTime posts with no delay.
        container?.removeCallbacks(reloadTask.element)
        container?.postDelayed(reloadTask.element, detail.reloadTime ?: 0L)
    }

    override fun onAdLoaded(arg1: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdView s:$tag, onReload Loaded")
        container?.removeCallbacks(reloadTask.element)
        container?.postDelayed(reloadTask.element, detail.reloadTime ?: 0L)
    }
}
