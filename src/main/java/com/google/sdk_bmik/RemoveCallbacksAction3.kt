/*
 * When invoked, removes whatever runnable runnableRef holds at that moment from viewGroup's
 * callbacks; does nothing when viewGroup is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class RemoveCallbacksAction3(
    val viewGroup: ViewGroup?,
    val runnableRef: Ref.ObjectRef<out Runnable?>
) : Function0<Unit> {

    override operator fun invoke() {
        viewGroup?.removeCallbacks(runnableRef.element)
    }
}
