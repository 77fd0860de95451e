/*
 * Forwards native ad load results to the next listener. After a success, if reloadTime is at least
 * 5000 ms, it also sets up periodic reloads of the custom native ad in the container. A Runnable
 * kept in a shared ref calls reloadAd, and reloadAd records when it ran. View attach and detach
 * hooks and context lifecycle callbacks post or cancel that same Runnable through the ref, so
 * every hook acts on the current runner.
 */
package com.google.sdk_bmik
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

import com.google.sdk_bmik.AdsEventListener as AdsCallback

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref

class NativeAdReloader3(
    private val screen: String,
    private val nextListener: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val controller: NativeAdsController,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val adsListener: AdsCallback,
    private val onShowAd: ((BaseLoadedAdsDto?) -> Unit)?
) : AdLoadListener {

    override fun onAdLoaded(showByAdmob: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showCustomNativeAdMob s:$screen, onReload")
        nextListener?.onAdLoaded(showByAdmob)
        // A missing reloadTime counts as 0, so no reload is set up. For example, 3000 ms does
        // nothing, while 10000 ms sets up the reload.
        if ((adsDetail.reloadTime ?: 0L) >= 5000L) {
            // The ref starts with a no-op Runnable because the real Runnable must pass this ref
            // into reloadAd before it exists.
            val reloadRunner = Ref.ObjectRef<Runnable>()
            reloadRunner.element = Runnable { noop() }
            // Starts at 0, which the attach hook reads as "no reload has run yet".
            val lastTimeCall = Ref.LongRef()

            val showNative2 =
                Runnable {
                    reloadAd(
                        screen,
                        container,
                        controller,
                        context,
                        trackingScreen,
                        showByAdmob,
                        layoutType,
                        adsDetail,
                        adsListener,
                        onShowAd,
                        reloadRunner,
                        lastTimeCall
                    )
                }
            reloadRunner.element = showNative2
            // Cancels the pending reload while the container is off the window.
            container.doOnDetach {
                container.removeCallbacks(reloadRunner.element)
                AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showCustomNativeAdMob s:$screen, doOnDetach")
            }
            container.doOnAttach {
                // Removes any pending post first, so repeated attaches never queue more than one
                // reload.
                container.removeCallbacks(reloadRunner.element)
                runCatching {
                    // If no reload time has been recorded yet, the first reload runs after 2000
                    // ms. After a reload has run, the next one waits the full reloadTime.
                    if (lastTimeCall.element <= 0L && System.currentTimeMillis() - lastTimeCall.element >= 5000L) {
                        container.postDelayed(reloadRunner.element, 2000L)
                        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showCustomNativeAdMob s:$screen, doOnAttach")
                    } else {
                        container.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 0L)
                        AppLogger.logDebugIfEnabled(
                            "NativeAdsController_ rLod showCustomNativeAdMob s:$screen, doOnAttach block call so fast"
                        )
                    }
                }
            }
            // Registers two lifecycle actions with the context. Both share the same runner ref.
            SdkExtKt.addLifecycleCallbacks(
                context,
                RemoveCallbacksAction3(container, reloadRunner),
                BannerReloadAction(container, reloadRunner, adsDetail)
            )
        }
    }

    /**
     * Failures are only forwarded, so no reload is scheduled.
     */
    override fun onAdFailedToLoad(showByAdmob: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showCustomNativeAdMob s:$screen, onReload")
        nextListener?.onAdFailedToLoad(showByAdmob)
    }

    companion object {
        private fun noop() {
        }

        /**
         * Shows a fresh custom native ad only while the container is visible on screen. Otherwise
         * it checks again in 5 seconds.
         */
        fun reloadAd(
            screen: String,
            viewContain: ViewGroup,
            controller: NativeAdsController,
            activity: Context,
            trackingScreen: String,
            isReload: Boolean,
            layoutType: AdsLayoutType,
            adsDetail: AdsDetail,
            listenerAds: AdsCallback,
            onShowAd: ((BaseLoadedAdsDto?) -> Unit)?,
            reloadRunner: Ref.ObjectRef<Runnable>,
            lastTimeCall: Ref.LongRef,
        ) {
            AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showCustomNativeAdMob s:$screen, onReload")
            if (viewContain.isShown) {
                runCatching {
                    // The time is recorded before the ad is shown, so the attach hook can tell
                    // that a reload has already run.
                    lastTimeCall.element = System.currentTimeMillis()
                }
                controller.adMobAds.showCustomNativeAd(
                    activity, viewContain, screen, trackingScreen, layoutType, adsDetail, listenerAds,
                    ReloadAdsListener(screen, viewContain, reloadRunner, adsDetail)
                ).apply {
                    // onShowAd gets whatever entry showCustomNativeAd returns, which may be null.
                    onShowAd?.invoke(this)
                }
            } else {
                AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showCustomNativeAdMob s:$screen, onReload disable")
                // Removes any pending post before posting again, so only one delayed check is
                // queued.
                viewContain.removeCallbacks(reloadRunner.element)
                viewContain.postDelayed(reloadRunner.element, 5_000)
            }
        }
    }
}
