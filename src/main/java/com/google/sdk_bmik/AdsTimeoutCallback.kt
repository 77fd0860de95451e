/*
 * Turns a listener's show-timeout notice into a no-argument function; a null listener ignores it.
 */
package com.google.sdk_bmik

import listeners.AdsResultCallback

class AdsTimeoutCallback(private val listener: AdsResultCallback?) : Function0<Unit> {

    override fun invoke() {
        listener?.onAdsShowTimeout()
    }
}
