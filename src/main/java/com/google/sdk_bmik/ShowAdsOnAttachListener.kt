/*
 * Posts a shared show runnable on the parent view once the watched view is attached to a window.
 * The listener removes itself on the first attach, so it acts only once. It cancels any pending
 * post of the same runnable, then reposts it with a delay chosen from the last show time.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class ShowAdsOnAttachListener(
    private val view: View,
    private val parent: ViewGroup?,
    private val showRunnableRef: Ref.ObjectRef<Runnable?>,
    private val lastShowTimeRef: Ref.LongRef,
    private val delayMillis: Long,
    private val tag: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        // removeCallbacks drops every pending post of this runnable, so the repost below is the
        // only one left queued.
        parent!!.removeCallbacks(showRunnableRef.element)
        // Example: a last show 3000 ms ago waits delayMillis, while 6000 ms ago, or a time of 0
        // meaning never shown, waits 2000 ms.
        runCatching {
            // A repeated call within five seconds of the last show waits the longer delay
            if (lastShowTimeRef.element > 0 && System.currentTimeMillis() - lastShowTimeRef.element < 5000) {
                parent?.postDelayed(showRunnableRef.element, delayMillis)
                AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob rLod showAds s:${tag}, doOnAttach block call so fast")
            } else {
                parent?.postDelayed(showRunnableRef.element, 2000)
                AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob rLod showAds s:${tag}, doOnAttach")
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
