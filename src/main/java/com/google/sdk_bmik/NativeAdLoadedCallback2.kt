/*
 * Adapts a load listener into a no-argument callback that reports a loaded ad.
 */
package com.google.sdk_bmik

class NativeAdLoadedCallback2(private val callback: AdLoadListener) : () -> Unit {

    override fun invoke() {
        callback.onAdLoaded(false)
    }
}
