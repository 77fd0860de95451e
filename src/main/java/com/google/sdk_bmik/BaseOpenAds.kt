/*
 * Holds the state shared by open-app ad implementations: the ad id, the loaded, failed and showing
 * flags, and two 60-second timers posted on handler. Subclasses supply requestAd, which isAdReady
 * and the companion helper call with forceReload false. Setting showing or auto-hide pending to
 * true re-arms its timer, and setting it to false cancels it, so at most one of each runnable is
 * queued.
 */
package com.google.sdk_bmik

import android.content.Context
import android.os.Handler
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import listeners.AdsResultCallback
import logging.AdsLogHelper
import java.lang.ref.WeakReference
import java.util.Date

abstract class BaseOpenAds(val context: WeakReference<Context>) {

    val listeners = ArrayList<OpenAdsLoadedItem>()

    var adData: AdsStateListener? = null

    /** adData, as the open-ads controller hands it to the loads it starts. */
    val adLoadListener: AdsStateListener? get() = adData
    fun getAdListener(): AdsStateListener? = adData
    fun isAdReady(): Boolean = requestAd(false)

    var currentAd: AdsResultCallback? = null

    internal var adId: String = ""

    var isLoaded: Boolean = false

    var isFailed: Boolean = false
        protected set

    /**
     * isFailed has a protected setter, so code outside subclasses can clear it only through this
     * method.
     */
    fun resetFailed() { isFailed = false }

    internal var isAdsShowing: Boolean = false


    fun isAdsShowing(): Boolean {
        return isAdsShowing
    }

    val handler: Handler? by lazy(MainThreadHandler)

    @set:JvmName("setAutoHidePendingValue")
    var isAutoHidePending: Boolean = false

    abstract fun requestAd(forceReload: Boolean): Boolean

    fun setAdId(spaceId: String) {
        adId = spaceId
    }

    fun getAdId(): String {
        return adId
    }

    fun setAdsShowing(showing: Boolean) {
        AdsLogHelper.logDebug("BaseOpenAds Open ads: set isAdsShowing=", showing)
        if (showing) {
            // Removing first keeps a single pending timeout; if handler is null, nothing is
            // scheduled but the flag still changes.
            handler?.removeCallbacks(this@BaseOpenAds.showTimeoutRunnable)
            handler?.postDelayed(this@BaseOpenAds.showTimeoutRunnable, 60 * 1000L)
        } else {
            handler?.removeCallbacks(this@BaseOpenAds.showTimeoutRunnable)
        }
        isAdsShowing = showing
    }

    fun setAutoHidePending(pending: Boolean) {
        AdsLogHelper.logDebug("BaseOpenAds Open ads: set isAdsShowing=", pending)
        if (pending) {
            handler?.removeCallbacks(this@BaseOpenAds.autoHideRunnable)
            handler?.postDelayed(this@BaseOpenAds.autoHideRunnable, 60 * 1000L)
        } else {
            handler?.removeCallbacks(this@BaseOpenAds.autoHideRunnable)
        }
        isAutoHidePending = pending
    }

    private val showTimeoutRunnable = DelayedAdRunnable(this@BaseOpenAds)

    private val autoHideRunnable = AdsReloadRunnable(this@BaseOpenAds)

    companion object {
        fun isAdReady(baseOpenAds: BaseOpenAds): Boolean = baseOpenAds.requestAd(false)

        fun isAdFresh(timeoutHours: Long, loadTimeMillis: Long): Boolean {
            // Example: timeoutHours 4 allows 14,400,000 ms, so an ad loaded 3 hours ago
            // (10,800,000 ms) is fresh, and one loaded exactly 4 hours ago is not.
            return Date().time - loadTimeMillis < timeoutHours * 3_600_000L
        }
    }
}
