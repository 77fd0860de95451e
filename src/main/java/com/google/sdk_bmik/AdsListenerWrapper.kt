package com.google.sdk_bmik

import ads.AdsRuntime
import listeners.AdsShowCallback
import kotlin.jvm.internal.Ref

internal class AdsListenerWrapper(
    private val delegate: AdsShowCallback,
    private val owner: AdsRuntime,
    private val currentAdRef: Ref.ObjectRef<Any?>,
) : AdsShowCallback {
    override fun onAdsShowed(code: Int) = delegate.onAdsShowed(code)

    /**
     * Clears the held ad before forwarding, so the delegate sees it already released.
     */
    override fun onAdsShowFail(code: Int) {
        currentAdRef.element = null
        delegate.onAdsShowFail(code)
    }

    override fun onAdsDismiss() {
        currentAdRef.element = null
        delegate.onAdsDismiss()
    }

    /**
     * Timeouts stop here; the delegate never receives them.
     */
    override fun onAdsShowTimeout() {}
}
