/*
 * Function that tells the listener an ad loaded, passing fromCache as false.
 */
package com.google.sdk_bmik

class AdLoadedCallback(private val listener: AdLoadListener) : Function0<Unit> {
    override fun invoke() {
        listener.onAdLoaded(false)
    }

}
