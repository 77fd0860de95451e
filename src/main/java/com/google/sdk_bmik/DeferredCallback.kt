/*
 * Marks completion in a shared flag and forwards to the pending callback at most once, clearing it
 * afterwards. A result is forwarded only while readyRef is true; otherwise the callback is kept,
 * although completion is still marked.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

internal class DeferredCallback(
    private val completedRef: Ref.BooleanRef,
    private val callbackRef: Ref.ObjectRef<AdsStateListener?>,
    private val readyRef: Ref.BooleanRef,
) : AdsStateListener {
    override fun onCompleted() {
        completedRef.element = true
        callbackRef.element?.onCompleted()
        callbackRef.element = null
    }

    override fun onResult(succeeded: Boolean) {
        completedRef.element = true
        if (readyRef.element) {
            callbackRef.element?.onResult(succeeded)
            callbackRef.element = null
        }
    }
}
