/*
 * Reports a non-cached load failure when invoked, and does nothing if the listener is null.
 */
package com.google.sdk_bmik

class AdFailedNotifier2(
    private val listener: AdLoadListener?
) : () -> Unit {  override fun invoke() { listener?.onAdFailedToLoad(false) } }
