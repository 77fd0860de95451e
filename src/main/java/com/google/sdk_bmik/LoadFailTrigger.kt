/*
 * When invoked, reports a load failure to the listener with false.
 */
package com.google.sdk_bmik

class LoadFailTrigger(
    val listener: AdLoadListener
) : Function0<Unit> {
    override fun invoke() = listener.onAdFailedToLoad(false)
}
