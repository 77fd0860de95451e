package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType

/**
 * Captures every argument of loadNativeAdmob, so the same native load can be repeated by invoking
 * it.
 */
class AdsLoadRetryTask(
    private val context: Context,
    private val container: ViewGroup,
    private val adsDetail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val adapter: BannerRequestListener,
    private val listener: AdsShowListener,
    private val loader: AdsController,
    private val placementId: String,
    private val adName: String,
    private val callback: (Any?) -> Unit,
    private val refresh: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // adsDetail is passed as adsFloorDetail and placementId as idAds. The refresh flag passes
        // through unchanged.
        loader.loadNativeAdmob(
            context = context,
            container = container,
            adsFloorDetail = adsDetail,
            layoutType = layoutType,
            requestListener = adapter,
            showListener = listener,
            idAds = placementId,
            adName = adName,
            callback = callback,
            refreshAds = refresh
        )
    }
}
