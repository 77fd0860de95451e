/*
 * After seven seconds, unless formShownRef has been set, it reports false through the callback in
 * onResultRef and then clears that ref, so this path answers at most once through it.
 */
package com.google.sdk_bmik

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CmpTimeoutCoroutine(
    private val formShownRef: Ref.BooleanRef,
    private val onResultRef: Ref.ObjectRef<BooleanCallbackAdapter?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    delay(7000L)
    AppLogger.logDebug("cmp check timeout isFormShowed:${formShownRef.element}")
    if (formShownRef.element) return

    onResultRef.element?.invoke(false)
    onResultRef.element = null
    }
}
