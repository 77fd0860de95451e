/*
 * Cancels the pending reload runnable held in the shared reference on the container, doing nothing
 * when the container is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class ClearReloadCallback(val container: ViewGroup?, val reloadRunner: Ref.ObjectRef<out Runnable?>) :
    () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(reloadRunner.element)
    }
}
