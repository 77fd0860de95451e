/*
 * Loads AdMob native ads for the native entry of a mediation config once that config is passed to
 * invoke. Loading is skipped while the manager is already loading, when it already holds a
 * mediation ad, or when the entry has no ad unit id. Otherwise the manager is marked loading and
 * an AdLoader is built. Its ads go through a one-shot callback and its events go to
 * NativeAdMobListener2. The request then runs on the manager's scope.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsTracker as AdCache

import android.content.Context
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AdsLogHelper

internal class NativeAdmobLoader(
    private val manager: AdCache,
    private val loadedHolder: Ref.ObjectRef<SdkMediationDetail>,
    private val context: Context,
    private val listener: AdsEventListener
) : (SdkMediationDto?) -> Unit {

    companion object {
        /**
         * Passes the ad to the stored callback and then clears it. Only the first ad a loader
         * delivers reaches MediationNativeAdCallback; later ones are dropped.
         */
        fun notifyNativeAdLoaded(
            callbackLoaded: Ref.ObjectRef<(NativeAd) -> Unit>,
            unifiedNativeAd: NativeAd
        ) {
            callbackLoaded.element?.invoke(unifiedNativeAd)
            callbackLoaded.element = null
        }
    }
    private val callback: AdLoadListener? = null
    override fun invoke(mediationDto: SdkMediationDto?) {
        loadMediationAds(mediationDto)
    }

    fun loadMediationAds(mediationDto: SdkMediationDto?) {
        if (manager.isLoadingAds()) {
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob : loadMediationAds is loading")
            return
        }
        if (AdCache.hasMediationAd(manager)) {
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob : loadMediationAds is ready")
            return
        }
        // The shared holder is overwritten before the id check, so the listener and callback built
        // below read this entry. A null config or native entry leaves it null and stops at the
        // next check.
        loadedHolder.element = mediationDto?.native
        if (loadedHolder.element?.idAds == null || loadedHolder.element?.idAds.isNullOrBlank()) {
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob : loadMediationAds null")
            return
        }
        manager.setMediationLoading(true)
        val unifiedNative = Ref.ObjectRef<NativeAd>()
        val callbackLoaded = Ref.ObjectRef<(NativeAd) -> Unit>()
        callbackLoaded.element = MediationNativeAdCallback(
            unifiedNative,
            manager,
            loadedHolder,
            callback
        )

        // Surrounding spaces are trimmed from the id; an all-blank id never gets here because of
        // the check above.
        val adUnitId = loadedHolder.element?.idAds?.trim() ?: ""
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { unifiedNativeAd -> notifyNativeAdLoaded(callbackLoaded, unifiedNativeAd) }
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                    .build()
            )
            .withAdListener(
                NativeAdMobListener2(
                    manager,
                    System.currentTimeMillis(),
                    loadedHolder,
                    callback,
                    listener
                )
            )
            .build()

        // A missing number counts as 0 and takes the single-load path, as does 1; a number of 3 is
        // passed to the batch loader.
        val number = loadedHolder.element?.number ?: 0
        if (number > 1) {
            AdsLogHelper.logDebug("BaseNativeAds NativeAdmob : loadMediationAds start load number:", number)
            manager.scope.launch(Dispatchers.Default) { loadNativeAdsBatch(adLoader, number) }
        } else {
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob : loadMediationAds start load number:1")
            manager.scope.launch(Dispatchers.Default) { loadSingleNativeAd(adLoader) }
        }
    }

}
