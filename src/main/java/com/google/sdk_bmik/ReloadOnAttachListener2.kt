/*
 * Schedules the shared reload Runnable when the container attaches to a window. The listener
 * unregisters itself first, so it fires only once, and it cancels any pending run on hostView
 * before posting a new one.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadOnAttachListener2(
    private val container: ViewGroup,
    private val hostView: ViewGroup,
    private val reloadHolder: Ref.ObjectRef<Runnable>,
    private val lastLoadTime: Ref.LongRef,
    private val adsDetail: AdsDetail,
    private val screenName: String,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        this@ReloadOnAttachListener2.container.removeOnAttachStateChangeListener(this)
        this@ReloadOnAttachListener2.hostView.removeCallbacks(this@ReloadOnAttachListener2.reloadHolder.element)
        runCatching {
            // Uses a 2000 ms delay only when lastLoadTime.element is 0 or less and at least 5000
            // ms lie between it and now; otherwise it uses reloadTime, or 0 when that is null.
            if (lastLoadTime.element <= 0L && System.currentTimeMillis() - lastLoadTime.element >= 5000L) {
                this.hostView.postDelayed(this.reloadHolder.element, 2000L)
                AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showCustomNativeAdMob s:" + screenName + ", doOnAttach")
            } else {
                val reloadDelay = this@ReloadOnAttachListener2.adsDetail.reloadTime ?: 0L
                this.hostView.postDelayed(this.reloadHolder.element, reloadDelay)
                AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showCustomNativeAdMob s:" + screenName + ", doOnAttach block call so fast")
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
