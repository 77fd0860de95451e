/*
 * Starts a mediation banner load when a mediation config arrives. It skips the load if the
 * BannerAdManager is already loading, or already holds a loaded ad whose name is "mediation".
 * Otherwise it builds an AdView sized by the manager's adaptive banner size and sets the trimmed
 * ad unit id. It then sends a default AdRequest and registers revenue tracking. Load outcomes go
 * through a BannerMediationAdListener. That listener shares bannerRef, the loaded-callback ref and
 * loadedAdsRef with a MediationBannerLoadCallback, so both see the same banner detail and loaded
 * result.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

class BannerMediationLoader(
    private val loader: BannerAdManager,
    private val bannerRef: Ref.ObjectRef<SdkMediationDetail?>,
    private val context: Context,
    private val startTime: Long,
    private val adCallback: AdsEventListener?
) : (Any?) -> Unit {
    private val listener: AdLoadListener? = null

    override fun invoke(mediationDto: Any?) {
        val sdkMediationDto = mediationDto as SdkMediationDto?
        if (!loader.pending) {
            // takeIf turns false into null, so the check below treats null as "no ready mediation
            // ad".
            val isLoadedAlready =
                loader.loadedAds
                    .any {
                        it.isLoaded() && it.getLoadedAd() != null && it.getAdsName() == "mediation"
                    }.takeIf { it }

            if (isLoadedAlready != null) {
                AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadMediationAds is ready")
            } else {
                bannerRef.element = sdkMediationDto?.getBanner()
                // A missing or blank ad unit id stops here with only a log line, and pending stays
                // false. bannerRef still keeps the newly assigned banner detail.
                if ((bannerRef.element as SdkMediationDetail?)?.getIdAds() == null || (bannerRef.element as SdkMediationDetail?)?.getIdAds()
                        .isNullOrBlank()
                ) {
                    AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadMediationAds null")
                } else {
                    // The in-flight flag is raised before the request is sent. A second config
                    // that arrives during the load is then only logged.
                    loader.pending = true

                    val adView = AdView(context).apply {
                        setAdSize(loader.getAdaptiveBannerSize(context))
                        adUnitId = (bannerRef.element as SdkMediationDetail?)?.getIdAds().orEmpty().trim()
                    }

                    val adRequest = AdRequest.Builder().build()
                    adView.loadAd(adRequest)

                    // Revenue tracking uses the label "unknown" when the id is null.
                    BannerAdManager.trackAdRevenue(adView, (bannerRef.element as SdkMediationDetail?)?.getIdAds() ?: "unknown")

                    val loadedAdsRef = Ref.ObjectRef<BaseLoadedAdsDto?>()

                    val loadedCallbackRef = Ref.ObjectRef<(() -> Unit)?>()
                    loadedCallbackRef.element = MediationBannerLoadCallback(
                        loader, bannerRef, adView, listener, startTime, loadedAdsRef
                    )

                    val timeoutRef = Ref.ObjectRef<(() -> Unit)?>()
                    timeoutRef.element = AdFailedCallbackInvoker(listener)
                    AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadMediationAds start load")

                    adView.adListener = BannerMediationAdListener(
                        adCallback,
                        loader,
                        timeoutRef,
                        startTime,
                        bannerRef,
                        loadedCallbackRef,
                        loadedAdsRef
                    )
                }
            }
        } else {
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadMediationAds is loading")
        }
    }
}
