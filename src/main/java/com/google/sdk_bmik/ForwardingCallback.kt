/*
 * Relays an ads callback to a shared delegate at most once, and marks in a shared flag that a
 * callback arrived.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdsStateListener as AdsCallback

class ForwardingCallback(
    private val called: Ref.BooleanRef,
    private val delegate: Ref.ObjectRef<AdsCallback?>,
    private val allowForward: Ref.BooleanRef,
) : AdsCallback {
    /**
     * A result is forwarded only while allowForward is set, and then the delegate is cleared, so
     * later callbacks reach nothing.
     */
    override fun onResult(success: Boolean) {
        called.element = true
        if (allowForward.element) {
            delegate.element?.onResult(success)
            delegate.element = null
        }
    }

    override fun onCompleted() {
        called.element = true
        delegate.element?.onCompleted()
        delegate.element = null
    }
}
