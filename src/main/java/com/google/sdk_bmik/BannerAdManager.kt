/*
 * Loads AdMob banner views into pools of ready ads, places them into host layouts or into one
 * reused popup, and reports each paid impression to the analytics tracker and to Adjust. The show
 * paths drop unloaded entries, sort the pool, take the first ad whose view has no parent, attach
 * it, remove it from the pool and start another load so the pool refills for the next call. Loads
 * either send one request per call, try floors one after another through an iterator handed along
 * a chain of listeners, or start every floor at once with one IntRef shared by all their
 * callbacks. Bid and mediation requests are handed to SdkApplication.instanceHolder with loader
 * objects built here. The collapsible path posts reloadCollapseAd after the inline banner is
 * attached, and it shares the popupWindow field, the collapse-showing flag and an IntRef reload
 * budget with showCustomCollapseAd.
 */
package com.google.sdk_bmik

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.sdk_bmik.AnalyticsTracker
import ads.core.SdkApplication
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLoadedRetryListener as CollapseAdReloadListener
import com.google.sdk_bmik.AdMobFloorListener as BannerAdMobFloorListener
import com.google.sdk_bmik.BannerFloorLoadCallback3 as ParallelAdLoadedCheck
import com.google.sdk_bmik.LoadedAdsChecker as ParallelLoadFailCallback
import com.google.sdk_bmik.FloorBannerAdListener as ParallelBannerAdListener
import com.google.sdk_bmik.CollapseAdsLoader as BannerBidCollapseLoader
import com.google.sdk_bmik.BannerAdLoadedAction as BannerLoadedHandler
import com.google.sdk_bmik.AdFailedCallback as BannerFailedHandler
import com.google.sdk_bmik.BannerFloorLoadCallback2 as BannerBidAdsLoader
import com.google.sdk_bmik.BannerLoadedTask as SingleBannerLoadedHandler
import com.google.sdk_bmik.AdFailedToLoadAction as SingleBannerFailedHandler
import com.google.sdk_bmik.AdsFloorDetailPriorityComparator as VideoProtocol
import com.google.sdk_bmik.NextAdsLoadListener as CollapseNextListener
import com.google.sdk_bmik.AdMobFloorLoadedAction as CollapseAdLoadedTask
import com.google.sdk_bmik.AdFailedCallbackInvoker as CollapseFailedNotifier
import com.google.sdk_bmik.BannerAdMobListener2 as CollapseFloorAdListener
import com.google.sdk_bmik.BannerAdMobLoadedCallback as SizedBannerLoadedHandler
import com.google.sdk_bmik.LoadFailNotifier as SizedBannerFailedHandler

/**
 * Implements the BaseBannerAds hooks by forwarding to the public methods below; the pools
 * (loadedAds, bannerAds, collapseLoadedAds) and the loading flags it reads are not declared in
 * this class.
 */
class BannerAdManager : BaseBannerAds() {
    /**
     * Ready means at least one bannerAds entry is marked loaded and holds a non-null ad; see
     * hasLoadedAds.
     */
    override fun isBannerReady() = hasLoadedAds()
    override fun showBanner(activity: Context, container: ViewGroup?, screen: String, trackingScreen: String, adsDisplayTimeOut: Long, adsDetail: AdsDetail, adsListener: AdsEventListener, mAdsListener: AdLoadListener) = showBannerAds(activity, container, screen, trackingScreen, adsDisplayTimeOut, adsDetail, adsListener, mAdsListener)
    /**
     * A null adsListener makes this return without any request, because loadBannerAds needs a
     * non-null event listener.
     */
    override fun loadBanner(activity: Context, adsListener: AdsEventListener?, mAdsListener: AdLoadListener?, adsDetail: AdsDetail, screen: String, trackingScreen: String) { loadBannerAds(activity, adsListener ?: return, mAdsListener, adsDetail, screen, trackingScreen) }
    /**
     * Forwards the event listener as showCollapseAds' positionDes and the load listener as its
     * callback, so show outcomes go to mAdsListener and later loads report to callback.
     */
    override fun showCollapsibleBanner(activity: Context, viewContain: ViewGroup, callback: AdsEventListener, mAdsListener: AdLoadListener, adsDetail: AdsDetail, screen: String, trackingScreen: String) = showCollapseAds(activity, viewContain, callback, mAdsListener, adsDetail, screen, trackingScreen)
    /**
     * Fills the collapse pool through a bid load; nothing happens while collapseLoading is set.
     */
    fun preloadCollapsibleBanner(context: Context, adsDetail: AdsDetail, adsEventListener: AdsEventListener, bidCallback: AdsBidCallback?) = loadBannerBid(context, adsDetail, adsEventListener, bidCallback)

    /**
     * One popup reused across collapsible shows: created by the first showCustomCollapseAd that
     * gets past its checks, then reused with its inflated content view; closed by the close/down
     * buttons, by the container leaving its window, or by the next show.
     */
    var popupWindow: PopupWindow? = null

