/*
 * Function that forwards a show timeout to the given results listener.
 */
package com.google.sdk_bmik

import listeners.AdsResultCallback
class AdsShowTimeoutCallback(private val listener: AdsResultCallback) : Function0<Unit> {
    override fun invoke() {
        listener.onAdsShowTimeout()
    }

}
