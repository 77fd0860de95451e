package com.google.sdk_bmik

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Waits 7 seconds. If no form was shown by then, it reports false once.
 */
internal suspend fun cmpTimeoutCoroutine(
    formShownRef: Ref.BooleanRef,
    onResultRef: Ref.ObjectRef<((Boolean) -> Unit)?>
) {
    delay(7000L)
    AppLogger.logDebug("cmp check timeout isFormShowed:${formShownRef.element}")
    if (formShownRef.element) return

    onResultRef.element?.invoke(false)
    // Nulling the callback keeps it from firing a second time.
    onResultRef.element = null
}
