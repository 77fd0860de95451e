/*
 * Wraps a show callback so that a failed or dismissed show clears the shared current-ad ref before
 * the delegate is told. Showed events pass straight through to the delegate, and show timeouts are
 * dropped.
 */
package com.google.sdk_bmik

import ads.core.CoreController as AdsRuntime
import listeners.AdsResultCallback
import kotlin.jvm.internal.Ref

internal class AdsListenerWrapper(
    private val delegate: AdsResultCallback?,
    private val owner: AdsRuntime,
    private val currentAdRef: Ref.ObjectRef<Any?>,
) : AdsResultCallback() {
    override fun onAdsShowed(code: Int) = delegate?.onAdsShowed(code) ?: Unit

    override fun onAdsShowFail(code: Int) {
        currentAdRef.element = null
        delegate?.onAdsShowFail(code)
    }

    override fun onAdsDismiss() {
        currentAdRef.element = null
        delegate?.onAdsDismiss()
    }

    override fun onAdsShowTimeout() {}
}
