/*
 * Cancels a pending runnable on a parent view once the view leaves the window. On detach it
 * unregisters itself so it fires only once, removes from the parent's queue whatever runnable the
 * shared reference holds at that moment, and logs the tag.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class DetachCleanupListener2(
    val view: ViewGroup,
    val parentGroup: ViewGroup,
    val runnableRef: Ref.ObjectRef<Runnable>,
    val adTag: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        parentGroup.removeCallbacks(runnableRef.element)
        androidx.activity.p_2.r("NativeAdsController_ rLod showCustomNativeAdMob s:", adTag, ", doOnDetach")
    }
}
