package com.google.sdk_bmik

/**
 * Hands a load chain's outcome to its listener: loaded (a floor, a parallel batch or a chain step
 * delivered an ad) or failed, never as a premium user.
 */
object AdsCallbackInvoker {
    @JvmStatic
    fun notifyLoaded(listener: AdLoadListener?) = listener?.onAdLoaded(false)

    @JvmStatic
    fun notifyListener(listener: AdLoadListener?) = notifyLoaded(listener)

    @JvmStatic
    fun invokeLoaded(listener: AdLoadListener?) = notifyLoaded(listener)

    @JvmStatic
    fun dispatch(listener: AdLoadListener?) = notifyLoaded(listener)

    @JvmStatic
    fun onSuccess(listener: AdLoadListener?) = notifyLoaded(listener)

    @JvmStatic
    fun onFinished(listener: AdLoadListener?) = notifyLoaded(listener)

    @JvmStatic
    fun notifyFailed(listener: AdLoadListener?) = listener?.onAdFailedToLoad(false)

    @JvmStatic
    fun notifyLoadFailed(listener: AdLoadListener?) = notifyFailed(listener)

    @JvmStatic
    fun handleFail(listener: AdLoadListener?) = notifyFailed(listener)

    @JvmStatic
    fun notifyAdLoaded(listener: AdLoadListener?) = notifyLoaded(listener)

    @JvmStatic
    fun handleFailed(listener: AdLoadListener?) = notifyFailed(listener)

    /** A floor skipped for a duplicate priority counts as delivered, as the sequential chain has it. */
    @JvmStatic
    fun handleSkipped(listener: AdLoadListener?) = notifyLoaded(listener)
}
typealias AdLoadFailHandler = AdsCallbackInvoker
typealias AdLoadListenerNotifier = AdsCallbackInvoker
