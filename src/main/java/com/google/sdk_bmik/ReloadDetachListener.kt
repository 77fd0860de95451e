/*
 * Stops a native ad reload when the given view is detached from its window.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class ReloadDetachListener(
    private val view: View,
    private val container: ViewGroup,
    private val reloadRunner: Ref.ObjectRef<Runnable?>,
    private val screen: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {}

    override fun onViewDetachedFromWindow(view: View) {
        // Uses this.view because the callback parameter shadows the property. The listener removes
        // itself so it fires once, then drops any reload runner pending on the container.
        this.view.removeOnAttachStateChangeListener(this)
        container.removeCallbacks(reloadRunner.element)
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmobCustom s:$screen, doOnDetach")
    }
}
