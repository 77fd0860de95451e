/*
 * Forwards load results to an optional request callback. After a successful load, when the
 * detail's reload time is at least 5000 ms, it sets up a repeating reload of the native ad in the
 * container. A single Runnable, held in an ObjectRef, is posted on the container; attach, detach
 * and context lifecycle hooks schedule or cancel it. lastTimeCall records when the last reload
 * actually showed an ad. Each run re-shows an ad through the AdMob source, or waits 5 s while the
 * container is hidden.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsEventListener as AdsListener
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref

class NativeAdReloader(
    private val listener: AdsRequestCallback?,
    private val adsDetail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val trackingScreen: String,
    private val controller: NativeAdsController,
    private val screen: String,
    private val adLayout: IkmWidgetAdLayout,
    private val adsListener: AdsListener,
    private val adView: IkmNativeAdView,
    private val onShowAd: (Any?) -> Unit
) : AdLoadListener {
    override fun onAdFailedToLoad(fromCache: Boolean) {
        listener?.onAdFailedToLoad(fromCache)
    }

    override fun onAdLoaded(fromCache: Boolean) {
        listener?.onAdLoaded(fromCache)
        // A null reloadTime counts as 0, so reloading is set up only for values of 5000 ms or
        // more.
        if ((adsDetail.reloadTime ?: 0L) >= 5_000) {
            val lastTimeCall = Ref.LongRef()
            // The ObjectRef lets the Runnable pass itself to showNativeAdOnReload and lets the
            // listeners cancel the same instance that was posted.
            val reloadRunner = Ref.ObjectRef<Runnable?>()

            reloadRunner.element = Runnable {
                showNativeAdOnReload(
                    trackingScreen,
                    container,
                    controller,
                    context,
                    screen,
                    adsDetail,
                    adLayout,
                    adsListener,
                    adView,
                    onShowAd,
                    reloadRunner,
                    lastTimeCall
                )
            }
            // doOnDetach runs once; if the container is not attached it runs immediately. It
            // removes any pending reload.
            container.doOnDetach {
                container.removeCallbacks(reloadRunner.element)
                AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdView s:$trackingScreen, doOnDetach")
            }
            // doOnAttach runs once, immediately if the container is already attached. Any pending
            // reload is removed first, so only one post is ever queued.
            container.doOnAttach {
                container.removeCallbacks(reloadRunner.element)
                runCatching {
                    // The test passes only while lastTimeCall is still 0, because now minus 0 is
                    // far above 5000. Example: on the first attach the reload fires after 2000 ms;
                    // once a reload has run, it fires after reloadTime, such as 30000 ms.
                    if (lastTimeCall.element <= 0 && System.currentTimeMillis() - lastTimeCall.element >= 5000) {
                        container.postDelayed(reloadRunner.element, 2000)
                        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdView s:$trackingScreen, doOnAttach")
                    } else {
                        container.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 0L)
                        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdView s:$trackingScreen, doOnAttach block call so fast")
                    }
                }
            }
            // Registers lifecycle callbacks with the context that get the same container and
            // runner, for clearing or rescheduling reloads.
            context.addLifecycleCallbacks(ClearReloadCallback(container, reloadRunner), ReloadNativeAdTask(container, reloadRunner, adsDetail))
        }
    }

    companion object {

        /**
         * Performs one reload tick. If the container is shown, it stamps lastTimeCall, shows an ad
         * with reload set to true and passes the result to onShowAd. Otherwise it reposts itself
         * after 5000 ms.
         */
        fun showNativeAdOnReload(
            trackingScreen: String,
            viewContain: ViewGroup,
            controller: NativeAdsController,
            activity: Context,
            screen: String,
            adsDetail: AdsDetail,
            adLayout: IkmWidgetAdLayout,
            listenerAds: AdsListener,
            adView: IkmNativeAdView,
            onShowAd: (Any?) -> Unit,
            reloadRunner: Ref.ObjectRef<Runnable?>,
            lastTimeCall: Ref.LongRef
        ) {
            AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdView s:$trackingScreen, onReload")
            if (viewContain.isShown) {
                runCatching {
                    lastTimeCall.element = System.currentTimeMillis()
                }
                onShowAd.invoke(
                    controller.getAdMobAdsFrom().showAdsWithAdView(
                        activity = activity,
                        viewContainer = viewContain,
                        screen = screen,
                        adsDetail = adsDetail,
                        adsLayout = adLayout,
                        listener = listenerAds,
                        onReload = NativeAdReloadListener(
                            trackingScreen,
                            viewContain,
                            reloadRunner,
                            adsDetail
                        ),
                        tempView = adView,
                        reload = true
                    )
                )
            } else {
                AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdView s:$trackingScreen, onReload disable")
                // Removing the pending runner before reposting keeps at most one reload queued.
                viewContain.removeCallbacks(reloadRunner.element)
                viewContain.postDelayed(reloadRunner.element, 5000)
            }
        }

        fun doNothing() {}
    }
}
