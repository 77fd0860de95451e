/*
 * Cancels a pending runnable on the parent view once the watched view leaves the window. It then
 * unregisters itself, so this cleanup runs only once.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class DetachCleanupListener(
    private val view: ViewGroup,
    private val parentView: ViewGroup,
    private val runnableRef: Ref.ObjectRef<Runnable?>,
    private val logTag: String,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        // The ref is read at detach time, so whichever runnable is stored there at that moment is
        // the one removed.
        parentView.removeCallbacks(runnableRef.element)
        androidx.activity.p_2.r("NativeAdsController_ rLod showNativeAdView s:", logTag, ", doOnDetach")
    }
}
