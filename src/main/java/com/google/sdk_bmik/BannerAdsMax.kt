/*
 * Shows and preloads AppLovin MAX banners using the inherited loadedAds pool. showBanner drops
 * entries that are not loaded and sorts the pool. It takes the first ready banner with no parent
 * view and places it in the container, then reports success. It trims the pool down to the next
 * candidates and always starts another load except when the container is null. loadBanner builds a
 * MaxAdView, sizes it and wires up its listeners. The listeners share a failure-callback cell, and
 * then the load starts. Paid events go through the companion trackAdRevenue to Adjust and to the
 * analytics helpers.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AnalyticsTracker.logMaxRevenue as logRevenue
import com.google.sdk_bmik.AnalyticsTracker.trackAdRevenue as trackRevenue

class BannerAdsMax : BaseBannerAds() {

    override fun showBanner(
        activity: Context,
        containerView: ViewGroup?,
        screen: String,
        trackingScreen: String,
        startTime: Long,
        adsDetail: AdsDetail,
        adsListener: AdsEventListener,
        mAdsListener: AdLoadListener
    ) {
        // mAdsListener must be a ForwardingAdsListener2, or this cast throws ClassCastException.
        val fl = mAdsListener as ForwardingAdsListener2
        // Both wrappers hold the same listener. Each call of showBanner invokes exactly one of
        // them: failLoad on the three early returns, loadSuccess after a banner is attached.
        val failLoad = FailedLoadNotifier(fl)
        val loadSuccess = LoadedCallbackInvoker(fl)
        // With no container the method returns without starting a new load, unlike the other two
        // failure paths.
        if (containerView == null) {
            failLoad()
            return
        }
        if (loadedAds.isEmpty()) {
            failLoad()
            loadBanner(activity, null, null, adsDetail, screen, trackingScreen)
            return
        }

        // Drops pool entries that are not loaded before any choice is made.
        loadedAds.removeAll(loadedAds.filter { !it.isLoaded }.toSet())
        // The sort is skipped for a single entry. runCatching swallows any exception the
        // comparator throws and leaves the order as it was.
        runCatching {
            if (loadedAds.size > 1) {
                loadedAds.sortWith(BaseLoadedAdsComparator())
            }
        }

        val needLoad = loadedAds.firstOrNull {
            // Only views without a parent qualify, because Android throws IllegalStateException
            // when addView gets a view that already has a parent.
            it.isLoaded && it.loadedAd != null && (it.loadedAd as MaxAdView?)?.parent == null
        }

        if (needLoad == null) {
            failLoad()
            loadBanner(activity, null, null, adsDetail, screen, trackingScreen)
            return
        }


        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMax showAds,p=${needLoad.priority}")

        // The container is cleared so the new banner is its only child.
        containerView.removeAllViews()
        containerView.addView(needLoad.loadedAd as View)


        // The shown entry leaves the pool before success is reported, so the next search cannot
        // pick it again.
        removeLoadedAd(needLoad)
        loadSuccess()

        val nextChecker = loadedAds.firstOrNull {
            it.isLoaded && it.loadedAd != null && (it.loadedAd as MaxAdView?)?.parent == null
        }

        if (nextChecker != null) {

            // Ready, unattached ads with at least the next ad's priority are kept for the next show
            val listNextCheck =
                loadedAds.filter { it.isLoaded && it.loadedAd != null && it.priority >= nextChecker.priority && (it.loadedAd as MaxAdView?)?.parent == null }

            // Example: the pool after removal is [p3, p5, p2] and nextChecker is p3. listNextCheck
            // then holds p3 and p5, and p2 is left behind.
            loadedAds.removeAll(listNextCheck.toSet())

            if (loadedAds.isNotEmpty()) {
                val maxPriority = loadedAds.maxOfOrNull { it.priority } ?: 0
                val listNextClone =
                    loadedAds.filter { it.isLoaded && it.loadedAd != null && it.priority >= maxPriority && (it.loadedAd as MaxAdView?)?.parent == null }
                loadedAds.addAll(listNextClone)
            }

            // After the clear the pool holds exactly listNextCheck.
            loadedAds.clear()
            loadedAds.addAll(listNextCheck)
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMax showAds,store p=${nextChecker.priority},same=${listNextCheck.size}, currentSize=${loadedAds.size}")
        } else {
            loadedAds.clear()
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMax showAds,no ads to next show")
        }

        // A fresh load starts after every successful show, to refill the pool.
        loadBanner(activity, null, null, adsDetail, screen, trackingScreen)
    }


    override fun loadBanner(
        activity: Context,
        adsListener: AdsEventListener?,
        mAdsListener: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String
    ) {
        // The loading flag is raised before the request.
        setAdsLoading(true)

        val adView = MaxAdView(adsDetail.idAds, activity)
        // The height is 90dp on tablets and 50dp elsewhere, converted to pixels. For example, 50dp
        // at density 2.0 is 100px.
        val heightPx = AppLovinSdkUtils.dpToPx(activity, if (AppLovinSdkUtils.isTablet(activity)) 90 else 50)

        val pl = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, heightPx
        )
        adView.layoutParams = pl
        adView.gravity = Gravity.CENTER
        adView.setExtraParameter("adaptive_banner", "true")

        // Every paid event from this view is reported through the companion trackAdRevenue along
        // with this adsDetail.
        adView.setRevenueListener { trackAdRevenue(adsDetail, it) }

        // The entry starts with isLoaded set to false and holds the view. The load action and the
        // listener share this instance.
        val baseLoadedAdsDto = BaseLoadedAdsDto(adsDetail.idAds, false, adView)
        val start = System.currentTimeMillis()
        // The cell starts empty and is filled before the listener that reads it is attached.
        val failCallback: Ref.ObjectRef<(() -> Unit)?> = Ref.ObjectRef()
        // showBanner calls this with both listeners null, and nullable casts of null succeed.
        val loadListener = mAdsListener as BannerAdLoadListener?
        failCallback.element = BannerLoadedAction(
            baseLoadedAdsDto,
            loadListener,
            start,
            adsDetail,
            this,
            adView
        )
        adView.setListener(
            BannerMaxAdListener(
                failCallback,
                adsListener as ForwardingAdsCallback?,
                adView, baseLoadedAdsDto,
                loadListener,
                start,
                adsDetail
            )
        )
        adView.loadAd()
    }

    companion object {
        @JvmField
        var instance: BannerAdsMax? = null

        fun getInstance(): BannerAdsMax = instance ?: BannerAdsMax().also { instance = it }

        /**
         * The same revenue is reported twice. Adjust gets it in USD under the source
         * "applovin_max_sdk". Then logRevenue and trackRevenue receive it.
         */
        fun trackAdRevenue(adsDetail: AdsDetail, valuation: MaxAd) {
            val value = AdjustAdRevenue("applovin_max_sdk")
            value.setRevenue(valuation.revenue, "USD")
            value.setAdRevenueNetwork(valuation.networkName)
            value.setAdRevenueUnit(valuation.adUnitId)
            value.setAdRevenuePlacement(valuation.placement)
            Adjust.trackAdRevenue(value)

            val adPlatformName = AdsPlatformName.AD_MAX
            val revenue = valuation.revenue
            val placementId = adsDetail.idAds
            // A null network name becomes "unknown" only for trackRevenue. logRevenue gets the raw
            // value, which may be null.
            val networkName = valuation.networkName ?: "unknown"
            val formatName = AdsPlatformFormatName.BANNER
            val placementName = "Banner"

            val clientId = valuation.adUnitId
            val adFormat = valuation.format.label
            val network = valuation.networkName
            logRevenue(clientId, adFormat, network, valuation.revenue)

            trackRevenue(
                adPlatformName,
                revenue,
                placementId,
                networkName,
                formatName,
                placementName
            )
        }
    }
}
