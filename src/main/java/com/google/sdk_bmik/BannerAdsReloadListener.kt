/*
 * Keeps a banner refreshing after it loads. The listener forwards load results to an optional
 * delegate and, when the reload delay is at least 5000 ms, schedules a repeating Runnable on the
 * container. The Runnable calls reloadAds, which shows a new banner only while the container is
 * visible and otherwise retries in 5000 ms. The Runnable is held in a Ref so it can refer to
 * itself, and that same Ref is handed to the attach listeners, the next reload listener and the
 * lifecycle actions.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.BannerAdManager as BannerAdsMob

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class BannerAdsReloadListener(
    private val delegateListener: AdLoadListener?,
    private val reloadDelay: Long,
    private val container: ViewGroup?,
    private val context: Context,
    private val screenName: String,
    private val bannerAds: BannerAdsMob,
    private val adsDetail: AdsDetail,
    private val adsListener: AdsEventListener
) : AdLoadListener {

    companion object {
        /**
         * Each visible pass stamps lastTimeCall before showing, then passes rLod and the reload
         * delay to a new BannerReloadListener2. When the container is hidden, any queued copy of
         * the Runnable is removed first, so only one stays pending, and it is reposted 5000 ms
         * later. With a null container, nothing is posted and no further pass is scheduled from
         * here.
         */
        fun reloadAds(
            screenName: String,
            container: ViewGroup?,
            bannerAds: BannerAdsMob,
            context: Context,
            adsDetail: AdsDetail,
            adsListener: AdsEventListener,
            rLod: Ref.ObjectRef<Runnable?>,
            lastTimeCall: Ref.LongRef,
            reloadDelay: Long
        ) {
            AppLogger.logDebugIfEnabled(
                "BaseBannerAds BannerAdsMob rLod showAds s:" + screenName + ", onReload start"
            )
            if (container != null && container.isShown) {
                runCatching {
                    lastTimeCall.element = System.currentTimeMillis()
                }

                bannerAds.showAdsWithReload(
                    context,
                    container,
                    screenName,
                    adsDetail,
                    adsListener,
                    BannerReloadListener2(
                        str = screenName,
                        bannerContainer = container,
                        reloadTaskHolder = rLod,
                        reloadDelayMillis = reloadDelay
                    )
                )
            } else {
                androidx.activity.p_2.r(
                    "BaseBannerAds BannerAdsMob rLod showAds s:",
                    screenName,
                    ", onReload disable"
                )
                container?.removeCallbacks(rLod.element)
                container?.postDelayed(rLod.element, 5000)
            }
        }

        fun noOp() = Unit
    }

    override fun onAdFailedToLoad(isPremiumAdsUser: Boolean) {
        delegateListener?.onAdFailedToLoad(isPremiumAdsUser)
    }

    override fun onAdLoaded(isPremiumAdsUser: Boolean) {
        delegateListener?.onAdLoaded(isPremiumAdsUser)
        // Below 5000 ms no reload is scheduled at all, though the delegate has already been told
        // about the load.
        if (reloadDelay >= 5000) {
            val lastTimeCall = Ref.LongRef()
            val rLod = Ref.ObjectRef<Runnable?>()
            rLod.element = Runnable {
                reloadAds(
                    screenName,
                    container,
                    bannerAds,
                    context,
                    adsDetail,
                    adsListener,
                    rLod,
                    lastTimeCall,
                    reloadDelay
                )
            }
            if (container != null) {
                val viewGroup = container
                // A detached container only has any queued copy removed. An attached one gets a
                // BannerDetachListener that shares rLod and the screen name.
                if (!ViewCompat.isAttachedToWindow(viewGroup)) {
                    container.removeCallbacks(rLod.element)
                    AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob rLod showAds s:$screenName, doOnDetach")
                } else {
                    viewGroup.addOnAttachStateChangeListener(
                        BannerDetachListener(
                            container,
                            viewGroup,
                            rLod,
                            screenName
                        )
                    )
                }
            }
            if (container != null) {
                val viewGroup = container
                val localRLod = rLod
                val localReloadDelay = reloadDelay
                val localScreenName = screenName
                // lastTimeCall is new here and still 0, so an attached container takes the first
                // branch below and the first reload runs after 2000 ms. A detached container
                // defers scheduling to ShowAdsOnAttachListener, which receives the same
                // lastTimeCall and delay.
                if (ViewCompat.isAttachedToWindow(viewGroup)) {
                    container.removeCallbacks(rLod.element)
                    runCatching {
                        // Reload soon on the first attach or when the last reload is old enough
                        if (lastTimeCall.element <= 0
                            || (System.currentTimeMillis() - lastTimeCall.element) >= 5000
                        ) {
                            viewGroup.postDelayed(rLod.element, 2000L)
                            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob rLod showAds s:$screenName, doOnAttach")
                        } else {
                            viewGroup.postDelayed(rLod.element, localReloadDelay)
                            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob rLod showAds s:$screenName, doOnAttach block call so fast")
                        }
                    }
                } else {
                    viewGroup.addOnAttachStateChangeListener(
                        ShowAdsOnAttachListener(
                            container,
                            viewGroup,
                            localRLod,
                            lastTimeCall,
                            localReloadDelay,
                            localScreenName
                        )
                    )
                }
            }
            // Both lifecycle actions are given container and rLod, and the second also gets
            // reloadDelay, so they work on the same pending Runnable as the rest of this method.
            context.addLifecycleCallbacks(
                RemoveCallbacksTask(container, rLod),
                DelayedRemoveCallbackAction(container, rLod, reloadDelay)
            )
        }
    }

}
