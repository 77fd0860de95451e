/*
 * Reports a non-rewarded ad load failure to the given listener each time it is invoked.
 */
package com.google.sdk_bmik

internal class AdFailedNotifier(private val callback: AdLoadListener) :
    () -> Unit {
    override fun invoke() {
        callback.onAdFailedToLoad(isRewarded = false)
    }
}
