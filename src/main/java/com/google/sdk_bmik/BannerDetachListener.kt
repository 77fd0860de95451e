/*
 * One-shot listener that acts once the banner view leaves the window. It unregisters itself and
 * removes, from the parent, the Runnable held in the shared pendingRunnable reference, so that
 * task no longer runs after detach. Attach events are ignored.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class BannerDetachListener(
    private val view: View,
    private val parent: ViewGroup,
    private val pendingRunnable: Ref.ObjectRef<Runnable?>,
    private val adsSource: String,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        // The Ref is read at detach time, so the Runnable the owner stored last is the one
        // removed.
        parent.removeCallbacks(pendingRunnable.element)
        androidx.activity.p_2.r(
            "BaseBannerAds BannerAdsMob rLod showAds s:",
            adsSource, ", doOnDetach"
        )
    }
}
