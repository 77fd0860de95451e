/*
 * Holds the state that banner loader subclasses share: two lists of loaded ads, one for regular
 * and one for collapsible banners, plus flags for loading, collapsible loading and showing, and a
 * pending mediation load. Each timed setter, given true, posts a runnable on the main handler that
 * calls the same setter with false after a delay, so a load that never reports back cannot hold
 * its flag on; given false, it cancels that runnable. Subclasses supply showBanner and loadBanner,
 * loadAd forwards to loadBanner, and showCollapsibleBanner fails by default. The size helpers turn
 * the screen's pixel width into dp to build AdMob AdSize values.
 */
package com.google.sdk_bmik

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Display
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.AdSize
import logging.AdsLogHelper

abstract class BaseBannerAds {
    /**
     * Changed by setAdsLoading, which keeps a 60-second timeout armed while it is true; writing
     * the field directly sets no timeout.
     */
    var mOnAdsLoading = false
    var mOnCollapseAdsLoading = false
    /**
     * True while a collapsible banner is being shown; setCollapseAdsShowing clears it on its own
     * after 2 seconds.
     */
    var mOnCollapseAdsShowing = false
    /**
     * Backs both pending and isMediationFindAds, so the two names read and write the same value;
     * clearPending resets it.
     */
    var mIsPendingLoad = false

    /**
     * Exposed to Java as a field and through the aliases below, each of which returns this same
     * list instance, so changes through any of them are shared.
     */
    @JvmField
    val loadedAds: ArrayList<BaseLoadedAdsDto> = ArrayList()
    @JvmField
    val collapseLoadedAds: ArrayList<BaseLoadedAdsDto> = ArrayList()

    /** The forms the loaders' callbacks read the two lists by. */
    fun getLoadedAds(): ArrayList<BaseLoadedAdsDto> = loadedAds
    fun getCollapseLoadedAds(): ArrayList<BaseLoadedAdsDto> = collapseLoadedAds
    /**
     * Further aliases for the same two lists and the loading flag; none of them holds separate
     * state.
     */
    val collapsibleLoadedAds: ArrayList<BaseLoadedAdsDto>
        get() = collapseLoadedAds
    val bannerAds: ArrayList<BaseLoadedAdsDto>
        get() = loadedAds
    val collapseLoading: Boolean
        get() = mOnCollapseAdsLoading
    val listLoadedAds: ArrayList<BaseLoadedAdsDto>
        get() = loadedAds
    fun getAdsLoading(): Boolean = mOnAdsLoading
    /** BannerAdManager's reads of the loading flag: a load (or bid request) is running. */
    val loadingProgress: Boolean
        get() = mOnAdsLoading
    val bidAdsLoading: Boolean
        get() = mOnAdsLoading
    val adsList: ArrayList<BaseLoadedAdsDto>
        get() = loadedAds
    /**
     * Created on first access from MainHandlerProvider2; when it yields null, the setters still
     * change their flags but no timeout is posted.
     */
    val mainHandler2: Lazy<Handler?> = lazy(MainHandlerProvider2)
    val loadingTimeoutRunnable = Runnable { setAdsLoading(false) }
    val otherLoadingTimeoutRunnable = Runnable { setOtherAdsLoading(false) }
    val mLoadingTimeoutMs: Long = 60000
    val collapseLoadingTimeoutRunnable = Runnable { setCollapseAdsLoading(false) }
    val collapseShowingTimeoutRunnable = Runnable { setCollapseAdsShowing(false) }

    /**
     * Removing before posting means a second true restarts the 60-second window; calls at 0 s and
     * 40 s keep the flag on until 100 s unless false comes first.
     */
    fun setAdsLoading(v: Boolean) {
        AdsLogHelper.logDebug("BaseBannerAds : set OnAdsLoading=", v)
        if (v) {
            handler?.removeCallbacks(loadingTimeoutRunnable)
            handler?.postDelayed(loadingTimeoutRunnable, mLoadingTimeoutMs)
        } else {
            handler?.removeCallbacks(loadingTimeoutRunnable)
        }
        mOnAdsLoading = v
    }

    fun clearLoadingFlag() = setAdsLoading(false)
    fun setLoading(v: Boolean) = setAdsLoading(v)

    /** The collapsible item load (setOtherAdsLoading) ended. */
    fun clearItemLoadingFlag() = setOtherAdsLoading(false)

    val handler: Handler?
        get() = mainHandler2.value

    /**
     * Same timeout pattern as setAdsLoading, with its own runnable, so the two timeouts are armed
     * and cancelled independently.
     */
    fun setOtherAdsLoading(v: Boolean) {
        AdsLogHelper.logDebug("BaseBannerAds : set OtherAdsLoading=", v)
        if (v) {
            handler?.removeCallbacks(otherLoadingTimeoutRunnable)
            handler?.postDelayed(otherLoadingTimeoutRunnable, mLoadingTimeoutMs)
        } else {
            handler?.removeCallbacks(otherLoadingTimeoutRunnable)
        }
    }

    fun clearPending() {
        mIsPendingLoad = false
    }

    fun setCollapseAdsLoading(v: Boolean) {
        AdsLogHelper.logDebug("BaseBannerAds : set mOnCollapseAdsLoading=", v)
        if (v) {
            handler?.removeCallbacks(collapseLoadingTimeoutRunnable)
            handler?.postDelayed(collapseLoadingTimeoutRunnable, mLoadingTimeoutMs)
        } else {
            handler?.removeCallbacks(collapseLoadingTimeoutRunnable)
        }
        mOnCollapseAdsLoading = v
    }

