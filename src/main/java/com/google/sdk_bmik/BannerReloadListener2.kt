/*
 * After each reload attempt, whether it loaded or failed, reschedules the same banner reload task
 * on the container, so reloading repeats every reloadDelayMillis.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class BannerReloadListener2(
    private val str: String?,
    private val bannerContainer: ViewGroup?,
    private val reloadTaskHolder: Ref.ObjectRef<*>,
    private val reloadDelayMillis: Long
) : AdLoadListener {

    override fun onAdLoaded(z: Boolean) {
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob rLod showAds s:$str, onReload loaded")
        // Pending posts of the task are removed first, which leaves at most one queued copy on the
        // container; a null container skips both steps.
        bannerContainer?.removeCallbacks(reloadTaskHolder.element as Runnable?)
        bannerContainer?.postDelayed(reloadTaskHolder.element as Runnable?, reloadDelayMillis)
    }

    override fun onAdFailedToLoad(z: Boolean) {
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob rLod showAds s:$str, onReload fail")
        bannerContainer?.removeCallbacks(reloadTaskHolder.element as Runnable?)
        bannerContainer?.postDelayed(reloadTaskHolder.element as Runnable?, reloadDelayMillis)
    }
}