    /**
     * Puts an inline banner into container, then posts a popup show for the collapsible ad, and
     * always ends a successful show by starting a refill load. The screen argument becomes the
     * load's screen name and the tracking name is fixed to "custom_banner_screen".
     */
    fun showCollapseAds(
        context: Context,
        container: ViewGroup?,
        positionDes: AdsShowListener2,
        callback: AdsLoadEventListener,
        detail: AdsDetail,
        screen: String,
        source: String
    ) {

        // Both results go to callback; exactly one of them is invoked on every path through this
        // method.
        val onFailedToLoad = FailedCallbackInvoker(callback)
        val onAdLoaded = BannerLoadedCallback(callback)

        // A missing container fails at once and, unlike the empty-pool case, starts no refill
        // load.
        if (container == null) {
            onFailedToLoad.invoke()
            return
        }

        // Empty pool: report failure now and start a load so a later call can find an ad.
        if (loadedAds.isEmpty()) {
            onFailedToLoad.invoke()
            loadBannerAds(context, positionDes, null, detail, screen, "custom_banner_screen")
            return
        }
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob showCollapseAds getAdSize :" + loadedAds.size)
        // Xóa tất cả quảng cáo chưa được tải thành công (isLoaded = false)
        loadedAds.removeAll(loadedAds.filterNot { it.isLoaded }.toSet())
        // Any exception thrown while sorting is swallowed and the pool keeps its current order.
        runCatching {
            // Lists of zero or one entry are left as they are.
            if (loadedAds.size > 1) {
                loadedAds.sortWith(CollapseAdsComparator())
            }
        }
        // Ưu tiên quảng cáo có độ ưu tiên cao,
        // nếu không có, sử dụng bất kỳ quảng cáo nào còn lại.
        val adLoaded = loadedAds.firstOrNull {
            // Entries must hold AdView instances, or this cast throws. Requiring a null parent
            // keeps addView below from throwing, since a view already inside another layout cannot
            // be added again. Ads with adsTarget "high" win over the sort order.
            it.isLoaded && it.loadedAd != null && (it.loadedAd as AdView).parent == null
                    && it.adsTarget == "high"
        } ?: loadedAds.firstOrNull {
            // Fallback: the first attachable ad in sorted order, whatever its target.
            it.isLoaded && it.loadedAd != null && (it.loadedAd as AdView).parent == null
        }

        // Every loaded ad is already attached somewhere, so this is treated like an empty pool.
        if (adLoaded == null) {
            onFailedToLoad.invoke()
            loadBannerAds(context, positionDes, null, detail, screen, "custom_banner_screen")
            return
        }

        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob showCollapseAds,p=" + adLoaded.priority)
        // Hiển thị quảng cáo
        container.removeAllViews()
        // removeAllViews first, so the container holds only this banner.
        container.addView(adLoaded.loadedAd as View)

        // Số lần còn được tải lại quảng cáo collapse, dùng chung giữa các callback
        val countReLoad = Ref.IntRef()
        // A null collapseCount becomes 0, which turns the reload budget off rather than making it
        // empty; see isRefresh.
        countReLoad.element = detail.collapseCount ?: 0
        // Example: collapseCount 2 gives isRefresh true, so reloadCollapseAd shows the popup on
        // two calls (2→1, 1→0) and ignores later ones. collapseCount 0 or null gives isRefresh
        // false, and every call shows it.
        val isRefresh = countReLoad.element > 0
        // Posting defers the popup until the container's message queue runs it, after this method
        // has attached the inline banner and returned.
        container.post {
            reloadCollapseAd(this, isRefresh, countReLoad, context, detail, positionDes, container)
        }

        // The listener gets the same IntRef as the posted call, so whatever it triggers draws on
        // the same reload budget.
        adLoaded.listener =
            CollapseAdReloadListener(this, isRefresh, countReLoad, context, detail, positionDes, container)
        // Gỡ bỏ quảng cáo đã hiển thị khỏi danh sách quảng cáo đã tải
        removeLoadedAd(adLoaded)
        // Success is reported only after the ad has left the pool, so a callback that shows again
        // cannot pick the same ad.
        onAdLoaded.invoke()
        // Load trước danh sách quảng cáo cho lần hiển thị tiếp theo
        loadBannerAds(context, positionDes, null, detail, screen, "custom_banner_screen")
    }