    /**
     * Uses 2000 ms instead of mLoadingTimeoutMs, so the showing state lapses two seconds after the
     * last true unless cleared sooner.
     */
    fun setCollapseAdsShowing(v: Boolean) {
        AdsLogHelper.logDebug("BaseBannerAds : set mOnCollapseAdsShowing=", v)
        if (v) {
            handler?.removeCallbacks(collapseShowingTimeoutRunnable)
            handler?.postDelayed(collapseShowingTimeoutRunnable, 2000L)
        } else {
            handler?.removeCallbacks(collapseShowingTimeoutRunnable)
        }
        mOnCollapseAdsShowing = v
    }

    /** What BannerAdsController calls on each network's loader. */
    open fun isBannerReady(): Boolean = loadedAds.any { it.isLoaded && it.loadedAd != null }

    abstract fun showBanner(
        activity: Context,
        container: ViewGroup?,
        screen: String,
        trackingScreen: String,
        adsDisplayTimeOut: Long,
        adsDetail: AdsDetail,
        adsListener: AdsEventListener,
        mAdsListener: AdLoadListener
    )

    abstract fun loadBanner(
        activity: Context,
        adsListener: AdsEventListener?,
        mAdsListener: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String
    )

    open fun loadAd(
        activity: Context,
        adsListener: AdsEventListener?,
        mAdsListener: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String
    ) = loadBanner(activity, adsListener, mAdsListener, adsDetail, screen, trackingScreen)

    /** A network without collapsible banners reports the load as failed. */
    open fun showCollapsibleBanner(
        activity: Context,
        viewContain: ViewGroup,
        callback: AdsEventListener,
        mAdsListener: AdLoadListener,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String
    ) = mAdsListener.onAdFailedToLoad(false)

    fun addLoadedAd(item: BaseLoadedAdsDto) {
        this.loadedAds.add(item)
    }

    val isCollapseAdsShowing: Boolean
        get() = mOnCollapseAdsShowing

    @JvmName("collapseAdsShowing")
    fun isCollapseAdsShowing(): Boolean = mOnCollapseAdsShowing

    /** A mediation banner load is running (BannerMediationLoader sets it before its load). */
    var pending: Boolean
        get() = mIsPendingLoad
        set(value) { mIsPendingLoad = value }
    var isMediationFindAds: Boolean
        get() = mIsPendingLoad
        set(value) { mIsPendingLoad = value }

    /** The mediation banner's load ended in a failure. */
    fun stopLoading() = clearPending()

    /**
     * Counts loaded ads with this priority and reports true for two or more; with priorities 1, 2
     * and 2, asking about 2 gives true and about 1 gives false.
     */
    fun hasDuplicatePriority(priority: Int): Boolean {
        val list = ArrayList<BaseLoadedAdsDto>()
        for (obj in this.loadedAds) {
            if (obj.getPriority() == priority) {
                list.add(obj)
            }
        }
        return list.size > 1
    }

    fun addCollapseLoadedAd(item: BaseLoadedAdsDto) {
        collapseLoadedAds.add(item)
    }

    fun removeLoadedAd(item: BaseLoadedAdsDto) {
        this.loadedAds.remove(item)
    }

    fun removeCollapseLoadedAd(item: BaseLoadedAdsDto) {
        collapseLoadedAds.remove(item)
    }

    /**
     * Returns the anchored adaptive size for the full screen width in dp, or AdSize.BANNER when
     * the metrics are zero or anything throws.
     */
    fun getAdaptiveBannerSize(activity: Context): AdSize {
        return try {
            val display = AdsController.getDisplay(activity)
            var displayMetrics = DisplayMetrics()
            // From API 30 the system-wide metrics are read first and the display is queried only
            // when they report zero density; below 30 the display fills a fresh DisplayMetrics,
            // which stays zeroed when no display is found.
            if (Build.VERSION.SDK_INT >= 30) {
                displayMetrics = Resources.getSystem().displayMetrics
                if (displayMetrics.density == 0.0f && display != null) {
                    display.getMetrics(displayMetrics)
                }
            } else {
                display?.getMetrics(displayMetrics)
            }
            val density = displayMetrics.density
            val widthPixels = displayMetrics.widthPixels.toFloat()
            // A zero width or density cannot give a usable dp width, so the standard banner is
            // used.
            if (widthPixels == 0.0f || density == 0.0f) {
                return AdSize.BANNER
            }
            // Pixel width divided by density, truncated, is the width in dp; 1080 px at density
            // 2.75 gives 392 dp.
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity,
                (widthPixels / density).toInt()
            )
        } catch (e: Exception) {
            AdSize.BANNER
        }
    }

    /**
     * Gets the screen width in dp the same way as getAdaptiveBannerSize, but falls back to
     * AdSize.BANNER on zero metrics and to AdSize.MEDIUM_RECTANGLE when an exception is thrown.
     */
    fun getInlineBannerSize(h: Int, activity: Context): AdSize {
        return try {
            val defaultDisplay: Display? = AdsController.getDisplay(activity)
            var displayMetrics = DisplayMetrics()
            if (Build.VERSION.SDK_INT >= 30) {
                displayMetrics = Resources.getSystem().getDisplayMetrics()
                if (displayMetrics.density == 0.0f && defaultDisplay != null) {
                    defaultDisplay.getMetrics(displayMetrics)
                }
            } else if (defaultDisplay != null) {
                defaultDisplay.getMetrics(displayMetrics)
            }
            val density = displayMetrics.density
            val widthPixels = displayMetrics.widthPixels.toFloat()
            if (widthPixels == 0.0f || density == 0.0f) {
                AdSize.BANNER
            } else {
                // For 1080 px at density 3.0 and h of 250, this gives a 360 by 250 size.
                AdSize(
                    (widthPixels / density).toInt(),
                    h
                )
            }
        } catch (e: Exception) {
            AdSize.MEDIUM_RECTANGLE
        }
    }
}
