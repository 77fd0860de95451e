/*
 * Turns load results into actions for one screen. A success runs the pending callback once and
 * clears it. A failure reports onAdsLoadFail.
 */
package com.google.sdk_bmik

import v3.AdLoadCallback
import kotlin.jvm.internal.Ref

class NativeAdLoadResultListener(
    private val listener: AdLoadCallback,
    private val screen: String,
    private val callbackRef: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {

    override fun onAdLoaded(showByAdmob: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAds s:$screen,AD_MANAGER load and show ad: loaded")
        val callback = callbackRef.element
        if (callback != null) {
            callback.invoke()
        }
        // Clearing the ref stops the 30-second delayed coroutine from running the same callback
        // again.
        callbackRef.element = null
    }

    /**
     * The callback ref is left as it is, so the delayed coroutine may still run it.
     */
    override fun onAdFailedToLoad(showByAdmob: Boolean) {
        listener.onAdsLoadFail()
        AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAds s:$screen,AD_MANAGER load and show ad: fail")
    }
}
