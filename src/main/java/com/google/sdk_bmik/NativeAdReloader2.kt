/*
 * Forwards native ad load results to an optional listener, and after a successful load sets up
 * periodic re-showing of the ad in viewContainer. A single Runnable is held in a Ref, so the local
 * reload function, the view hooks and the lifecycle hooks all post and remove the same object on
 * the container's queue. Attach and detach of the container, and pause and resume of the context,
 * start and stop that runnable, while lastTimeCall records when a reload last ran.
 */
package com.google.sdk_bmik
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

import com.google.sdk_bmik.AdsEventListener as AdsCallback

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref

class NativeAdReloader2(
    private val screenName: String,
    private val listener: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val viewContainer: ViewGroup,
    private val context: Context,
    private val controller: NativeAdsController,
    private val trackingScreen: String,
    private val adLayout: IkmWidgetAdLayout,
    private val adsListener: AdsCallback,
    private val onShowAd: ((BaseLoadedAdsDto?) -> Unit)?
) : AdLoadListener {

    override fun onAdFailedToLoad(fromCache: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmobCustom s:$screenName, onAdFailedToLoad")
        listener?.onAdFailedToLoad(fromCache)
    }

    override fun onAdLoaded(fromCache: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmobCustom s:$screenName, onAdLoaded")
        listener?.onAdLoaded(fromCache)

        // Reloading is set up only when reloadTime is at least 5000 ms; a null reloadTime counts
        // as 0, so it also turns reloading off.
        if ((adsDetail.reloadTime ?: 0L) < 5000L) return

        val reloadRunner = Ref.ObjectRef<Runnable>()
        // A placeholder, so the Ref is set when reloadAdSafely captures it; it is replaced below
        // with the Runnable that calls reloadAdSafely.
        reloadRunner.element = Runnable { }
        val lastTimeCall = Ref.LongRef()

        // Re-shows the ad only while the container is visible; otherwise it checks again in 5000
        // ms.
        fun reloadAdSafely() {
            AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmobCustom s:$screenName, onReload")
            // isShown is false when the container or any of its ancestors is not visible.
            if (viewContainer.isShown) {
                runCatching {
                    lastTimeCall.element = System.currentTimeMillis()
                }
                // The loaded result from showAdsInLayout goes to onShowAd if one was given, and
                // ReloadAdListener receives the same runnable Ref.
                onShowAd?.invoke(
                    controller.getAdMobAdsFrom().showAdsInLayout(
                        context, viewContainer, screenName, trackingScreen, adLayout,
                        adsDetail, adsListener,
                        ReloadAdListener(
                            screenName,
                            viewContainer,
                            reloadRunner,
                            adsDetail
                        )
                    )
                )
            } else {
                AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmobCustom s:$screenName, onReload disable")
                // Removing before posting keeps this path from queuing a second copy of the
                // runnable.
                viewContainer.removeCallbacks(reloadRunner.element)
                viewContainer.postDelayed(reloadRunner.element, 5000)
            }
        }

        reloadRunner.element = Runnable(::reloadAdSafely)

        viewContainer.doOnDetach {
            viewContainer.removeCallbacks(reloadRunner.element)
            AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmobCustom s:$screenName, doOnDetach")
        }

        // doOnAttach runs at once if the container is already attached, otherwise on its next
        // attach, and it runs only once; any pending reload is dropped first.
        viewContainer.doOnAttach {
            viewContainer.removeCallbacks(reloadRunner.element)
            runCatching {
                // While lastTimeCall is still 0, the first test holds and now minus 0 is far above
                // 5000, so the reload comes after 2000 ms. Once a reload has stamped the time, the
                // first test fails and the wait is the full reloadTime, for example 30000 ms.
                if (lastTimeCall.element <= 0 && System.currentTimeMillis() - lastTimeCall.element >= 5000) {
                    viewContainer.postDelayed(reloadRunner.element, 2000)
                    AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmobCustom s:$screenName, doOnAttach")
                } else {
                    viewContainer.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 0L)
                    AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmobCustom s:$screenName, doOnAttach block call so fast")
                }
            }
        }

        // On pause the pending reload is dropped; on resume one is posted after reloadTime,
        // without first removing an earlier pending copy.
        context.addLifecycleCallbacks(
            onPause = { viewContainer.removeCallbacks(reloadRunner.element) },
            onResume = { viewContainer.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 0L) }
        )
    }
}
