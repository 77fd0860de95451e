/*
 * Relays ad-load outcomes to a pending callback held in shared Ref cells, then nulls that callback
 * so a later event cannot deliver it again.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class AppOpenAdmobSequenceListener(
    val loadedFlag: Ref.BooleanRef,
    val pendingCallbackRef: Ref.ObjectRef<AdsStateListener?>,
    val sequenceDoneFlag: Ref.BooleanRef,
) : AdsStateListener {
    override fun onCompleted() {
        loadedFlag.element = true
        pendingCallbackRef.element?.onCompleted()
        pendingCallbackRef.element = null
    }

    /**
     * A failed result still sets loadedFlag; the pending callback completes here only when
     * sequenceDoneFlag is already set, otherwise it stays in place for a later event.
     */
    override fun onResult(isSuccessLoaded: Boolean) {
        loadedFlag.element = true
        if (sequenceDoneFlag.element) {
            pendingCallbackRef.element?.onCompleted()
            pendingCallbackRef.element = null
        }
        AppLogger.logDebugIfEnabled("AppOpenAdmob loadFirstAds fetAdsSequent, onAdsLoadFail")
    }
}
