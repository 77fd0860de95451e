/*
 * Reports a failed load, passing false, to the wrapped listener.
 */
package com.google.sdk_bmik

class ReloadFailedCallback(private val listener: BannerRequestListener) : () -> Unit {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
