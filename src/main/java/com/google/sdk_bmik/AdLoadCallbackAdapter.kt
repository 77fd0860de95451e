/*
 * Adapts load events: a successful load runs the pending callback in the shared reference once and
 * then clears it, while a failure goes to the AdsCallback as onAdsLoadFail.
 */
package com.google.sdk_bmik

import callbacks.AdsCallback
import kotlin.jvm.internal.Ref

class AdLoadCallbackAdapter(
    private val listener: AdsCallback,
    private val callbackRef: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {
    override fun onAdLoaded(isLoaded: Boolean) {
        val callback = callbackRef.element
        callback?.invoke()
        callbackRef.element = null
    }

    override fun onAdFailedToLoad(isLoaded: Boolean) {
        listener.onAdsLoadFail()
    }
}
