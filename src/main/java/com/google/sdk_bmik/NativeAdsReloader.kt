/*
 * Forwards native ad load results and, on a successful load whose reloadTime is at least 5000 ms,
 * sets up a repeating reload of the ad inside the container. The reload runnable sits in a Ref
 * shared by the detach and attach handlers, the lifecycle actions and the reload listener, so each
 * one cancels or reposts the same instance. reloadAd keeps at least 5 s between loads through
 * lastTimeCall, loads only while the container is shown, and passes each new load result to
 * onShowAd.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlin.jvm.internal.Ref

class NativeAdsReloader(
    private val screenName: String,
    private val listener: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val controller: NativeAdsController,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val adsListener: AdsEventListener,
    private val onShowAd: (BaseLoadedAdsDto?) -> Unit
) : AdLoadListener {
    override fun onAdFailedToLoad(addMoreDelay: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmob s:$screenName, onAdFailedToLoad")
        listener?.onAdFailedToLoad(addMoreDelay)
    }

    override fun onAdLoaded(addMoreDelay: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmob s:$screenName, onAdLoaded")
        listener?.onAdLoaded(addMoreDelay)

        // A null reloadTime counts as 0, so no reload is set up; a value of 3000 is also skipped.
        val timeReloadAds = adsDetail.reloadTime ?: 0L
        if (timeReloadAds >= 5000L) {
            // A Ref lets the runnable pass its own holder into reloadAd, and lets the other
            // handlers remove the current instance.
            val r: Ref.ObjectRef<Runnable> = Ref.ObjectRef()
            // Placeholder until the reload runnable is built
            r.element = Runnable { emptyReload() }
            // Starts at 0, meaning no reload has run yet.
            val lastTimeCall = Ref.LongRef()
            r.element = Runnable {
                reloadAd(
                    screenName,
                    controller,
                    container,
                    lastTimeCall,
                    r,
                    context,
                    trackingScreen,
                    addMoreDelay,
                    layoutType,
                    adsDetail,
                    adsListener,
                    onShowAd
                )
            }

            container.doOnDetach {
                container.removeCallbacks(r.element)
                AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmob s:$screenName, doOnDetach")
            }
            container.doOnAttach {
                // Removing first keeps repeated attaches from queueing the runnable twice.
                container.removeCallbacks(r.element)
                runCatching {
                    // Only before the first reload (lastTimeCall 0) is the reload posted after
                    // 2000 ms; afterwards it waits the full reloadTime, e.g. 30000 ms.
                    if (lastTimeCall.element <= 0L && System.currentTimeMillis() - lastTimeCall.element >= 5000L) {
                        container.postDelayed(r.element, 2000L)
                        AppLogger.logDebugIfEnabled(
                            "NativeAdsController_ rLod showNativeAdmob s:$screenName, doOnAttach"
                        )
                    } else {
                        container.postDelayed(r.element, adsDetail.reloadTime ?: 0L)
                        AppLogger.logDebugIfEnabled(
                            "NativeAdsController_ rLod showNativeAdmob s:$screenName, doOnAttach block call so fast"
                        )
                    }
                }
            }
            // The lifecycle actions get the same container and runnable ref, so they act on the
            // current reload runnable.
            LifecycleBinder.bind(
                context,
                RemoveCallbacksAction(
                    container,
                    r
                ),
                NativeReloadAction(
                    container,
                    r,
                    adsDetail
                )
            )
        }
    }

    companion object {
        fun emptyReload() {
        }

        fun reloadAd(
            screen: String,
            controller: NativeAdsController,
            viewContain: ViewGroup,
            lastTimeCall: Ref.LongRef,
            reloadRunner: Ref.ObjectRef<Runnable>,
            activity: Context,
            trackingScreen: String,
            addMoreDelay: Boolean,
            layoutType: AdsLayoutType,
            adsDetail: AdsDetail,
            listenerAds: AdsEventListener,
            onShowAd: (BaseLoadedAdsDto?) -> Unit
        ) {
            AppLogger.logDebugIfEnabled(
                "NativeAdsController_ rLod showNativeAdmob s:$screen, onReload,c=" + controller.getReloadCount()
            )
            // A hidden container skips the load and polls again every 5000 ms until it is shown.
            if (viewContain.isShown) {
                val eReloadTime = (System.currentTimeMillis() - lastTimeCall.element)
                // For example, a call 3000 ms after the last load is reposted for 5000 ms instead
                // of loading.
                if (eReloadTime >= 5000L) {
                    runCatching {
                        // The timestamp is taken before the load starts, so calls made while it is
                        // in flight fall under the 5 s gap.
                        lastTimeCall.element = System.currentTimeMillis()
                    }
                    // The reload listener gets the shared runnable ref and the details together
                    // with the container.
                    val reloadCallback = ReloadAdsListener(
                        screen,
                        viewContain,
                        reloadRunner,
                        adsDetail
                    )
                    // Whatever loadNativeAdmob returns, null included, is handed to onShowAd.
                    onShowAd.invoke(
                        controller.getAdMobAdsFrom().loadNativeAdmob(
                            activity = activity,
                            viewContain = viewContain,
                            screenName = screen,
                            trackingScreen = trackingScreen,
                            layoutType = layoutType,
                            adsDetail = adsDetail,
                            listenerAds = listenerAds,
                            callback = reloadCallback
                        )
                    )
                } else {
                    viewContain.postDelayed(reloadRunner.element, 5000L)
                    AppLogger.logDebugIfEnabled(
                        "NativeAdsController_ rLod showNativeAdmob s:$screen, doOnAttach block call so fast"
                    )
                }
            } else {
                AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmob s:$screen, onReload disable")
                viewContain.removeCallbacks(reloadRunner.element)
                viewContain.postDelayed(reloadRunner.element, 5000L)
            }
        }
    }
}
