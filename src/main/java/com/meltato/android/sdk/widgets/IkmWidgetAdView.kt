package com.meltato.android.sdk.widgets

import ads.core.CoreController
import ads.core.SdkApplication
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.banner.ads.BannerAdsListener
import bannerads.BannerAdsLoadCallback
import app.banner.ads.BannerAdsShowCallback
import bannerads.CustomNativeAdsCallback
import app.banner.ads.HideAndFailCallback
import app.banner.ads.HideViewCallback
import app.banner.ads.ListenerFailCallback
import app.banner.ads.ListenerFailNotifier
import app.banner.ads.LoadedAdsCallback
import app.banner.ads.LoadedAdsForwarder
import bannerads.NativeAdsCallback
import bannerads.NativeBannerAdsCallback
import v3.AdLoadCallback
import com.meltato.android.sdk.R
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.sdk_bmik.AppLogger
import java.lang.ref.WeakReference
import com.google.sdk_bmik.AnalyticsTracker.trackEvent as adsEventTrackerWithStatusAndNetworkName

/**
 * Hosts banner and native ads. The static loaders take the target view explicitly and report
 * outcomes through the callbacks passed in.
 */
open class IkmWidgetAdView : FrameLayout {

    private var loadedAds: BaseLoadedAdsDto? = null
    private var adLayout: IkmWidgetAdLayout? = null

    open var enableShimmer: Boolean = true

    private var bannerLayoutRes = R.layout.ikm_sdk_shimmer_type_banner_old
    private var shimmerLayoutRes = R.layout.ikmsdk_shimmer_banner_normal
    private var adsLayoutRes = 2131558545
    var screenName = ""
    var trackingScreen = ""
    private var layoutType = AdsLayoutType.NORMAL_LAYOUT

    /**
     * The names the screens and the show callback set the layouts by: c the native ad layout, d a
     * custom native layout, e the shimmer, f the native banner layout.
     */
    var c: Int
        get() = adsLayoutRes
        set(value) { adsLayoutRes = value }
    var d: IkmWidgetAdLayout?
        get() = adLayout
        set(value) { adLayout = value }
    var e: Int
        get() = shimmerLayoutRes
        set(value) { shimmerLayoutRes = value }
    var f: Int
        get() = bannerLayoutRes
        set(value) { bannerLayoutRes = value }

    /** The screen names of the last show, as the banner start-up load reads them. */
    val g: String
        get() = screenName
    val h: String
        get() = trackingScreen

    /** Before another native ad is bound into this view, the one it shows is torn down. */
    fun prepareShowAd() = destroyNativeAds()

    fun prepareAdView() = prepareShowAd()

