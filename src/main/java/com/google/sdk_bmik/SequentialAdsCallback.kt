/*
 * Marks the fetch done on every result and passes completion on to the pending listener, clearing
 * it afterward so it fires at most once.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class SequentialAdsCallback constructor(val fetched: Ref.BooleanRef, val pendingCallback: Ref.ObjectRef<AdsStateListener?>, val skipOnFail: Ref.BooleanRef) : AdsStateListener {
    override fun onCompleted() {
        fetched.element = true

        pendingCallback.element?.onCompleted()
        pendingCallback.element = null
    }

    override fun onResult(value: Boolean) {
        fetched.element = true

        // On a result, completion is forwarded only when skipOnFail is set.
        if (skipOnFail.element) {
            pendingCallback.element?.onCompleted()
            pendingCallback.element = null
        }
        AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadFirstAds fetAdsSequent, onAdsLoadFail")
    }
}
