/*
 * Loads AppLovin MAX native ads into the ad pool kept by BaseNativeAds, and renders a chosen ad
 * into a container's placeholder frame. On the load path, a fresh MaxNativeAdLoader is built for
 * each request, revenue reporting to Adjust and analytics is attached, and a loaded callback and a
 * listener are wired to share one Ref cell that holds the resulting ad. On the show path, each
 * entry point casts the display listener to its own listener type and fails early on a null
 * container or an empty pool. Otherwise it picks an ad with pickLoadedAd, binds it to a
 * MaxNativeAdView, removes it from the pool, signals success, and in most branches starts another
 * load to refill. A load must finish before a show can find anything, and a show on an empty pool
 * only triggers a load and returns null.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsEventListener as AdsCallback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.MaxNativeAdLoadedCallback
import com.google.sdk_bmik.MaxNativeAdLoadedCallback as NativeAdLoadedHandler
import com.google.sdk_bmik.MaxNativeAdCallback
import com.google.sdk_bmik.MaxNativeAdCallback as NativeAdLoadListener

class LoadedAdsWrapper : BaseNativeAds() {

    /** The best loaded MAX ad, as the native load listener reads it. */
    val currentAd: BaseLoadedAdsDto?
        get() = pickLoadedAd()

    /**
     * Prunes, ranks, then picks from the list getLoadedAds returns, so every call changes the pool
     * as a side effect. Example: with three entries where one has an expired nativeAd, that entry
     * is dropped, the other two are sorted by BaseLoadedAdsPriorityComparator2, and the first with
     * isLoaded true and a non-null loadedAd is returned. If neither qualifies, the result is null.
     */
    fun pickLoadedAd(): BaseLoadedAdsDto? {
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX getAdSize :${this.getLoadedAds().size}")
        // The doomed entries are collected into a set first and removed afterwards, so the list is
        // not changed while it is being filtered.
        this.getLoadedAds().removeAll(
            this.getLoadedAds().filter {
                // Each loadedAd must be a NativeMaxAdHolder or null. Any other type throws
                // ClassCastException here. A null holder, null adData or null nativeAd counts the
                // same as an expired ad.
                val ad = (it.loadedAd as NativeMaxAdHolder?)?.adData?.nativeAd
                ad == null || ad.isExpired
            }.toSet()
        )
        // A comparator exception is swallowed, and the list keeps whatever order it had, so
        // picking still goes ahead.
        runCatching {
            this.getLoadedAds().takeIf { it.isNotEmpty() }
                ?.apply { sortWith(BaseLoadedAdsPriorityComparator2()) }
        }
        return this.getLoadedAds().firstOrNull { it.isLoaded && it.loadedAd != null }
    }

    /**
     * Runs the same pruning as pickLoadedAd but does not sort, because only the existence of a
     * usable entry matters here. An empty pool returns false before any filtering.
     */
    fun hasLoadedAds(): Boolean {
        this.getLoadedAds().takeIf { it.isEmpty() }?.run { return false }
        this.getLoadedAds().removeAll(
            this.getLoadedAds().filter {
                val ad = (it.loadedAd as NativeMaxAdHolder?)?.adData?.nativeAd
                ad == null || ad.isExpired
            }.toSet()
        )
        val pickedAd =
            this.getLoadedAds().firstOrNull { it.isLoaded && it.loadedAd != null }
        return pickedAd != null
    }

    /**
     * Starts one asynchronous MAX native load. The result reaches the pool only through the
     * listener wired below, not through this method's return.
     */
    fun loadNativeMaxAd(
        context: Context,
        callback: AdsCallback?,
        displayCallback: AdLoadListener?,
        adInfo: AdsDetail,
        screenName: String,
        trackingScreen: String
    ) {
        // Logs the start-of-load analytics event before the request, so it is recorded even if the
        // load fails.
        AnalyticsTracker.logAdsAction(
            ActionAdsName.NATIVE,
            StatusAdsResult.START_LOAD, trackingScreen,
            ActionWithAds.LOAD_ADS, "before_load_ads_name",
            AdsScriptName.NATIVE_MAX_NORMAL.value
        )
        // The loading flag is set before loadAd, so it is already on when any callback fires.
        this.setLoading(true)
        // A new loader is created per request and handed to the loaded callback. Rendering later
        // goes through the holder's nativeAdLoader.
        val loader = MaxNativeAdLoader(adInfo.idAds, context)
        loader.setRevenueListener { trackCustomAdRevenue(adInfo, it) }

        AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX  start load")
        // Load start time, passed to both callbacks.
        val checkDuration = System.currentTimeMillis()

        // Ref cells let the loaded callback and the listener read and write the same ad holder and
        // handler after this method returns.
        val adHolder = Ref.ObjectRef<BaseLoadedAdsDto?>()
        val loadedHandler = Ref.ObjectRef<((MaxAd) -> Unit)?>()
        // The loaded handler sits in a Ref and is passed to the listener, which is what MAX
        // actually calls.
        loadedHandler.element = MaxNativeAdLoadedCallback(
            adHolder, adInfo, loader, displayCallback, checkDuration, this
        )
        val errorHandler = MaxNativeAdCallback(
            loadedHandler, callback, adHolder, displayCallback, loader, checkDuration, adInfo
        )
        loader.setNativeAdListener(
            errorHandler
        )
        // Returns at once, because MAX delivers the outcome later through the listener.
        loader.loadAd()
    }

    fun showNativeAds(
        context: Context,
        container: ViewGroup?,
        screenName: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        adInfo: AdsDetail,
        callback: AdsCallback,
        displayCallback: AdLoadListener
    ): BaseLoadedAdsDto? {
        // displayCallback must be a BannerRequestListener, or this cast throws before any other
        // check. The two wrappers below are the failure and success signals used in every branch.
        val requestListener = displayCallback as BannerRequestListener
        val bannerCallback = ReloadFailedCallback(requestListener)
        val invokeCallback = AdLoadedNotifier(requestListener)

        // A null container reports failure without starting a refill load.
        container ?: run {
            bannerCallback()
            return null
        }

        // With an empty pool, failure is reported and a load starts under the fixed tracking name
        // "custom_banner_screen". The ad cannot be shown in this call.
        if (this.getLoadedAds().isEmpty()) {
            bannerCallback()
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX showAds, no ad 1")
            this.loadNativeMaxAd(context, callback, null, adInfo, screenName, "custom_banner_screen")
            return null
        }
        // pickLoadedAd can still return null even though the list was non-empty, for example when
        // every entry had expired. That case falls through to the failure branch below, which also
        // reloads.
        pickLoadedAd()?.let { adData ->
            val view = LayoutInflater.from(context).inflate(
                R.layout.view_max_media_banner,
                null,
                false
            ) as? ViewGroup ?: run {
                bannerCallback()
                return null
            }
            val loadedAd = adData.loadedAd as NativeMaxAdHolder?
            val nativeAdView = loadedAd?.let { holder ->
                MaxNativeAdView(
                    MaxNativeAdViewBinder.Builder(view).setTitleTextViewId(R.id.tv_ad_title_max)
                        .setBodyTextViewId(R.id.tv_ad_detail_max)
                        .setIconImageViewId(R.id.max_ad_icon_view)
                        .setMediaContentViewGroupId(R.id.fl_content_ad)
                        .setCallToActionButtonId(R.id.call_to_action_max).build(), context
                ).apply {
                    // Rendering fills the title, body, icon, media and call-to-action views that
                    // the binder mapped from the inflated layout.
                    holder.nativeAdLoader.render(this, holder.adData)
                }
            }
            if (nativeAdView == null) {
                bannerCallback()
                return null
            }
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX showNativeAds,p=${adData.priority}")
            // If the container has no fl_adplaceholder frame, nothing is attached, but the steps
            // below still run.
            container.findViewById<FrameLayout>(R.id.fl_adplaceholder)?.apply {
                this.removeAllViews()
                this.addView(nativeAdView)
            }
            // The shown ad leaves the pool, so the next pick takes a different entry.
            removeAd(adData)
            invokeCallback()
            // Refill load with a null display listener, so the result is not reported to this
            // caller's listener.
            this.loadAds(context, callback, null, adInfo, screenName, screenName)
            return adData
        } ?: run {
            bannerCallback()
            this.loadAds(context, callback, null, adInfo, screenName, screenName)
            return null
        }
    }

    /** The MAX show with a widget layout, as the native load callback names it. */
    fun showNativeAds(
        activity: Context, container: ViewGroup?, adUnitId: String, screen: String, widgetLayout: IkmWidgetAdLayout,
        adsDetail: AdsDetail, adViewListener: AdsCallback, ikmAdViewListener: AdLoadListener
    ): BaseLoadedAdsDto? =
        showAdsWithAdView(activity, container, adUnitId, screen, widgetLayout, adsDetail, adViewListener, ikmAdViewListener)

    /**
     * Follows the same flow as showNativeAds with a square small layout and a ViewAdsLoadListener.
     * No media view is bound, and the binder ids and the placeholder frame id are given as plain
     * numbers.
     */
    fun showCustomNativeAds(
        context: Context,
        container: ViewGroup?,
        screenName: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        adInfo: AdsDetail,
        callback: AdsCallback,
        displayCallback: AdLoadListener
    ): BaseLoadedAdsDto? {
        // displayCallback must be a ViewAdsLoadListener, or this cast throws.
        val loadListener = displayCallback as ViewAdsLoadListener
        val bannerCallback = AdLoadFailNotifier(loadListener)
        val invokeCallback = AdLoadedCallback(loadListener)

        container ?: run {
            bannerCallback()
            return null
        }

        // An empty pool reports failure and starts a load, just as in showNativeAds.
        if (this.getLoadedAds().isEmpty()) {
            bannerCallback()
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX showCustomNativeAds, no ad 1")
            this.loadNativeMaxAd(context, callback, null, adInfo, screenName, "custom_banner_screen")
            return null
        }
        pickLoadedAd()?.let { adData ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.view_max_media_banner_square_small, null, false)
                    as? ViewGroup ?: run {
                bannerCallback()
                return null
            }
            val loadedAd = adData.loadedAd as NativeMaxAdHolder?
            val nativeAdView = loadedAd?.let { holder ->
                MaxNativeAdView(
                    MaxNativeAdViewBinder.Builder(view).setTitleTextViewId(2131361967)
                        .setBodyTextViewId(2131361965)
                        .setIconImageViewId(2131361964)
                        .setCallToActionButtonId(2131361966).build(),
                    context
                ).apply {
                    // Renders into the views that the numeric ids above point to.
                    holder.nativeAdLoader.render(this, holder.adData)
                }
            }
            if (nativeAdView == null) {
                bannerCallback()
                return null
            }
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX showCustomNativeAds,p=${adData.priority}")
            // The ad is attached only if the container has a frame with this numeric id.
            container.findViewById<FrameLayout>(2131362215)?.apply {
                this.removeAllViews()
                this.addView(nativeAdView)
            }
            // Removed from the pool and followed by a refill, as in showNativeAds.
            removeAd(adData)
            invokeCallback()
            this.loadAds(context, callback, null, adInfo, screenName, screenName)
            return adData
        } ?: run {
            bannerCallback()
            this.loadAds(context, callback, null, adInfo, screenName, screenName)
            return null
        }
    }

    /**
     * Delegates straight to loadNativeMaxAd, so every refill made by the show methods also logs
     * START_LOAD and sets the loading flag.
     */
    fun loadAds(
        context: Context,
        callback: AdsCallback,
        displayCallback: AdLoadListener?,
        adInfo: AdsDetail,
        screenName: String,
        trackingScreen: String
    ) {
        loadNativeMaxAd(context, callback, displayCallback, adInfo, screenName, trackingScreen)
    }

    /**
     * Shows a pooled ad inside the caller's own IkmWidgetAdLayout instead of an inflated layout.
     * trackingScreen here, not a fixed name, is passed on to every reload.
     */
    fun showAdsWithAdView(
        context: Context,
        layout: ViewGroup?,
        screenName: String,
        trackingScreen: String,
        adview: IkmWidgetAdLayout,
        adInfo: AdsDetail,
        callback: AdsCallback,
        displayCallback: AdLoadListener
    ): BaseLoadedAdsDto? {
        // displayCallback must be a ViewAdsListener, or this cast throws.
        val adsListener = displayCallback as ViewAdsListener
        val onFailed = LoadFailTrigger(adsListener)
        val onLoaded = AdLoadedCallback2(adsListener)
        // A null layout reports failure without a refill.
        layout ?: run {
            onFailed()
            return null
        }

        // An empty pool reports failure and loads, unlike showNativeAds, which uses the fixed
        // tracking name.
        if (this.getLoadedAds().isEmpty()) {
            onFailed()
            this.loadAds(context, callback, null, adInfo, screenName, trackingScreen)
            return null
        }

        pickLoadedAd()?.let {
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX showAds,p=${it.priority}")
            try {
                // The adview is detached from a previous NativeAdView parent so it can be bound
                // again. Each step is wrapped separately, so a failure in one does not skip the
                // other.
                runCatching {
                    (adview.parent as? NativeAdView)?.run { this.removeView(adview) }
                }
                runCatching {
                    (layout.parent as? IkmWidgetAdView)?.prepareAdView()
                }
                (it.loadedAd as NativeMaxAdHolder?)?.let { dto ->
                    val nativeAdView = bindMaxNativeAdView(context, dto, adview)
                    layout.findViewById<FrameLayout>(R.id.fl_adplaceholder)?.apply {
                        this.removeAllViews()
                        this.addView(nativeAdView)
                    }
                }
                // The ad is removed on both success and exception, so a pooled ad that fails to
                // render is not picked again.
                removeAd(it)
            } catch (e: Exception) {
                removeAd(it)
                onFailed()
                AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX showAds error:${e.message}")
                return null
            }
            // Success is reported before the refill load starts.
            onLoaded()
            this.loadAds(context, callback, null, adInfo, screenName, trackingScreen)
            return it
        } ?: run {
            onFailed()
            this.loadAds(context, callback, null, adInfo, screenName, trackingScreen)
            return null
        }
    }

    /**
     * The ad comes from the pool when isLoadAd is true, and from adWidgetView.adObject when it is
     * false. Unlike the other shows, success here is not followed by a refill load.
     */
    fun showNativeAdsCustomWithAdView(
        context: Context,
        container: ViewGroup?,
        screenName: String,
        adInfo: AdsDetail,
        adview: IkmWidgetAdLayout,
        callback: AdsCallback,
        displayCallback: AdLoadListener,
        adWidgetView: IkmNativeAdView,
        isLoadAd: Boolean
    ): BaseLoadedAdsDto? {
        // displayCallback must be an AdsRequestCallback, or this cast throws.
        val requestCallback = displayCallback as AdsRequestCallback
        val onFailed = AdFailedAction(requestCallback)
        val onLoaded = NotifyLoadedAction(requestCallback)
        container ?: run {
            onFailed()
            return null
        }
        // A null adObject fails even when isLoadAd is true and the pool would be used.
        adWidgetView.adObject ?: run {
            onFailed()
            return null
        }
        // Example: with isLoadAd false and an adObject that is not a BaseLoadedAdsDto, the safe
        // cast yields null and the next check takes over.
        val adData = if (isLoadAd) {
            pickLoadedAd()
        } else {
            adWidgetView.adObject as? BaseLoadedAdsDto
        }
        // With no ad, a load starts before failure is reported.
        adData ?: run {
            this.loadAds(context, callback, null, adInfo, screenName, screenName)
            onFailed()
            return null
        }
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX showNativeAdsCustomWithAdView,p=${adData.priority}")
        try {
            runCatching {
                (adview.parent as? NativeAdView)?.run { this.removeView(adview) }
            }
            runCatching {
                (container.parent as? IkmWidgetAdView)?.prepareAdView()
            }
            // A null holder skips binding, but the ad is still removed and success is still
            // reported.
            val loadedAdData = adData.loadedAd as NativeMaxAdHolder?
            if (loadedAdData != null) {
                val nativeAdView = bindMaxNativeAdView(context, loadedAdData, adview)
                container.findViewById<FrameLayout>(R.id.fl_adplaceholder)?.apply {
                    this.removeAllViews()
                    this.addView(nativeAdView)
                }
            }
            removeAd(adData)
        } catch (e: Exception) {
            removeAd(adData)
            onFailed()
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX showNativeAdsCustomWithAdView error:${e.message}")
            return null
        }
        onLoaded()
        return adData
    }

    /**
     * Wires the loader the same way as loadNativeMaxAd through the aliased callback classes, but
     * it logs no START_LOAD event and does not set the loading flag. Revenue goes through
     * trackAdRevenue.
     */
    fun loadNativeAd(
        context: Context,
        screenName: String,
        adInfo: AdsDetail,
        callback: AdsCallback?,
        displayCallback: AdLoadListener?
    ) {
        val nativeAdLoader = MaxNativeAdLoader(adInfo.idAds, context)
        nativeAdLoader.setRevenueListener { trackAdRevenue(adInfo, it) }
        val checkDuration = System.currentTimeMillis()
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX  start load")

        val adHolder = Ref.ObjectRef<BaseLoadedAdsDto?>()
        val loadedHandler = Ref.ObjectRef<((MaxAd) -> Unit)?>()
        // Same classes as in loadNativeMaxAd under their import aliases. The shared Ref cells play
        // the same role.
        loadedHandler.element = NativeAdLoadedHandler(
            adHolder, adInfo, nativeAdLoader, displayCallback, checkDuration, this
        )
        val errorHandler = NativeAdLoadListener(
            loadedHandler,
            callback,
            adHolder,
            displayCallback,
            nativeAdLoader,
            checkDuration,
            adInfo
        )

        nativeAdLoader.setNativeAdListener(
            errorHandler
        )
        // Asynchronous, so the pool changes only when the listener receives the result.
        nativeAdLoader.loadAd()
    }

    // The names NativeAdsController and its load callbacks call the shows above by.
    fun showNativeAd(
        context: Context, container: ViewGroup?, screenName: String, trackingScreen: String, layoutType: AdsLayoutType,
        adInfo: AdsDetail, callback: AdsCallback, displayCallback: AdLoadListener
    ) = showNativeAds(context, container, screenName, trackingScreen, layoutType, adInfo, callback, displayCallback)

    /**
     * Another name for showCustomNativeAds with the same arguments.
     */
    fun showNativeBannerAd(
        context: Context, container: ViewGroup?, screenName: String, trackingScreen: String, layoutType: AdsLayoutType,
        adInfo: AdsDetail, callback: AdsCallback, displayCallback: AdLoadListener
    ) = showCustomNativeAds(context, container, screenName, trackingScreen, layoutType, adInfo, callback, displayCallback)

    /**
     * Another name for showAdsWithAdView.
     */
    fun showCustomLayoutAd(
        context: Context, layout: ViewGroup?, screenName: String, trackingScreen: String, adview: IkmWidgetAdLayout,
        adInfo: AdsDetail, callback: AdsCallback, displayCallback: AdLoadListener
    ) = showAdsWithAdView(context, layout, screenName, trackingScreen, adview, adInfo, callback, displayCallback)

    companion object {
        @JvmStatic
        fun triggerButtonClick(thisApply: Button, view: View?) {
            // Fires the listener set on the given button, which is how the layout's own
            // call-to-action view reaches the hidden button.
            thisApply.callOnClick()
        }

        @JvmStatic
        fun trackCustomAdRevenue(adInfo: AdsDetail, it: MaxAd) {
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
            adjustAdRevenue.setRevenue(it.revenue, "USD")
            adjustAdRevenue.setAdRevenueNetwork(it.networkName)
            adjustAdRevenue.setAdRevenueUnit(it.adUnitId)
            adjustAdRevenue.setAdRevenuePlacement(it.placement)
            Adjust.trackAdRevenue(adjustAdRevenue)
            AnalyticsTracker.logMaxRevenue(
                it.adUnitId,
                it.format.label,
                it.networkName,
                it.revenue
            )
            AnalyticsTracker.logAdRevenue(
                AdsPlatformName.AD_MAX,
                it.revenue,
                adInfo.idAds,
                it.networkName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )
        }

        @JvmStatic
        fun trackAdRevenue(adInfo: AdsDetail, ad: MaxAd) {
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
            adjustAdRevenue.setRevenue(ad.revenue, "USD")
            adjustAdRevenue.setAdRevenueNetwork(ad.networkName)
            adjustAdRevenue.setAdRevenueUnit(ad.adUnitId)
            adjustAdRevenue.setAdRevenuePlacement(ad.placement)
            Adjust.trackAdRevenue(adjustAdRevenue)
            AnalyticsTracker.logMaxRevenue(
                ad.adUnitId,
                ad.format.label,
                ad.networkName,
                ad.revenue
            )
            AnalyticsTracker.logAdRevenue(
                AdsPlatformName.AD_MAX,
                ad.revenue,
                adInfo.idAds,
                ad.networkName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )
        }

        // Builds a MaxNativeAdView over the caller's layout, mapping each of its views by id, and
        // renders the holder's ad into it through the holder's own loader.
        @JvmStatic
        fun bindMaxNativeAdView(
            context: Context,
            dto: NativeMaxAdHolder,
            adview: IkmWidgetAdLayout
        ): MaxNativeAdView {
            // A Button call-to-action is bound directly, since it is already a TextView. Any other
            // view, or none, gets a hidden button.
            val txtCallToAction: TextView? = if (adview.callToActionView is Button) {
                adview.callToActionView
            } else {
                // Hidden button bound by MAX; clicks on the layout's own call-to-action view are forwarded to it
                Button(context).apply {
                    id = R.id.bt_call_to_action_max
                    // With no callToActionView, no click forwarding is set, but the hidden button
                    // is still added and bound.
                    adview.callToActionView?.setOnClickListener {
                        triggerButtonClick(this@apply, it)
                    }
                    addTextChangedListener(CallToActionTextWatcher(adview))
                    visibility = View.INVISIBLE

                    // Any earlier hidden button with the same id is removed first, so binding the
                    // same layout again leaves a single hidden button.
                    adview.findViewById<View>(R.id.bt_call_to_action_max)?.let { old ->
                        (old.parent as? ViewGroup)?.removeView(old)
                    }
                    // The 1×1 size and INVISIBLE state keep the button in the hierarchy for
                    // binding without showing it.
                    adview.addView(this@apply, ViewGroup.LayoutParams(1, 1))
                }
            }
            // A missing title, body, icon or media view is passed as id 0.
            val adViewBinder = MaxNativeAdViewBinder.Builder(adview)
                .setTitleTextViewId(adview.titleView?.id ?: 0)
                .setBodyTextViewId(adview.bodyView?.id ?: 0)
                .setIconImageViewId(adview.iconView?.id ?: 0)
                .setMediaContentViewGroupId(adview.mediaView?.id ?: 0)
                .setCallToActionButtonId(
                    txtCallToAction?.id ?: 0
                ).build()
            return MaxNativeAdView(adViewBinder, context).also {
                // The ad is rendered before the view is returned, so callers attach an
                // already-filled view.
                dto.nativeAdLoader.render(it, dto.adData)
            }
        }

        @JvmStatic
        fun setAdScreen(screenName: String) {

        }
    }
}
