package com.google.sdk_bmik

import callback.AdsShowCallback

/**
 * Turns a no-argument call into a show-timeout report to listener.
 */
class AdsShowTimeoutCallback(private val listener: AdsShowCallback) : Function0<Unit> {
    override fun invoke() {
        listener.onAdsShowTimeout()
    }

}
