/*
 * Wraps a native banner load in a no-argument function. Calling it asks the controller's
 * adManagerAds to load into the container with the stored unit id, placement, layout type, details
 * and listeners, then hands the returned BaseLoadedAdsDto to onLoaded.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

class AdLoadTask(
    private val context: Context,
    private val container: ViewGroup,
    private val adsDetail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val adsConfig: ViewAdsLoadListener,
    private val adsRequest: AdsEventListenerAdapter,
    private val loader: AdsController,
    private val adUnitId: String,
    private val adPlacement: String,
    private val onLoaded: (BaseLoadedAdsDto) -> Unit,
    z: Boolean
) : () -> Unit {

    override fun invoke() {
        val result: BaseLoadedAdsDto = loader.adManagerAds.loadNativeBanner(
            context, container, adUnitId, adPlacement,
            layoutType, adsDetail, adsRequest, adsConfig
        )
        // onLoaded runs on the invoking thread as soon as loadNativeBanner returns its result.
        onLoaded.invoke(result)
    }
}
