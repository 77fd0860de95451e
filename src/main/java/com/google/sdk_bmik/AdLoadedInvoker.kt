/*
 * Wraps an AdLoadListener as a no-argument function that calls onAdLoaded(false).
 */
package com.google.sdk_bmik

class AdLoadedInvoker(private val callback: AdLoadListener) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        callback.onAdLoaded(false)
    }
}
