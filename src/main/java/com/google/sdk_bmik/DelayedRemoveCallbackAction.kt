/*
 * Cancels any pending posts of the referenced runnable on the container, then posts it again, so
 * only one delayed run remains queued.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class DelayedRemoveCallbackAction(
    val container: ViewGroup?,
    val runnableRef: Ref.ObjectRef<Runnable?>,
    val delayMillis: Long,
) : Function0<Unit> {
    override fun invoke() {
        container?.removeCallbacks(runnableRef.element)
        container?.postDelayed(runnableRef.element, delayMillis)
    }
}
