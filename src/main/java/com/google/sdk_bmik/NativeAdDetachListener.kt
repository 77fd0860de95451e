/*
 * Cancels a runnable that is pending on a container once a view is detached from its window, and
 * unregisters itself first so it runs at most once per registration.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class NativeAdDetachListener(
    private val view: ViewGroup,
    private val container: ViewGroup,
    private val runnable: Ref.ObjectRef<Runnable?>,
    private val s: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        // The runnable is read through the Ref when the view detaches, so whatever runnable is
        // stored at that moment is the one removed.
        container.removeCallbacks(runnable.element)
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmob s:$s, doOnDetach")
    }
}