    /**
     * Shows the best collapse ad in popupWindow, anchored to container at its top or bottom edge
     * according to detail.adsPosition, and refills the collapse pool when it runs dry. The
     * collapse-showing flag keeps concurrent calls out: it is cleared on the no-ad and exception
     * paths, and this method leaves it set after a successful show.
     */
    fun showCustomCollapseAd(
        context: Context,
        detail: AdsDetail,
        callback: AdsEventListener,
        container: ViewGroup
    ) {
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob showCustomCollapseAd start")

        // Returns without a callback while another show holds the flag.
        if (isCollapseAdsShowing()) {
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob showCustomCollapseAd fast")
            return
        }

        // Set before any check, so every early exit below must clear it again.
        setCollapseAdsShowing(true)

        // No collapse ads: release the flag and start a bid load; callback gets no failure call
        // here.
        if (collapseLoadedAds.isEmpty()) {
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob showCustomCollapseAd no Ad")
            setCollapseAdsShowing(false)
            loadBannerBid(context, detail, callback, null)
            return
        }

        // Xóa tất cả quảng cáo chưa được tải thành công (isLoaded = false)
        // hoặc đã được gắn vào một view khác
        collapseLoadedAds.removeAll(collapseLoadedAds.filter {
            // The null-safe cast lets entries without a view pass; only unloaded or already
            // attached entries are removed.
            !it.isLoaded || (it.loadedAd as AdView?)?.parent != null
        }.toSet())

        // Sort failures are swallowed and the earlier order kept.
        runCatching {
            if (collapseLoadedAds.size > 1) {
                collapseLoadedAds.sortWith(CollapseLoadedComparator())
            }
        }

        // After the cleanup above, only entries whose loadedAd is null can still fail this test.
        val collapseAdResult = collapseLoadedAds.firstOrNull {
            it.isLoaded && it.loadedAd != null && (it.loadedAd as AdView).parent == null
        }

        // Same recovery as the empty pool: release the flag and request bids.
        if (collapseAdResult == null) {
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob showCustomCollapseAd no Ad 2")
            setCollapseAdsShowing(false)
            loadBannerBid(context, detail, callback, null)
            return
        }

        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob showCustomCollapseAd,p=" + collapseAdResult.priority)

        // Dismissing a popup that is showing fires the dismiss listener. That listener was set by
        // the previous show, so it destroys the ad shown then, not collapseAdResult from this call.
        popupWindow?.dismiss()

        // Holds the newly inflated layout on the first show, or the popup's existing content on
        // later shows.
        var contentView: View? = null

        // The popup is created once; later shows reuse it and its inflated layout.
        if (popupWindow == null) {

            // If the service is not a LayoutInflater, contentView stays null, the popup is built
            // without content and the ad is never placed in it.
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
            // Inflated with no parent, so the layout is not attached anywhere until the popup
            // shows it.
            contentView = layoutInflater?.inflate(R.layout.custom_banner_collapse, null)
            val collapseWidth = ViewGroup.LayoutParams.MATCH_PARENT
            val collapseHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            // A non-focusable popup does not take input focus from the window beneath it.
            val focusable = false

            popupWindow = PopupWindow(
                contentView,
                collapseWidth,
                collapseHeight,
                focusable
            )
        } else {
            // Reuse: the close and down buttons and the ad container come from the first
            // inflation.
            contentView = popupWindow?.contentView
        }

        // Set on every show, so a dismiss destroys the ad this popup now holds.
        popupWindow?.setOnDismissListener {
            // Captures this call's ad, so the next dismiss destroys exactly the ad now in the
            // popup.
            destroyAd(collapseAdResult)
        }

        // An exception anywhere below only clears the flag. The ad is removed from the pool as the
        // last step, so an ad that was never placed stays there.
        try {
            val location = IntArray(2)
            // location[1] is the container's top edge in screen pixels.
            container.getLocationOnScreen(location)

            // Top: with Gravity.TOP the y offset is measured from the screen top, so the popup
            // starts at the container's top edge.
            val yPosition = if (detail.adsPosition == "top") {
                location[1]
            } else {
                // Bottom: with Gravity.BOTTOM the offset is measured up from the screen bottom.
                // Example: heightPixels 2000 and container top at 1850 give 150, so the popup's
                // bottom edge sits at y=1850, on the container's top edge.
                var matricWidth = DisplayMetrics()

                // When display is null the metrics are not filled: on API R and above the system
                // metrics are used as they are; below R heightPixels stays 0 and the offset
                // becomes -location[1].
                val display = AdsController.getDisplay(context)

                // From API R the system resources' metrics are used, and the display is read only
                // when their density is still 0.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    matricWidth = Resources.getSystem().displayMetrics

                    // If displayMetrics is not ready, fallback to the display object
                    if (matricWidth.density == 0f) {
                        display?.getMetrics(matricWidth)
                    }
                } else {
                    display?.getMetrics(matricWidth)
                }
                matricWidth.heightPixels - location[1]
            }

            // Xác định vị trí hiển thị popup (top hoặc bottom)
            val gravity = if (detail.adsPosition == "top") {
                Gravity.TOP
            } else {
                Gravity.BOTTOM
            }

            // Hiển thị popup với gravity đã xác định
            popupWindow?.showAtLocation(container, gravity, 0, yPosition)

            // Detached container: the popup is dismissed right away, which runs the dismiss
            // listener set above and destroys collapseAdResult; the steps below still run.
            if (!container.isAttachedToWindow) {
                runCatching {
                    popupWindow?.dismiss()
                }
            } else {
                // Attached container: dismiss the popup when the container leaves its window, so
                // it does not outlive the screen it was anchored to.
                container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {

                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        popupWindow?.dismiss()
                        // Unregistered after the first detach, so this listener fires only once.
                        v.removeOnAttachStateChangeListener(this)
                    }
                })
            }

            // Skipped when contentView is null, in which case the ad is not shown but still leaves
            // the pool below.
            contentView?.run {
                // Hiển thị ads lên popup (tái sử dụng ads đã tải sẵn)
                findViewById<FrameLayout?>(R.id.containerCollapse)?.run {
                    // Clears the view of the previous show, which the dismiss above has already
                    // destroyed.
                    removeAllViews()
                    // Safe to add because the selection required a null parent.
                    addView(collapseAdResult.loadedAd as View)
                }

                // Top popups show ivClose and bottom popups show ivDown; both only dismiss the
                // popup, which destroys the ad through the dismiss listener.
                if (detail.adsPosition == "top") {
                    findViewById<ImageView?>(R.id.ivClose)?.apply {
                        setOnClickListener {
                            dismissCustomPopup(this@BannerAdManager, it)
                        }
                        visibility = View.VISIBLE
                    }
                } else {
                    findViewById<ImageView?>(R.id.ivDown)?.apply {
                        setOnClickListener {
                            dismissPopup(this@BannerAdManager, it)
                        }
                        visibility = View.VISIBLE
                    }
                }
            }
            // Gỡ bỏ quảng cáo đã hiển thị khỏi danh sách quảng cáo đã tải
            removeCollapseLoadedAd(collapseAdResult)
            // Refills only once the pool is empty, not after every show.
            if (collapseLoadedAds.isEmpty()) {
                loadBannerBid(context, detail, callback, null)
            }
        } catch (e: Exception) {
            // The flag is cleared so a later call can try again.
            setCollapseAdsShowing(false)
            AppLogger.logErrorIfEnabled("BaseBannerAds BannerAdsMob showCustomCollapseAd error:" + e.message)
        }
    }

    /**
     * Wraps mAdsListener in a BannerAdsReloadListener that carries throwMinute, the layout and the
     * same detail, then shows through showAdsWithReload. modelName is used as the screen name for
     * both the wrapper and the show.
     */
    fun showBannerAds(
        context: Context,
        viewLayout: ViewGroup?,
        modelName: String,
        screenNameShow: String,
        throwMinute: Long,
        adsDetail: AdsDetail,
        listener: AdsEventListener,
        mAdsListener: AdLoadListener
    ) {
        showAdsWithReload(
            context,
            viewLayout,
            modelName,
            adsDetail,
            listener,
            BannerAdsReloadListener(
                mAdsListener,
                throwMinute,
                viewLayout,
                context,
                modelName,
                this,
                adsDetail,
                listener
            )
        )

    }

    /**
     * Same pick-and-refill as showCollapseAds without the popup step: it attaches one loaded,
     * parentless ad (preferring adsTarget "high"), removes it from the pool, reports success and
     * starts a load for the next show.
     */
    fun showAdsWithReload(
        activity: Context,
        viewLayout: ViewGroup?,
        screenNameShow: String,
        adsDetail: AdsDetail,
        listener: AdsEventListener,
        mAdsListener: AdLoadListener
    ) {
        // Results go to mAdsListener, which showBannerAds passes in as a BannerAdsReloadListener.
        val onFailed = AdFailedLoadAction(mAdsListener)
        val onLoaded = AdLoadedNotifyAction(mAdsListener)
        // A missing layout fails without starting any load.
        if (viewLayout == null) {
            onFailed.invoke()
            return
        }

        // Empty pool: fail now and start a refill load, passing no load callback.
        if (loadedAds.isEmpty()) {
            onFailed.invoke()
            loadBannerAds(
                activity,
                listener,
                null,
                adsDetail,
                screenNameShow,
                "custom_banner_screen"
            )
            return
        }
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob getAdSize :" + loadedAds.size)
        // Entries still loading are dropped before selection.
        loadedAds.removeAll(loadedAds.filterNot { it.isLoaded }.toSet())
        // Sort errors are swallowed; with one entry or none no sort runs.
        runCatching { if (loadedAds.size > 1) loadedAds.sortWith(CollapseFloorComparator()) }

        // Two passes over the same filter: first an attachable "high" ad, otherwise the first
        // attachable ad in sorted order.
        val loadedAdExt = loadedAds
            .filter { it.isLoaded && it.loadedAd != null && (it.loadedAd as AdView).parent == null }
            .firstOrNull { it.adsTarget == "high" }
            ?: loadedAds
                .filter { it.isLoaded && it.loadedAd != null && (it.loadedAd as AdView).parent == null }
                .firstOrNull()

        // No attachable ad: fail and refill.
        if (loadedAdExt == null) {
            onFailed.invoke()
            loadBannerAds(
                activity,
                listener,
                null,
                adsDetail,
                screenNameShow,
                "custom_banner_screen"
            )
            return
        }

        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob showAdsWithReload,p=" + loadedAdExt.priority)
        viewLayout.removeAllViews()
        viewLayout.addView(loadedAdExt.loadedAd as View)
        // Removed only after it is attached, then success is reported and a refill starts.
        removeLoadedAd(loadedAdExt)
        onLoaded.invoke()
        loadBannerAds(
            activity,
            listener,
            null,
            adsDetail,
            screenNameShow,
            "custom_banner_screen"
        )
    }

    /**
     * Loads at most one floor per call. nextListener receives the same iterator, so a later call
     * resumes with the following floor. When the iterator is exhausted the chain ends by reporting
     * failure to listener.
     */
    fun loadNextSequentAd(
        iterator: Iterator<AdsFloorDetail>,
        context: Context,
        id: String,
        placementId: String,
        listener: AdLoadListener?,
        adsEventListener: AdsEventListener?
    ) {
        if (iterator.hasNext()) {
            val itemAds = iterator.next()
            val nextListener =
                FallbackLoadListener(this, iterator, context, id, placementId, listener, adsEventListener)
            // A floor whose priority is already present sends no request and calls
            // nextListener.onAdLoaded(false) straight away.
            if (hasDuplicatePriority(itemAds.priority)) {
                nextListener.onAdLoaded(false)
                return
            }
            // Taken before the request and handed to both callbacks and the ad listener.
            val startLoad = System.currentTimeMillis()
            val adView = AdView(context)
            // Adaptive size computed from context for each floor.
            adView.adSize = getAdaptiveBannerSize(context)
            adView.adUnitId = itemAds.idAds
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            // Paid events from this view are reported under the floor's idAds.
            trackAdRevenue(adView, itemAds.idAds)
            // Các tham chiếu dùng chung giữa callback tải thành công và thất bại
            val timeoutJob = Ref.ObjectRef<BaseLoadedAdsDto?>()
            // Callbacks are boxed so the ad listener calls whatever the box holds when the SDK
            // reports.
            val onAdLoaded = Ref.ObjectRef<(() -> Unit)?>()
            onAdLoaded.element = BannerAdLoadedTask(this, itemAds, adView, nextListener, startLoad, timeoutJob)
            val onAdFailed = Ref.ObjectRef<(() -> Unit)?>()
            onAdFailed.element = FailedLoadNotifierAlt(nextListener)
            adView.adListener = BannerAdMobFloorListener(
                onAdLoaded, timeoutJob, itemAds,
                onAdFailed, startLoad, adsEventListener
            )

        } else {
            // listener is the FallbackAdsLoadListener built by fetchAdsSequent, so the final
            // failure passes through that wrapper.
            listener?.onAdFailedToLoad(false)
        }
    }

    /**
     * Sets the loading flag, orders the floors with AdsFloorDetailPriorityReverse and starts the
     * chain in loadNextSequentAd with listener wrapped for the final result.
     */
    fun fetchAdsSequent(
        context: Context,
        id: String,
        adsReviews: AdsEventListener?,
        itemAdList: ArrayList<AdsFloorDetail>,
        placementId: String,
        listener: AdLoadListener?
    ) {
        try {
            setAdsLoading(true)
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob fetAdsSequent: start load ads $id")
            // sortedWith returns a new list; itemAdList keeps its order.
            val sortList = itemAdList.sortedWith(AdsFloorDetailPriorityReverse())
            val iterator = sortList.iterator()
            // This wrapper receives the chain's final outcome instead of the caller's listener.
            val nextListener = FallbackAdsLoadListener(listener, this)

            loadNextSequentAd(iterator, context, id, placementId, nextListener, adsReviews)

        } catch (e: Exception) {
            // Only exceptions raised while starting the chain land here; failures reported later
            // by the ad listeners do not.
            setAdsLoading(false)
            listener?.let(AdsCallbackInvoker::handleFailed)
            e.printStackTrace()
        }
    }

    /**
     * Sends one request per floor at once, each with its own AdView, callbacks and timeoutJob box,
     * while every floor shares failedNumber and the total itemAdsSize.
     */
    fun fetchAdsParallel(
        context: Context,
        id: String,
        adsReviews: AdsEventListener?,
        itemAdList: ArrayList<AdsFloorDetail>,
        listener: AdLoadListener?
    ) {
        try {
            // One counter for all floors, handed to every floor's success and failure callbacks.
            val failedNumber = Ref.IntRef()
            setAdsLoading(true)
            // Counts every floor, including ones skipped below for a duplicate priority, which
            // report through handleSkipped instead.
            val itemAdsSize = itemAdList.size
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob fetAdsParallel: start load ads $id, itemAdSize=$itemAdsSize")

            // Sorted with ParallelFloorComparator into a new list.
            val sortList = itemAdList.sortedWith(ParallelFloorComparator())

            sortList.forEach { itemAds ->
                if (hasDuplicatePriority(itemAds.priority)) {
                    // The duplicate is reported as skipped and sends no request.
                    listener?.let(AdsCallbackInvoker::handleSkipped)
                    return@forEach
                }
                val startLoad = System.currentTimeMillis()
                val adView = AdView(context)
                adView.adSize = getAdaptiveBannerSize(context)
                adView.adUnitId = itemAds.idAds
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                // Paid events here go through trackPaidRevenue with the floor itself, unlike the
                // sequential path.
                adView.setOnPaidEventListener { adValue ->
                    trackPaidRevenue(itemAds, adView, adValue)
                }

                val timeoutJob = Ref.ObjectRef<BaseLoadedAdsDto?>()
                val onAdLoaded = Ref.ObjectRef<(() -> Unit)?>()
                // Gets the shared counter, the total size and listener along with the view and
                // this floor's timeoutJob box.
                onAdLoaded.element = ParallelAdLoadedCheck(
                    this,
                    itemAds,
                    adView,
                    failedNumber,
                    itemAdsSize,
                    listener,
                    startLoad,
                    timeoutJob
                )
                val onAdFailed = Ref.ObjectRef<(() -> Unit)?>()
                // Failure callback with the same counter and total, so it can relate this floor's
                // failure to the others.
                onAdFailed.element = ParallelLoadFailCallback(failedNumber, itemAdsSize, this, listener, itemAds)
                adView.adListener = ParallelBannerAdListener(
                    onAdLoaded, timeoutJob, itemAds,
                    onAdFailed, startLoad, adsReviews
                )
            }
        } catch (e: Exception) {
            // Clears the loading flag and reports failure only for exceptions raised while
            // starting requests.
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob fetAdsParallel: Exception")
            setAdsLoading(false)
            listener?.let(AdsCallbackInvoker::handleFailed)
        }
    }

    /**
     * Asks SdkApplication.instanceHolder for banner bid ads with a BannerBidCollapseLoader that
     * holds this manager, the detail and both listeners. Returns at once while collapseLoading is
     * set.
     */
    fun loadBannerBid(
        context: Context,
        adsDetail: AdsDetail,
        adsEventListener: AdsEventListener,
        bidCallback: AdsBidCallback?
    ) {
        if (collapseLoading) {
            return
        }
        SdkApplication.instanceHolder.getBannerBidAds(
            BannerBidCollapseLoader(adsDetail, this, context, adsEventListener, bidCallback)
        )
    }

    /**
     * Does two independent things: starts a mediation request unless one is already loading or
     * ready, then either sends one direct request (when loadingProgress is set) or hands a bid
     * request to SdkApplication.instanceHolder. Only the direct branch can call callback itself.
     */
    fun loadBannerAds(
        context: Context,
        eventListener: AdsEventListener,
        callback: AdLoadListener?,
        adsDetail: AdsDetail,
        screenName: String,
        screenShowName: String
    ) {
        // bidAdsLoading guards the mediation request; the second part below runs regardless.
        if (!bidAdsLoading) {
            val adsLoaded = bannerAds
                .filter {
                    // An already loaded "mediation" entry means no new mediation request is
                    // needed.
                    it.isLoaded && it.loadedAd != null && it.adsName == "mediation"
                }
            val isReady = adsLoaded.isNotEmpty()
            if (isReady) {
                AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadMediationAds is ready")
            } else {
                val startLoad = System.currentTimeMillis()
                // Empty box handed to BannerMediationLoader together with the start time and
                // listener.
                val mediationResult = Ref.ObjectRef<SdkMediationDetail?>()
                SdkApplication.instanceHolder.getMediationDto(
                    BannerMediationLoader(
                        this, mediationResult, context,
                        startLoad, eventListener
                    )
                )
            }
        } else {
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadMediationAds is loading")
        }

        // When loadingProgress is set, one direct request is sent and the bid request below is
        // skipped.
        if (loadingProgress) {
            val adsLoaded = bannerAds
                .filter {
                    // Only loaded priority-0 entries count toward the cap.
                    it.isLoaded && it.loadedAd != null && it.priority == 0
                }
            // Kiểm tra số lượng quảng cáo đạt yêu cầu:
            // Nếu số lượng quảng cáo > 2, callback và dừng hàm
            if (adsLoaded.size > 2) {
                // Cap reached: three or more such ads are ready, so callback gets
                // onAdLoaded(false) and no request is sent; with two ready, one more load starts.
                if (callback != null) callback.onAdLoaded(false)
                return
            }

            val startLoad = System.currentTimeMillis()
            val adView = AdView(context)
            adView.adSize = getAdaptiveBannerSize(context)
            adView.adUnitId = adsDetail.idAds
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            // Paid events are reported under adsDetail.idAds.
            trackAdRevenue(adView, adsDetail.idAds)

            val timeoutJob = Ref.ObjectRef<BaseLoadedAdsDto?>()
            val onAdLoaded = Ref.ObjectRef<(() -> Unit)?>()
            onAdLoaded.element = BannerLoadedHandler(
                this,
                adsDetail,
                adView,
                callback, startLoad, timeoutJob
            )
            val onAdFailed = Ref.ObjectRef<(() -> Unit)?>()
            onAdFailed.element = BannerFailedHandler(callback)
            adView.adListener = BannerAdMobListener(
                eventListener,
                onAdFailed,
                startLoad,
                adsDetail,
                onAdLoaded,
                timeoutJob
            )
            // Skips the bid request below.
            return
        }
        // Bid path: the loader receives both screen names, the detail and callback.
        SdkApplication.instanceHolder.getBannerBidAds(
            BannerBidAdsLoader(this, context, screenName, eventListener, screenShowName, adsDetail, callback)
        )
    }

    /**
     * Sends one direct request for adsDetail.idAds with the same priority-0 cap as loadBannerAds,
     * but sets the loading flag and has no mediation or bid step. eventListener may be null here.
     */
    fun loadBannerAd(
        context: Context,
        eventListener: AdsEventListener?,
        callback: AdLoadListener?,
        adsDetail: AdsDetail,
        screenName: String,
        screenShowName: String
    ) {

        val adsLoaded = bannerAds
            .filter {
                it.isLoaded && it.loadedAd != null && it.priority == 0
            }
        // Kiểm tra số lượng quảng cáo đạt yêu cầu:
        // Nếu số lượng quảng cáo > 2, callback và dừng hàm
        if (adsLoaded.size > 2) {
            // At the cap the loading flag is left unchanged.
            if (callback != null) callback.onAdLoaded(false)
            return
        }

        val startLoad = System.currentTimeMillis()
        // Set only once the request is really going out.
        setAdsLoading(true)
        val adView = AdView(context)
        adView.adSize = getAdaptiveBannerSize(context)
        adView.adUnitId = adsDetail.idAds
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        trackAdRevenue(adView, adsDetail.idAds)

        val timeoutJob = Ref.ObjectRef<BaseLoadedAdsDto?>()
        val onAdLoaded = Ref.ObjectRef<(() -> Unit)?>()
        onAdLoaded.element = SingleBannerLoadedHandler(this, adsDetail, adView, callback, startLoad, timeoutJob)
        val onAdFailed = Ref.ObjectRef<(() -> Unit)?>()
        onAdFailed.element = SingleBannerFailedHandler(callback)
        // Unlike the loadBannerAds branch, this listener also receives the manager.
        adView.adListener = BannerAdsMobListener(
            eventListener,
            this,
            onAdFailed,
            startLoad,
            adsDetail,
            onAdLoaded,
            timeoutJob
        )
    }

    /**
     * True when at least one bannerAds entry is loaded and holds an ad; an empty list returns
     * false at once.
     */
    fun hasLoadedAds(): Boolean {
        if (bannerAds.isEmpty()) {
            return false
        }
        return bannerAds.firstOrNull { it.isLoaded && it.loadedAd != null } != null
    }

    /**
     * Same scheme as fetchAdsParallel, but it uses the given adSize instead of the adaptive size,
     * and the collapse loading flag.
     */
    // CollapseAdsLoader's calls: the collapse loads with its load listener (the outcome) and its
    // extra listener (the events go to the request's own tracker).
    fun loadBannerAdWithSize(context: Context, callback: AdsEventListener?, adsDetail: AdsDetail,
                             listener: AdLoadListener?, size: AdSize) =
        loadBannerAdWithSize(this, context, callback, adsDetail, listener, size)

    /**
     * Copies floors into a new ArrayList, then starts every collapse floor in parallel with the
     * given size.
     */
    fun fetchCollapseAdsStatic(context: Context, callback: AdsEventListener?, floors: List<AdsFloorDetail>,
                               listener: AdLoadListener?, size: AdSize) =
        fetchCollapseAdsParallel(context, callback, ArrayList(floors), listener, size)

    /**
     * Copies floors and tries collapse floors one by one with the given size.
     */
    fun fetchCollapseAdsSequent(context: Context, callback: AdsEventListener?, floors: List<AdsFloorDetail>,
                                listener: AdLoadListener?, size: AdSize) =
        fetchCollapseAdsSequent(context, callback, ArrayList(floors), listener, size)

    /**
     * Parallel load for the collapse pool: the same scheme as fetchAdsParallel, but with a fixed
     * adSize, the collapse loading flag, the VideoProtocol ordering and collapse revenue tracking.
     */
    private fun fetchCollapseAdsParallel(
        context: Context,
        callback: AdsEventListener?,
        itemAdList: ArrayList<AdsFloorDetail>,
        listener: AdLoadListener?,
        adSize: AdSize
    ) {
        try {
            val failedNumber = Ref.IntRef()
            setCollapseAdsLoading(true)
            // Includes floors skipped for a duplicate priority.
            val itemAdsSize = itemAdList.size
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob fetAdsCollapseParallel: start load ads, itemAdSize=$itemAdsSize")

            // Orders floors with the VideoProtocol comparator; the input list is left untouched.
            val sortList = itemAdList.sortedWith(VideoProtocol())

            sortList.forEach { itemAds ->
                if (hasDuplicatePriority(itemAds.priority)) {
                    // Skipped floors are reported and send no request.
                    listener?.let(AdsCallbackInvoker::handleSkipped)
                    return@forEach
                }
                val startLoad = System.currentTimeMillis()
                val adView = AdView(context)
                adView.adSize = adSize
                adView.adUnitId = itemAds.idAds
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                // Paid events go through trackCollapsePaidRevenue.
                adView.setOnPaidEventListener { adValue ->
                    trackCollapsePaidRevenue(itemAds, adView, adValue)
                }

                val timeoutJob = Ref.ObjectRef<BaseLoadedAdsDto?>()
                val onAdLoaded = Ref.ObjectRef<(() -> Unit)?>()
                // Shares failedNumber and itemAdsSize with every other floor's callbacks.
                onAdLoaded.element = BannerFloorLoadedCallback(
                    this,
                    itemAds,
                    adView,
                    failedNumber,
                    itemAdsSize,
                    listener,
                    startLoad,
                    timeoutJob
                )
                val onAdFailed = Ref.ObjectRef<(() -> Unit)?>()
                onAdFailed.element = ParallelLoadCheck(failedNumber, itemAdsSize, this, listener, itemAds)
                adView.adListener = BannerAdListener(
                    onAdLoaded, timeoutJob, itemAds,
                    onAdFailed,
                    startLoad, callback
                )
            }
        } catch (e: Exception) {
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob fetAdsCollapseParallel: Exception")
            // Only failures while starting requests clear the flag here.
            setCollapseAdsLoading(false)
            listener?.let(AdsCallbackInvoker::handleFailed)
        }
    }

    /**
     * Collapse version of loadNextSequentAd: loads one floor at the given size and gives
     * CollapseNextListener the same iterator and size so a later call can continue; an exhausted
     * iterator reports failure to listener.
     */
    fun loadNextCollapseAd(
        iterator: Iterator<AdsFloorDetail>,
        context: Context,
        listener: AdLoadListener?,
        adsEventListener: AdsEventListener?,
        adSize: AdSize
    ) {
        if (iterator.hasNext()) {
            val itemAds = iterator.next()
            val nextListener =
                CollapseNextListener(this, iterator, context, listener, adsEventListener, adSize)
            // A duplicate priority sends no request and calls nextListener.onAdLoaded(false) at
            // once.
            if (hasDuplicatePriority(itemAds.priority)) {
                nextListener.onAdLoaded(false)
                return
            }
            val startLoad = System.currentTimeMillis()
            val adView = AdView(context)
            adView.adSize = adSize
            adView.adUnitId = itemAds.idAds
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            // Paid events are reported under the floor's idAds through trackUnitRevenue.
            trackAdRevenue(adView, itemAds.idAds)
            val timeoutJob = Ref.ObjectRef<BaseLoadedAdsDto?>()
            val onAdLoaded = Ref.ObjectRef<(() -> Unit)?>()
            onAdLoaded.element = CollapseAdLoadedTask(this, itemAds, adView, nextListener, startLoad, timeoutJob)
            val onAdFailed = Ref.ObjectRef<(() -> Unit)?>()
            onAdFailed.element = CollapseFailedNotifier(nextListener)
            adView.adListener = CollapseFloorAdListener(
                onAdLoaded, timeoutJob, itemAds,
                onAdFailed, startLoad, adsEventListener
            )

        } else {
            // listener here is the CollapseSequentListener built by fetchCollapseAdsSequent.
            listener?.onAdFailedToLoad(false)
        }
    }

    /**
     * Sets the collapse loading flag, orders floors with AdsFloorPriorityComparator and starts the
     * chain wrapped in CollapseSequentListener.
     */
    private fun fetchCollapseAdsSequent(
        context: Context,
        callback: AdsEventListener?,
        itemAdList: ArrayList<AdsFloorDetail>,
        listener: AdLoadListener?,
        adSize: AdSize
    ) {
        try {
            setCollapseAdsLoading(true)
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob fetAdsCollapseSequent: start load ads")
            val sortList = itemAdList.sortedWith(AdsFloorPriorityComparator())
            val iterator = sortList.iterator()
            val nextListener = CollapseSequentListener(listener, this)

            loadNextCollapseAd(iterator, context, nextListener, callback, adSize)

        } catch (e: Exception) {
            setCollapseAdsLoading(false)
            // Start-up failure goes straight to listener.onAdFailedToLoad(false), not through
            // AdsCallbackInvoker.
            listener?.onAdFailedToLoad(false)
            e.printStackTrace()
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: BannerAdManager? = null

        /** BannerManagerProvider creates the instance under this lock. */
        val lock = Any()

        /**
         * Creates and stores a manager on the first call and returns the stored one afterwards;
         * this method does not take lock.
         */
        @JvmStatic
        fun getInstance(): BannerAdManager = instance ?: BannerAdManager().also { instance = it }

        /** A banner view that was just sent to load reports its paid events under its unit id. */
        @JvmStatic
        fun registerAdView(adView: AdView, idAds: String) = trackAdRevenue(adView, idAds)

        /**
         * Sends one request for bannerAds.idAds with an explicit size; the loaded and failed
         * callbacks report to adsListener, and callback may be null.
         */
        @JvmStatic
        fun loadBannerAdWithSize(
            manager: BannerAdManager,
            context: Context,
            callback: AdsEventListener?,
            bannerAds: AdsDetail,
            adsListener: AdLoadListener?,
            collapseAdSize: AdSize
        ) {
            val startLoad = System.currentTimeMillis()
            val adView = AdView(context)
            adView.adSize = collapseAdSize
            adView.adUnitId = bannerAds.idAds
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            // Paid events are reported under bannerAds.idAds.
            trackAdRevenue(adView, bannerAds.idAds)
            val timeoutJob = Ref.ObjectRef<BaseLoadedAdsDto?>()
            val onAdLoaded = Ref.ObjectRef<(() -> Unit)?>()
            onAdLoaded.element =
                SizedBannerLoadedHandler(manager, bannerAds, adView, adsListener, startLoad, timeoutJob)
            val onAdFailed = Ref.ObjectRef<(() -> Unit)?>()
            onAdFailed.element = SizedBannerFailedHandler(adsListener)
            adView.adListener = BannerAdsMobListener2(
                callback,
                onAdFailed,
                startLoad,
                bannerAds,
                onAdLoaded,
                timeoutJob
            )
        }

        @JvmStatic
        fun fetchCollapseAdsStatic(
            manager: BannerAdManager,
            context: Context,
            callback: AdsEventListener?,
            itemAdList: ArrayList<AdsFloorDetail>,
            listener: AdLoadListener?,
            adSize: AdSize) {
            // Static entry points that forward to the manager's instance methods unchanged.
            manager.fetchCollapseAdsParallel(context, callback, itemAdList, listener, adSize)
        }

        @JvmStatic
        fun fetchAdsSequentStatic(
            manager: BannerAdManager,
            context: Context,
            id: String,
            adsReviews: AdsEventListener?,
            itemAdList: ArrayList<AdsFloorDetail>,
            placementId: String,
            listener: AdLoadListener?
        ) {
            manager.fetchAdsSequent(context, id, adsReviews, itemAdList, placementId, listener)
        }

        @JvmStatic
        fun fetchAdsParallelStatic(
            manager: BannerAdManager,
            context: Context,
            id: String,
            adsReviews: AdsEventListener?,
            itemAdList: ArrayList<AdsFloorDetail>,
            listener: AdLoadListener?
        ) {
            manager.fetchAdsParallel(context, id, adsReviews, itemAdList, listener)
        }

        @JvmStatic
        fun reloadCollapseAd(
            manager: BannerAdManager,
            enabledReload: Boolean,
            countReLoad: Ref.IntRef,
            context: Context,
            detail: AdsDetail,
            listener: AdsEventListener,
            viewLayout: ViewGroup
        ) {
            // Any exception from showCustomCollapseAd, including those thrown before its own try
            // block, is swallowed.
            runCatching {
                if (enabledReload) {
                    if (countReLoad.element > 0) {
                        // The count drops before the show, so a show that returns early (flag
                        // held, no ad) still uses up one reload.
                        countReLoad.element--
                        manager.showCustomCollapseAd(
                            context,
                            detail,
                            listener,
                            viewLayout
                        )
                    }
                } else {
                    // No budget: every call attempts a show.
                    manager.showCustomCollapseAd(
                        context,
                        detail,
                        listener,
                        viewLayout
                    )
                }
            }
        }

        @JvmStatic
        fun fetchCollapseAdsSequent(
            manager: BannerAdManager,
            context: Context,
            callback: AdsEventListener?,
            itemAdList: ArrayList<AdsFloorDetail>,
            listener: AdLoadListener?,
            adSize: AdSize) {
            manager.fetchCollapseAdsSequent(context, callback, itemAdList, listener, adSize)
        }

        @JvmStatic
        fun dismissCustomPopup(manager: BannerAdManager, view: View?) {
            val popupInstance = manager.popupWindow

            popupInstance?.dismiss()

        }

        @JvmStatic
        fun dismissPopup(manager: BannerAdManager, view: View?) {
            // Same effect as dismissCustomPopup.
            manager.popupWindow?.dismiss()
        }

        /**
         * A null loadedAd does nothing; a non-AdView value makes the cast throw.
         */
        @JvmStatic
        fun destroyAd(adLoaded: BaseLoadedAdsDto) {
            (adLoaded.loadedAd as AdView?)?.destroy()
        }

        /**
         * Installs the view's paid listener, replacing any earlier one, and reports each event
         * under idAds through trackUnitRevenue.
         */
        @JvmStatic
        fun trackAdRevenue(adView: AdView, idAds: String) {
            adView.setOnPaidEventListener { adValue ->
                trackUnitRevenue(idAds, adView, adValue)
            }
        }

        /**
         * Converts the paid value from micros and sends three reports: the screen-specific event,
         * the "paid_ad_impression_all" event and an Adjust revenue event. Example: valueMicros
         * 2500 becomes 0.0025 in adValue's currency.
         */
        @JvmStatic
        fun trackPaidRevenue(
            itemAds: AdsFloorDetail,
            adView: AdView,
            adValue: AdValue
        ) {
            // Adjust event with source "admob_sdk", carrying the converted revenue and currency.
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            // Long divided by a Double gives a Double, so fractions of a unit are kept.
            adjustAdRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            val currencyAd = adValue.currencyCode
            val microsAd = adValue.valueMicros / 1000000.0
            val adRevenuePlatform = AdsPlatformName.AD_MOB
            val adRevenueUnitName = itemAds.idAds
            // Network is the mediation adapter class name from the response, or "unknown" when
            // there is no response info.
            val adRevenueNetwork =
                adView.responseInfo?.mediationAdapterClassName ?: "unknown"
            val adFormat = AdsPlatformFormatName.BANNER
            // Ad Impression
            val nameEventOnly = if (AdsRemoteConfig.handleEnabled) {
                "paid_ad_impression_custom"
            }else{
                "paid_ad_impression"
            }
            // The last argument is true only when the plain "paid_ad_impression" name was chosen,
            // that is when AdsRemoteConfig.handleEnabled is false.
            AnalyticsTracker.instance.trackAdRevenue(
                nameEventOnly,
                adRevenuePlatform,
                microsAd,
                currencyAd,
                adRevenueUnitName,
                adRevenueNetwork,
                adFormat,
                "Admob",
                "Banner", nameEventOnly == "paid_ad_impression"
            )

            // Sent for every paid event, always with false as the last argument.
            AnalyticsTracker.instance.trackAdRevenue(
                "paid_ad_impression_all",
                adRevenuePlatform,
                microsAd,
                currencyAd,
                adRevenueUnitName,
                adRevenueNetwork,
                adFormat,
                "Admob",
                "Banner", false
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }

        /**
         * Sends the same three reports as trackPaidRevenue, with the floor's idAds as unit name;
         * fetchCollapseAdsParallel uses it for collapse floors.
         */
        @JvmStatic
        fun trackCollapsePaidRevenue(
            itemAds: AdsFloorDetail,
            adView: AdView,
            adValue: AdValue
        ) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            val currencyAd = adValue.currencyCode
            val microsAd = adValue.valueMicros / 1000000.0
            val adRevenuePlatform = AdsPlatformName.AD_MOB
            val adRevenueUnitName = itemAds.idAds
            val adRevenueNetwork =
                adView.responseInfo?.mediationAdapterClassName ?: "unknown"
            val adFormat = AdsPlatformFormatName.BANNER
            // Ad Impression
            val nameEventOnly = if (AdsRemoteConfig.handleEnabled) {
                "paid_ad_impression_custom"
            }else{
                "paid_ad_impression"
            }
            AnalyticsTracker.instance.trackAdRevenue(
                nameEventOnly,
                adRevenuePlatform,
                microsAd,
                currencyAd,
                adRevenueUnitName,
                adRevenueNetwork,
                adFormat,
                "Admob",
                "Banner", nameEventOnly == "paid_ad_impression"
            )

            AnalyticsTracker.instance.trackAdRevenue(
                "paid_ad_impression_all",
                adRevenuePlatform,
                microsAd,
                currencyAd,
                adRevenueUnitName,
                adRevenueNetwork,
                adFormat,
                "Admob",
                "Banner", false
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }

        /**
         * Sends the same three reports, but the unit name is the given mAdConfigId string, so
         * callers can report a view without a floor object; trackAdRevenue routes here.
         */
        @JvmStatic
        fun trackUnitRevenue(
            mAdConfigId: String,
            thisTrackingAdRev: AdView,
            adValue: AdValue
        ) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            val currencyAd = adValue.currencyCode
            val microsAd = adValue.valueMicros / 1000000.0

            val adRevenuePlatform = AdsPlatformName.AD_MOB
            val adRevenueUnitName = mAdConfigId
            // Falls back to "unknown" when the view has no response info.
            val adRevenueNetwork =
                thisTrackingAdRev.responseInfo?.mediationAdapterClassName ?: "unknown"
            val adFormat = AdsPlatformFormatName.BANNER
            // Ad Impression
            val nameEventOnly = if (AdsRemoteConfig.handleEnabled) {
                "paid_ad_impression_custom"
            }else{
                "paid_ad_impression"
            }
            // Event name chosen from AdsRemoteConfig.handleEnabled; the final flag is true only
            // for "paid_ad_impression".
            AnalyticsTracker.instance.trackAdRevenue(
                nameEventOnly,
                adRevenuePlatform,
                microsAd,
                currencyAd,
                adRevenueUnitName,
                adRevenueNetwork,
                adFormat,
                "Admob",
                "Banner", nameEventOnly == "paid_ad_impression"
            )

            // The catch-all event is always sent, with false as the last argument.
            AnalyticsTracker.instance.trackAdRevenue(
                "paid_ad_impression_all",
                adRevenuePlatform,
                microsAd,
                currencyAd,
                adRevenueUnitName,
                adRevenueNetwork,
                adFormat,
                "Admob",
                "Banner", false
            )
            // The Adjust report is sent after both tracker events.
            Adjust.trackAdRevenue(adjustAdRevenue)
        }
    }
}