    /** The screens' call: [showBannerAds]. */
    fun h(screen: String, trackingScreen: String, callback: AdLoadCallback?) =
        showBannerAds(screen, trackingScreen, callback)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        inflateLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout(context, attrs)
    }

    /**
     * A null DTO, or one with no loadedAd, is ignored and the previously stored ad is kept.
     */
    private fun setCcAdView(backupAd: BaseLoadedAdsDto?) {
        if (backupAd?.loadedAd == null) {
            return
        }
        loadedAds = backupAd
    }

    /**
     * Inflates only when ikm_adLayout is set in XML. Without attributes, or without that
     * attribute, the view stays empty.
     */
    private fun inflateLayout(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.IkmWidgetAdView,
            )
            if (a.hasValue(R.styleable.IkmWidgetAdView_ikm_adLayout)) {
                // -1 is returned when the attribute doesn't resolve to a resource, which selects
                // the fallback layout below.
                val adsLayoutId = a.getResourceId(R.styleable.IkmWidgetAdView_ikm_adLayout, -1)

                if (adsLayoutId != -1) {
                    LayoutInflater.from(context).inflate(adsLayoutId, this, true)
                } else {
                    LayoutInflater.from(context).inflate(2131558541, this, true)
                }
            }
            // A TypedArray must be recycled after use. This runs whether or not anything was
            // inflated.
            a.recycle()
        }
    }

    /**
     * Acts only when the stored ad is a NativeAd. It also destroys a NativeAdView found two or
     * three levels under the first child. Errors are swallowed, so teardown never throws.
     */
    fun destroyNativeAds() {
        val ads = loadedAds
        if (ads?.loadedAd is NativeAd) {
            runCatching {
                val ad = ads?.loadedAd
                (ad as? NativeAd)?.destroy()

                ((getChildAt(0) as? ViewGroup)?.getChildAt(0) as? NativeAdView)?.destroy()
                ((((getChildAt(0) as? ViewGroup)?.getChildAt(0) as? ViewGroup)?.getChildAt(0)) as? NativeAdView)?.destroy()
            }
        }
    }

    /**
     * Uses the application context from the holder rather than this view's context. The layout
     * type is always reset to NORMAL_LAYOUT.
     */
    fun showBannerAds(screen: String, trackingScreen: String, callback: AdLoadCallback?) {
        val provider = SdkApplication.holder
        provider.getAppContext()
        layoutType = AdsLayoutType.NORMAL_LAYOUT
        val context = provider.getAppContext()
        handleShowBannerAdsType(
            context = context,
            screen = screen,
            trackingScreen = trackingScreen,
            layoutType = layoutType,
            callback = callback,
        )
    }

    private fun handleShowBannerAdsType(
        context: Context?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        callback: AdLoadCallback?,
    ) {
        // Screen names are stored before the checks, so they are kept even when showing is
        // refused.
        this.screenName = screen
        this.trackingScreen = trackingScreen
        val listener = BannerAdsListener(callback = callback, view = this)
        // Every refusal below reports onAdsLoadFail, so the caller always gets an outcome. Only
        // GONE refuses; an INVISIBLE view proceeds.
        if (context == null) {
            AppLogger.logDebugIfEnabled("IkmWidgetAdView handleShowBannerAdsType viewGroup not active")
            listener.onAdsLoadFail()
            return
        }
        if (this.visibility == View.GONE) {
            AppLogger.logDebugIfEnabled("IkmWidgetAdView handleShowBannerAdsType viewGroup not active")
            listener.onAdsLoadFail()
            return
        }
        if (!IkmSdkUtils.canShowAds()) {
            AppLogger.logDebugIfEnabled("IkmWidgetAdView can not show")
            listener.onAdsLoadFail()
            return
        }
        // The result arrives through BannerAdsShowCallback, which carries this view, the context
        // and the screen data.
        CoreController.instanceHolder.getInstance().getBannerAdsDto(screen,
            callbackDone = BannerAdsShowCallback(
                listener = listener,
                adView = this,
                context = context,
                screenName = screen,
                adKey = trackingScreen,
                layoutType = layoutType
            )
        )
    }

    companion object {
        /** The loads by the names the show callback calls them: b banner, c native, d custom, e native banner. */
        @JvmStatic
        fun b(ad: IkmWidgetAdView, context: Context, viewGroup: ViewGroup, actionAdsName: String, screen: String,
              adsDetail: AdsDetail, canPreload: Boolean, callback: AdLoadCallback?) =
            loadBannerAds(ad, context, viewGroup, actionAdsName, screen, adsDetail, canPreload, callback)

        @JvmStatic
        fun c(ad: IkmWidgetAdView, context: Context, viewGroup: ViewGroup, actionAdsName: String, screen: String,
              layoutType: AdsLayoutType, adsDetail: AdsDetail, callback: BannerAdsListener?) =
            loadNativeAds(ad, context, viewGroup, actionAdsName, screen, layoutType, adsDetail, callback)

        @JvmStatic
        fun d(ad: IkmWidgetAdView, context: Context, viewGroup: ViewGroup, actionAdsName: String, screen: String,
              adsDetail: AdsDetail, adLayout: IkmWidgetAdLayout?, callback: BannerAdsListener?) =
            loadNativeAdsCustom(ad, context, viewGroup, actionAdsName, screen, adsDetail, adLayout, callback)

        @JvmStatic
        fun e(ad: IkmWidgetAdView, context: Context, viewGroup: ViewGroup, actionAdsName: String, screen: String,
              layoutType: AdsLayoutType, adsDetail: AdsDetail, callback: BannerAdsListener?) =
            loadNativeBannerAds(ad, context, viewGroup, actionAdsName, screen, layoutType, adsDetail, callback)

        @JvmStatic
        fun f(ad: IkmWidgetAdView, backupAd: BaseLoadedAdsDto?) = applyLoadedAds(ad, backupAd)

        @JvmStatic
        fun applyLoadedAds(
            ad: IkmWidgetAdView,
            backupAd: BaseLoadedAdsDto?
        ) {
            // Companion entry point for the stored ad, with the same null rules as setCcAdView.
            ad.setCcAdView(backupAd)
        }

        @JvmStatic
        fun loadNativeAds(
            ad: IkmWidgetAdView,
            context: Context,
            viewGroup: ViewGroup,
            actionAdsName: String,
            screen: String,
            layoutType: AdsLayoutType = AdsLayoutType.NORMAL_LAYOUT,
            adsDetail: AdsDetail,
            callback: BannerAdsListener? = null,
        ) {
            // When no context is available, the callback's onAdsLoadFail fires and nothing is
            // tracked or shown.
            val weakContext = WeakReference(context)
            val mContext = weakContext.get()
            if (mContext == null) {
                AppLogger.logErrorIfEnabled("IkmWidgetAdView loadNativeAds , context null")
                callback?.onAdsLoadFail()
                return
            }
            val listener = ListenerFailCallback(callback)
            try {
                // PRE_SHOW is tracked before the controller is asked. If this call throws, the
                // catch below reports the failure.
                adsEventTrackerWithStatusAndNetworkName(
                    ActionAdsName.NATIVE,
                    StatusAdsResult.PRE_SHOW,
                    screen,
                    ActionWithAds.SHOW_ADS,
                    null,
                )
                val nativeAdListener = NativeAdsCallback(callback)
                AppLogger.logErrorIfEnabled("IkmWidgetAdView loadNativeAds ,start show")
                val nativeAdsController =
                    CoreController.instanceHolder.getInstance().getNativeAdsController()
                // With no native controller the call is skipped and neither callback is invoked.
                nativeAdsController?.showNativeAds(
                    activity = mContext,
                    viewContain = viewGroup,
                    screen = actionAdsName,
                    adsDetail = adsDetail,
                    trackingScreen = screen,
                    callback = nativeAdListener,
                    layoutType = layoutType,
                    loadAndShow = true,
                    onShowAd = LoadedAdsCallback(
                        ad, 0
                    ),
                )
            } catch (e: Exception) {
                // Exceptions from tracking or showing are reported through the fail listener
                // instead of propagating.
                listener.invoke()
                AppLogger.logErrorIfEnabled("IkmWidgetAdView loadNativeAds ," + e.stackTraceToString())
            }
        }

        @JvmStatic
        fun loadNativeBannerAds(
            ad: IkmWidgetAdView,
            context: Context,
            viewGroup: ViewGroup,
            actionAdsName: String,
            screen: String,
            layoutType: AdsLayoutType = AdsLayoutType.NORMAL_LAYOUT,
            adsDetail: AdsDetail,
            callback: BannerAdsListener? = null,
        ) {
            val weakContext = WeakReference(context)
            val mContext = weakContext.get()
            if (mContext == null) {
                AppLogger.logErrorIfEnabled("IkmWidgetAdView loadNativeBannerAds , context null")
                callback?.onAdsLoadFail()
                return
            }
            // Unlike in loadNativeAds, the failure listener here also receives viewGroup.
            val listener = HideAndFailCallback(
                container = viewGroup,
                listener = callback
            )
            try {
                adsEventTrackerWithStatusAndNetworkName(
                    ActionAdsName.NATIVE_BANNER,
                    StatusAdsResult.PRE_SHOW,
                    screen,
                    ActionWithAds.SHOW_ADS,
                    null,
                )
                val nativeAdsCallback = NativeBannerAdsCallback(viewGroup, callback)
                AppLogger.logErrorIfEnabled("IkmWidgetAdView loadNativeBannerAds ,start show")
                val nativeAdsController =
                    CoreController.instanceHolder.getInstance().getNativeAdsController()
                nativeAdsController?.showNativeBannerAds(
                    activity = mContext,
                    viewContain = viewGroup,
                    screen = actionAdsName,
                    adsDetail = adsDetail,
                    trackingScreen = screen,
                    callback = nativeAdsCallback,
                    layoutType = layoutType,
                    loadAndShow = true,
                    onShowAd = LoadedAdsCallback(
                        ad, 1
                    ),
                )
            } catch (e: Exception) {
                listener.invoke()
                AppLogger.logErrorIfEnabled("IkmWidgetAdView loadNativeBannerAds ," + e.stackTraceToString())
            }
        }

        @JvmStatic
        fun loadNativeAdsCustom(
            ad: IkmWidgetAdView,
            context: Context,
            viewGroup: ViewGroup,
            actionAdsName: String,
            screen: String,
            adsDetail: AdsDetail,
            adLayout: IkmWidgetAdLayout?,
            callback: BannerAdsListener? = null,
        ) {
            val weakContext = WeakReference(context)
            val mContext = weakContext.get()
            if (mContext == null) {
                AppLogger.logErrorIfEnabled("IkmWidgetAdView loadNativeAdsCustom , context null")
                callback?.onAdsLoadFail()
                return
            }
            // The shimmer container may be absent from viewGroup, so every access is null-safe.
            val shimmerView = viewGroup.findViewById<ViewGroup?>(
                R.id.ikmsdk_shimmer_container_native,
            )
            // The shimmer shows only when enabled and a layout is set. A layout res of 0 means no
            // shimmer.
            if (ad.enableShimmer) {
                shimmerView?.visibility = VISIBLE
                if (ad.shimmerLayoutRes == 0) {
                    shimmerView?.visibility = GONE
                } else {
                    // Cleared first so repeated loads don't stack shimmer copies.
                    shimmerView?.removeAllViews()
                    // Inflated without a parent, so the layout root's params are dropped and
                    // addView applies default params.
                    shimmerView?.addView(
                        LayoutInflater.from(mContext).inflate(ad.shimmerLayoutRes, null, false)
                    )
                }
            } else {
                shimmerView?.visibility = GONE
            }
            val listener = ListenerFailNotifier(
                listener = callback
            )
            try {
                adsEventTrackerWithStatusAndNetworkName(
                    ActionAdsName.NATIVE,
                    StatusAdsResult.PRE_SHOW,
                    screen,
                    ActionWithAds.SHOW_ADS,
                    null,
                )
                val nativeAdListener =
                    CustomNativeAdsCallback(callback = callback)
                AppLogger.logErrorIfEnabled("IkmWidgetAdView loadNativeAdsCustom ,start show")
                val nativeAdsController =
                    CoreController.instanceHolder.getInstance().getNativeAdsController()
                // The layout type is fixed to NORMAL_LAYOUT here. The shimmer view is passed along
                // with adLayout.
                nativeAdsController?.showNativeAdsCustomLayout(
                    activity = mContext,
                    viewContain = viewGroup,
                    adPlaceHolder = shimmerView,
                    screen = actionAdsName,
                    adsDetail = adsDetail,
                    trackingScreen = screen,
                    callback = nativeAdListener,
                    layoutType = AdsLayoutType.NORMAL_LAYOUT,
                    adLayout = adLayout!!,
                    onShowAd = LoadedAdsForwarder(
                        ad
                    ),
                )
            } catch (e: Exception) {
                listener.invoke()
                AppLogger.logErrorIfEnabled("IkmWidgetAdView loadNativeAdsCustom ," + e.stackTraceToString())
            }
        }

        @JvmStatic
        fun loadBannerAds(
            ad: IkmWidgetAdView,
            context: Context,
            viewGroup: ViewGroup,
            actionAdsName: String,
            screen: String,
            adsDetail: AdsDetail,
            canPreload: Boolean,
            callback: AdLoadCallback?,
        ) {
            val weakContext = WeakReference(context)
            val mContext = weakContext.get()
            if (mContext == null) {
                AppLogger.logErrorIfEnabled("IkmWidgetAdView loadBannerAds , context null")
                callback?.onAdsLoadFail()
                return
            }
            val onAdsLoadingFinish = HideViewCallback(viewGroup, callback)
            try {
                adsEventTrackerWithStatusAndNetworkName(
                    ActionAdsName.BANNER,
                    StatusAdsResult.PRE_SHOW,
                    screen,
                    ActionWithAds.SHOW_ADS,
                    null,
                )
                // Errors in this inner block are logged and reported through onAdsLoadingFinish,
                // as the outer catch does when the tracking call throws.
                try {
                    val shimmerView = viewGroup.findViewById<View?>(
                        R.id.ikmsdk_shimmer_container_banner,
                    )
                    if (ad.enableShimmer) {
                        shimmerView?.visibility = VISIBLE
                    } else {
                        shimmerView?.visibility = GONE
                    }
                    val adContainer =
                        viewGroup.findViewById<FrameLayout?>(R.id.ikmsdk_ad_banner_container)
                    // Removes any previous banner before a new one is requested.
                    adContainer?.removeAllViews()
                    val bannerAdsController =
                        CoreController.instanceHolder.getInstance().getBannerAdsController()
                    // isShowBackupAds is always true from this entry point.
                    bannerAdsController?.showBanner(
                        activity = mContext,
                        viewContain = viewGroup,
                        screen = actionAdsName,
                        adsDetail = adsDetail,
                        isCollapsible = canPreload,
                        trackingScreen = screen,
                        isTablet = true,
                        bannerListener = BannerAdsLoadCallback(
                            shimmerView = shimmerView,
                            adContainer = viewGroup,
                            onAdsLoadingFinish = onAdsLoadingFinish,
                            callback = callback,
                        ),
                    )
                } catch (ex: Exception) {
                    onAdsLoadingFinish()
                    AppLogger.logErrorIfEnabled("IkmWidgetAdView loadBannerAds,reinflate shimmer: " + ex.stackTraceToString())
                }
            } catch (e: Exception) {
                onAdsLoadingFinish()
                AppLogger.logErrorIfEnabled("IkmWidgetAdView loadBannerAds ," + e.stackTraceToString())
            }
        }
    }
}
