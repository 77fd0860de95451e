/*
 * Waits 30 seconds, then runs the shared callback at most once and clears it. If
 * NativeAdLoadResultListener cleared the ref first, nothing runs.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun delayedCallbackCoroutine(callbackRef: Ref.ObjectRef<(() -> Unit)?>) {
    runCatching {
        delay(30_000L)
        callbackRef.element?.invoke()
        callbackRef.element = null
    }
}
