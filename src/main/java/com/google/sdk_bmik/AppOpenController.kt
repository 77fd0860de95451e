/*
 * Routes app-open ad loading and showing to one of three per-network loaders (MAX, the AdMob
 * loader, Ad Manager), choosing by the `adsName` carried in config items. `handleLoadFirstAds`
 * does the startup load, either from a dated local default entry or from the START-screen item.
 * `loadFirstAds` and `loadInAppAds` do the later loads through the same network choice. Two pieces
 * of shared state link the calls: `currentAdsName` records the network last asked to load, and
 * `canShowAds` asks only that network's loader for a ready ad. `defaultDetails`, once set at
 * startup, makes every in-app reload go through `loadFirstAds` and is copied back into the AdMob
 * loader before a show.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AppOpenAdManager as AdmobAppOpenLoader

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import listeners.AdsResultCallback
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.ScreenAds
import ads.core.CoreController as AdsRuntime
import ads.core.SdkApplication
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale

class AppOpenController(val mContext: WeakReference<Context>) {

    /**
     * One loader per network, all created in init. They are public vars, so the null checks below
     * only matter if outside code reassigns them.
     */
    var maxController: AppOpenMaxAds? = null
    var interstitialController: AdmobAppOpenLoader? = null
    var adManagerController: AppOpenManager? = null

    /**
     * Network of the most recent load request. `canShowAds` asks only that network's loader, with
     * fallbacks for names it does not match. It starts as AdMob.
     */
    var currentAdsName: String

    companion object {
        /**
         * Cached controller, created lazily by `getInstance` and wrapping the application context,
         * not the caller's activity.
         */
        var instance: AppOpenController? = null

        /** The one controller, on the application context. */
        fun getInstance(context: Context): AppOpenController =
            instance ?: AppOpenController(WeakReference(context.applicationContext)).also { instance = it }
    }

    /**
     * Config built from the chosen local default entry in `handleLoadFirstAds`. While it is
     * non-null, `loadInAppAds` always loads through `loadFirstAds` with it, and
     * `showAdIfAvailable` puts it back into the AdMob loader when that loader has none.
     */
    var defaultDetails: OpenAdsDetails? = null

    init {
        currentAdsName = AdsName.AD_MOB.value
        maxController = AppOpenMaxAds(mContext)
        interstitialController = AdmobAppOpenLoader(mContext)
        adManagerController = AppOpenManager(mContext)
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Startup load. It takes the START-screen item from `openAdDto`, or an AdMob item with the
     * runtime's `otherOpenAds` id. Local default entries take over unless that item is MAX with a
     * MAX loader. Otherwise the call dispatches on the item's network.
     */
    fun handleLoadFirstAds(
        activity: Activity,
        openAdDto: OpenAdsDetails?,
        otherAdsData: List<OpenAdsDefaultDetails>?,
        shouldProcessAdClick: Boolean = false
    ) {
        AppLogger.logDebugIfEnabled(
            "AppOpenController handleLoadFirstAds, ${
                otherAdsData?.size
            }"
        )
        // With ads disabled nothing loads and `currentAdsName` keeps its previous value.
        if (!AdsController.isAdsEnabled) {
            AppLogger.logDebugIfEnabled("AppOpenController loadCustomDefaultOpenAds lost internet")
            return
        }
        currentAdsName = AdsName.AD_MOB.value
        AppLogger.logDebugIfEnabled("AppOpenController handleLoadFirstAds run 1")
        // get item by ScreenAds.START
        val mItemAds = try {
            openAdDto?.itemAds?.firstOrNull { ScreenAds.START.value == it.screenName }
        } catch (e: Exception) {
            null
        } ?: OpenAdsItemDetails(
            true,
            AdsName.AD_MOB.value,
            AdsRuntime.instanceHolder.instance.otherOpenAds.idAds,
            ScreenAds.START.value
        )

        // Only a MAX START item with a MAX loader skips the local defaults. For example, an Ad
        // Manager START item with two default entries still takes this path.
        if (otherAdsData != null && otherAdsData.isNotEmpty() && !(mItemAds.adsName == AdsName.AD_MAX.value && maxController != null)) {
            AppLogger.logDebugIfEnabled("AppOpenController loadCustomDefaultOpenAds start")
            var timeNow = ""
            // If formatting throws, `timeNow` keeps its initial value. The `dd/MM/yyyy` text with
            // US digits is compared as a string against each entry's `validDate`.
            runCatching {
                SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.US
                ).format(System.currentTimeMillis())?.let { timeNow = it }
            }
            // An entry valid for today's date wins; otherwise the last entry is taken.
            val mDetails = otherAdsData.firstOrNull { timeNow == it.validDate }
                ?: otherAdsData.lastOrNull()
            // An entry with no items falls through to the per-network dispatch below instead of
            // returning.
            if (mDetails != null && !mDetails.itemAds.isNullOrEmpty()) {
                val mCurrentItem = mDetails.itemAds.firstOrNull()
                // The entry's first item supplies the ad id, paired with the entry's own network
                // and an empty screen name.
                val mCustomDefaultItem = if (mCurrentItem != null)
                    OpenAdsItemDetails(
                        true,
                        mDetails.adsName,
                        mCurrentItem.idAds,
                        ""
                    ) else OpenAdsItemDetails(
                    true,
                    AdsName.AD_MOB.value,
                    AdsRuntime.instanceHolder.instance.otherOpenAds.idAds,
                    ScreenAds.START.value
                )
                AppLogger.logDebugIfEnabled("AppOpenController loadCustomDefaultOpenAds start run")
                // Stored before loading so that later in-app reloads and shows reuse this entry.
                // It is also handed to the AdMob loader as its details.
                defaultDetails = mDetails.toOpenAdsDetails()
                interstitialController?.openAdsDetails = defaultDetails
                loadFirstAds(
                    activity,
                    mCustomDefaultItem,
                    defaultDetails ?: mDetails.toOpenAdsDetails(),
                    "start"
                )
                return
            }
        }
        val mScreenAd = mItemAds
        AppLogger.logDebugIfEnabled("handleLoadFirstAds openAdsDtoId=${mScreenAd}")
        // MAX and Ad Manager load the START unit, record their network, then also call
        // `loadDefaultOpenAds` for the runtime's `otherOpenAds` unit.
        if (mScreenAd.adsName == AdsName.AD_MAX.value && maxController != null) {
            AppLogger.logDebugIfEnabled("handleLoadFirstAds load MAX")
            maxController?.loadAd(
                mScreenAd.idAds,
                shouldProcessAdClick,
                "start",
                "from_start_app"
            )
            currentAdsName = AdsName.AD_MAX.value
            loadDefaultOpenAds()
        } else if (mScreenAd.adsName == AdsName.AD_MANAGER.value && adManagerController != null) {
            AppLogger.logDebugIfEnabled("handleLoadFirstAds load adManager")
            adManagerController?.loadFirstAds(
                activity,
                mScreenAd.idAds,
                openAdDto,
                shouldProcessAdClick,
                "start",
                "from_start_app",
                adManagerController?.adLoadListener
            )
            currentAdsName = AdsName.AD_MANAGER.value
            loadDefaultOpenAds()
        } else {
            AppLogger.logDebugIfEnabled("handleLoadFirstAds load ADMOB s=${openAdDto?.itemAds?.size}")
            // The AdMob loader's details are replaced only when the config has items. A null or
            // empty list leaves its existing details in place.
            openAdDto?.itemAds?.let {
                if (it.isNotEmpty()) {
                    interstitialController?.openAdsDetails = openAdDto
                }
            }
            interstitialController?.loadFirstAds(
                activity,
                openAdDto,
                shouldProcessAdClick,
                "start",
                "from_start_app",
                interstitialController?.adLoadListener
            )
            currentAdsName = AdsName.AD_MOB.value
        }
    }

    /**
     * Loads the runtime's `otherOpenAds` unit for the `in_app` screen. It uses the Ad Manager
     * loader when that config names Ad Manager, and the AdMob loader for any other name.
     * `currentAdsName` is not touched.
     */
    fun loadDefaultOpenAds() {
        val otherOpenDto = AdsRuntime.instanceHolder.instance.otherOpenAds
        AppLogger.logDebugIfEnabled("AppOpenController loadDefaultOpenAds start 283")
        if (otherOpenDto.adsName == AdsName.AD_MANAGER.value) {
            adManagerController?.loadDefaultAds(
                otherOpenDto.idAds,
                "in_app",
                null
            )?.also {
                return
            }
        } else {
            interstitialController?.loadDefaultAds(
                otherOpenDto.idAds,
                "in_app",
                null
            )?.also {
                return
            }
        }
    }

    /**
     * Loads `mItemAds` on its network, passing true for the click flag and `from_default_local` as
     * source. MAX and Ad Manager are used only when their loader exists. Unlike
     * `handleLoadFirstAds`, only the MAX branch also calls `loadDefaultOpenAds`.
     */
    fun loadFirstAds(
        context: Context?,
        mItemAds: OpenAdsItemDetails,
        openAdsDto: OpenAdsDetails, screen: String
    ) {
        AppLogger.logDebugIfEnabled("AppOpenController loadFirstAds start")
        if (mItemAds.adsName == AdsName.AD_MAX.value) {
            if (maxController != null) {
                maxController?.loadAd(
                    mItemAds.idAds, true, screen, "from_default_local"
                )
                currentAdsName = AdsName.AD_MAX.value
                loadDefaultOpenAds()
                return
            }
        }
        if (mItemAds.adsName == AdsName.AD_MANAGER.value) {
            if (adManagerController != null) {
                adManagerController?.loadFirstAds(
                    context,
                    mItemAds.idAds,
                    openAdsDto,
                    true,
                    screen,
                    "from_default_local",
                    adManagerController?.adLoadListener
                )
                currentAdsName = AdsName.AD_MANAGER.value
                return
            }
        }
        // Reached for AdMob items, for any unmatched network name, or when the named loader is
        // null; all of these load on the AdMob loader with `openAdsDto`.
        AppLogger.logDebugIfEnabled("AppOpenController loadFirstAds 2 s=${openAdsDto.itemAds.size}")
        if (openAdsDto.itemAds.isNotEmpty()) {
            interstitialController?.openAdsDetails = openAdsDto
        }
        interstitialController?.loadFirstAds(
            context,
            openAdsDto,
            true,
            screen,
            "from_default_local",
            interstitialController?.adLoadListener
        )
        currentAdsName = AdsName.AD_MOB.value
    }

    /** The SDK's load listener: each loader reports its loads to it. */
    fun setAdsShowCallback(listener: AdsStateListener?) {
        listOfNotNull(maxController, interstitialController, adManagerController).forEach { it.adData = listener }
    }

    /** The SDK's show callback: each loader tells it of its open ad's show, failure and dismiss. */
    fun setAdsLoadShowCallback(callback: AdsResultCallback?) {
        listOfNotNull(maxController, interstitialController, adManagerController).forEach { it.currentAd = callback }
    }

    /** Shows an in-app open ad: the in-app config's network first, as OpenAdsCoroutine reads it. */
    suspend fun showOpenAds(activity: Activity, from: String, showAdCallback: AdsResultCallback?) {
        OpenAdsCoroutine(AdsRuntime.instanceHolder.instance, activity, 0L, from, showAdCallback).run()
    }

    /**
     * Answers from each loader's `isAutoHidePending` flag, returning true if any one of the three
     * has it set.
     */
    fun isAnyAdLoaded(): Boolean {
        return maxController?.isAutoHidePending == true ||
                interstitialController?.isAutoHidePending == true ||
                adManagerController?.isAutoHidePending == true
    }

    /**
     * Asks the loader named by `currentAdsName` whether an ad is ready. MAX is always asked with
     * false rather than `forceCheck`. The two branches differ only for MAX: when
     * `isUseForAnotherNetwork` is false, MAX falls into the last case. For example, with MAX
     * current and AdMob answering yes, the result is true and MAX is never asked.
     */
    fun canShowAds(
        forceCheck: Boolean, isUseForAnotherNetwork: Boolean,
        isResume: Boolean
    ): Boolean {
        // Starting at true means the fallback branches return true whenever AdMob says yes.
        var mShowAdsResult = true
        if (isUseForAnotherNetwork) {
            if (currentAdsName == AdsName.AD_MOB.value) {
                mShowAdsResult = interstitialController?.requestAd(forceCheck) == true
            } else if (currentAdsName == AdsName.AD_MANAGER.value) {
                mShowAdsResult = adManagerController?.requestAd(forceCheck) == true
            } else if (currentAdsName == AdsName.AD_MAX.value) {
                mShowAdsResult = maxController?.requestAd(false) == true
            } else {
                if (interstitialController?.requestAd(forceCheck) != true) {
                    mShowAdsResult =
                        maxController?.requestAd(false) == true
                }
            }
        } else {
            if (currentAdsName == AdsName.AD_MOB.value) {
                mShowAdsResult = interstitialController?.requestAd(forceCheck) == true
            } else if (currentAdsName == AdsName.AD_MANAGER.value) {
                mShowAdsResult = adManagerController?.requestAd(forceCheck) == true
            } else {
                if (interstitialController?.requestAd(forceCheck) != true) {
                    mShowAdsResult =
                        maxController?.requestAd(false) == true
                }
            }
        }
        return mShowAdsResult
    }

    suspend fun showAdIfAvailable(
        activity: Activity,
        adDismissedTimeOut: Long = 0,
        from: String,
        openAdsItem: OpenAdsItemDetails?,
        showAdCallback: AdsResultCallback?,
        onAdsShow: NoOpCallback?,
        useMax: Boolean = false
    ) {
        // Done before any check, so even a failed show leaves the AdMob loader holding the local
        // default details.
        if (interstitialController?.openAdsDetails == null) {
            if (defaultDetails?.itemAds.isNullOrEmpty().not()) {
                AppLogger.logDebugIfEnabled("AppOpenController showAdIfAv reset Local")
                interstitialController?.openAdsDetails = defaultDetails
            }
        }
        AppLogger.logDebugIfEnabled("AppOpenController showAdIfAv run")
        // Checks run in this order, and each failure reports its own `SDKErrorCode` through
        // `showAdCallback` and stops.
        if (activity.isDestroyed || activity.isFinishing) {
            showAdCallback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
            return
        }
        if (!AdsController.isFirstLaunch) {
            AppLogger.logDebugIfEnabled("AppOpenController showAdIfAv app not live")
            showAdCallback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
            return
        }
        if (openAdsItem == null || !openAdsItem.enableAds) {
            AppLogger.logDebugIfEnabled("AppOpenController showAdIfAv 206")
            showAdCallback?.onAdsShowFail(SDKErrorCode.DISABLE_SHOW.code)
            return
        }

        // This checks the network of the last load, not `openAdsItem`'s. On failure a non-forced
        // reload of `openAdsItem` starts.
        if (!canShowAds(
                false,
                false,
                false
            )
        ) {
            AppLogger.logDebugIfEnabled("AppOpenController showAdIfAv 210")
            showAdCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            this.loadInAppAds(openAdsItem, true, from, forceReload = false)
            return
        }

        AppLogger.logDebugIfEnabled("AppOpenController showAdIfAvailable start")

        if (AdsRuntime.instanceHolder.instance.isAnOtherAdsShowing()) {
            AppLogger.logDebugIfEnabled("AppOpenController showAdIfAvailable other ad showing")
            showAdCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }

        // `onAdsShow` fires before any network is chosen, and it is also passed into the show call
        // below.
        onAdsShow?.invoke()

        // MAX and Ad Manager items show on their own loader when it has an ad ready. Otherwise the
        // AdMob loader tries to show, and a reload of the item starts at the same time.
        if (openAdsItem?.adsName == AdsName.AD_MAX.value) {
            if (maxController?.requestAd(false) == true) {
                maxController?.showAd(
                    activity, adDismissedTimeOut, from, showAdCallback, onAdsShow
                )
            } else {
                interstitialController?.showAdIfAvailable(
                    activity,
                    adDismissedTimeOut,
                    from,
                    showAdCallback,
                    onAdsShow
                )
                loadInAppAds(openAdsItem, true, from)
            }
        } else if (openAdsItem?.adsName == AdsName.AD_MANAGER.value) {
            if (adManagerController?.requestAd(false) == true) {
                adManagerController?.showAd(
                    activity, adDismissedTimeOut, from, showAdCallback, onAdsShow
                )
            } else {
                interstitialController?.showAdIfAvailable(
                    activity,
                    adDismissedTimeOut,
                    from,
                    showAdCallback,
                    onAdsShow
                )
                loadInAppAds(openAdsItem, true, from)
            }
        } else {
            interstitialController?.showAdIfAvailable(
                activity,
                adDismissedTimeOut,
                from,
                showAdCallback,
                onAdsShow
            )
        }
    }

    /**
     * Reload after a show or failure. When `defaultDetails` is set, every load goes through
     * `loadFirstAds` with those details, ignoring `useForDefault` and `forceReload`; a null
     * `mItemAds` then loads nothing. Without it, MAX and Ad Manager load directly with both flags.
     */
    fun loadInAppAds(
        mItemAds: OpenAdsItemDetails? = null, useForDefault: Boolean = false, from: String,
        forceReload: Boolean = false
    ) {
        if (!AdsController.isAdsEnabled) {
            AppLogger.logDebugIfEnabled("AppOpenController loadInAppAds lost internet")
            return
        }
        AppLogger.logDebugIfEnabled("AppOpenController loadInAppAds start mItemAds=$mItemAds,list=${defaultDetails?.itemAds?.size}")
        if (defaultDetails != null) {
            AppLogger.logDebugIfEnabled("AppOpenController loadInAppAds start 1.1")
            mItemAds?.run {
                AppLogger.logDebugIfEnabled("AppOpenController loadInAppAds start 1.2")
                loadFirstAds(
                    SdkApplication.getAppContext(),
                    mItemAds,
                    defaultDetails!!,
                    from
                )
            }
        } else {
            // `?.also` returns only when the loader exists. With a null loader, control falls
            // through to the AdMob step.
            if (mItemAds?.adsName == AdsName.AD_MAX.value) {
                maxController?.loadAd(
                    mItemAds.idAds,
                    useForDefault,
                    from,
                    "from_inapp",
                    forceReload
                )?.also {
                    currentAdsName = AdsName.AD_MAX.value
                    return
                }
            }
            if (mItemAds?.adsName == AdsName.AD_MANAGER.value) {
                adManagerController?.loadOpenAds(
                    mItemAds.idAds ?: "",
                    useForDefault,
                    from,
                    forceReload
                )?.also {
                    currentAdsName = AdsName.AD_MANAGER.value
                    return
                }
            }
            AppLogger.logDebugIfEnabled("AppOpenController loadInAppAds start 2.1")
            // Without defaultDetails, AdMob loads with the details its own loader holds.
            val admobDetails = interstitialController?.openAdsDetails
            // If the AdMob loader has no details or `mItemAds` is null, nothing loads, yet
            // `currentAdsName` is still set to AdMob below.
            if (admobDetails != null && mItemAds != null) {
                AppLogger.logDebugIfEnabled("AppOpenController loadInAppAds start 2.2")
                val context = SdkApplication.getAppContext()
                loadFirstAds(context, mItemAds, admobDetails, from)
            }
            currentAdsName = AdsName.AD_MOB.value
        }
    }
}
