/*
 * A function object that reports a finished load to its listener, always passing false.
 */
package com.google.sdk_bmik

class BannerLoadedCallback(
    adLoadListener: AdLoadListener,
) : () -> Unit {
    val adLoadListener: AdLoadListener = adLoadListener

    override fun invoke() {
        adLoadListener.onAdLoaded(false)
    }
}
