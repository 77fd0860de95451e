package com.google.sdk_bmik

/** Told once whether an ad load ended loaded or failed. */
interface AdLoadListener {
    fun onAdLoaded(flag: Boolean)
    fun onAdFailedToLoad(flag: Boolean)

    /** The load chains' short form of a failure. */
    fun onAdFailToLoad() = onAdFailedToLoad(false)
}
