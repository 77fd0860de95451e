/*
 * Loads an AdMob app open ad from the open section of a mediation result, and is called as a
 * function that takes that result. The chosen detail is written into a shared reference, so other
 * holders of that reference can read it. The loader's loading flag is then raised, and the
 * request's outcome goes to the supplied load callback.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AppOpenAdManager as AdmobAppOpenLoader

import android.content.Context
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.jvm.internal.Ref
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback as AppOpenLoadListener

/** Loads App Open ad using open mediation detail (idAds). */
class AppOpenAdLoader(
    private val mediationDetailRef: Ref.ObjectRef<SdkMediationDetail?>,
    private val loader: AdmobAppOpenLoader,
    private val context: Context,
    private val adRequest: AdRequest,
    private val loadCallback: AppOpenLoadListener
) : (SdkMediationDto?) -> Unit {

    override fun invoke(data: SdkMediationDto?) {
        loadAppOpenAd(data)
    }

    fun loadAppOpenAd(data: SdkMediationDto?) {
        // This is written before the id check, so a result with no open section leaves the shared
        // reference null.
        mediationDetailRef.element = data?.open
        // A null, empty or whitespace-only id ends the call without setting the loading flag or
        // sending a request.
        if (mediationDetailRef.element?.idAds == null || mediationDetailRef.element?.idAds?.let { it.isBlank() } == true) {
            AppLogger.logDebugIfEnabled("AppOpenAdmob loadMe data null")
            return
        }
        val adId = mediationDetailRef.element?.idAds?.let { it.trim() } ?: ""
        AppLogger.logDebugIfEnabled("AppOpenAdmob loadMe Will load ad,adsId=$adId")
        // The flag is set before the request starts, and this method never clears it.
        loader.isLoading = true
        AppOpenAd.load(
            context,
            mediationDetailRef.element?.idAds?.let { it.trim() } ?: "",
            adRequest,
            loadCallback
        )
    }
}
