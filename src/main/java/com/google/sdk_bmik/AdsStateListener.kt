package com.google.sdk_bmik

/** Told the result of a check or a load (onResult), then that the work is over (onCompleted). */
interface AdsStateListener {
    fun onResult(value: Boolean)
    fun onCompleted()

    // The Ad Manager open-ad load callbacks tell a load's outcome by these names.
    fun onAdsLoaded() = onCompleted()
    fun onAdsLoadFail(value: Boolean) = onResult(value)
}
