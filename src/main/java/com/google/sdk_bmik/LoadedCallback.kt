/*
 * Adapter that reports a load to the DelegatingAdsListener with the flag false.
 */
package com.google.sdk_bmik

class LoadedCallback(listener: DelegatingAdsListener) : () -> Unit {
    private val callback = listener

    override fun invoke() {
        callback.onAdLoaded(false)
    }
}
