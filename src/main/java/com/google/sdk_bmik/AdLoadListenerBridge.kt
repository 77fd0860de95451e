/*
 * Adapts AdLoadListener to AdLoadCallback: a failure calls onAdsLoadFail, while a load runs the
 * held pending action and then clears it, so a later load finds null and does nothing.
 */
package com.google.sdk_bmik

import v3.AdLoadCallback
import kotlin.jvm.internal.Ref

class AdLoadListenerBridge(
    private val callback: AdLoadCallback,
    private val pendingAction: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {
    override fun onAdFailedToLoad(flag: Boolean) {
        callback.onAdsLoadFail()
    }

    override fun onAdLoaded(flag: Boolean) {
        pendingAction.element?.invoke()
        pendingAction.element = null
    }
}
