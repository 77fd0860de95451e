package com.google.sdk_bmik
import com.google.sdk_bmik.AdLoadListener as AdLoadListenerImpl
import com.google.sdk_bmik.AdLoadListener

/** Tells the listener that loading the ad failed. */
class AdLoadFailNotifier(
    failCallback: AdLoadListenerImpl
) : () -> Unit {

    /**
     * Kept as the AdLoadListener type; only onAdFailedToLoad is used.
     */
    private val failCallback: AdLoadListener = failCallback

    override fun invoke() {
        failCallback.onAdFailedToLoad(false)
    }
}
