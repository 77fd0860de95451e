package com.google.sdk_bmik

/** Tells the load listener of a chained or parallel interstitial load how a request ended. */
object AdLoadListenerNotifier {
    fun notifyLoaded(listener: AdLoadListener?) {
        listener?.onAdLoaded(false)
    }

    fun notifyFailed(listener: AdLoadListener?) {
        listener?.onAdFailedToLoad(false)
    }
}
