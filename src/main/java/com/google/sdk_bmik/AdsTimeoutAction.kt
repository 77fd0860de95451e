/*
 * Callable that forwards a show timeout to the listener, if one is set.
 */
package com.google.sdk_bmik

import listeners.AdsResultCallback
internal class AdsTimeoutAction(
    private val timeoutListener: AdsResultCallback?
) : () -> Unit {
    override fun invoke() {
        timeoutListener?.onAdsShowTimeout()
    }
}
