/*
 * Waits 30 seconds, then runs and clears the one-shot callback, unless something else cleared it
 * first.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal suspend fun timeoutCancelCoroutine(runnableRef2: Ref.ObjectRef<(() -> Unit)?>) {
    runCatching {
        delay(30000L)
        runnableRef2.element?.invoke()
        runnableRef2.element = null
    }
}
