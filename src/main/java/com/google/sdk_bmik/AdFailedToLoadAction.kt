/*
 * Callback that tells an optional listener an ad failed to load, passing false; a null listener
 * makes it do nothing.
 */
package com.google.sdk_bmik

internal class AdFailedToLoadAction(
    private val listener: AdLoadListener?,
) : () -> Unit {
    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}
