/*
 * Wraps one custom AdMob native load request as a no-argument task. All inputs are captured up
 * front, so the load can run later through the controller. The task adds no logic of its own.
 */
package com.google.sdk_bmik
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType

class NativeAdLoadTask(
    private val context: Context,
    private val container: ViewGroup,
    private val adsDetail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val loader: ViewAdsLoadListener,
    private val listener: AdsEventListenerAdapter,
    private val controller: NativeAdsController,
    private val adUnitId: String,
    private val adPlacement: String,
    private val onLoaded: (BaseLoadedAdsDto?) -> Unit,
    private val useBackup: Boolean
) : () -> Unit {

    override fun invoke() {
        // The argument order here differs from the constructor. Unit id, placement and backup flag
        // come right after the container, and the layout type comes after the backup flag.
        controller.loadCustomNativeAdMob(
            context,
            container,
            adUnitId,
            adPlacement,
            useBackup,
            layoutType,
            listener,
            loader,
            adsDetail,
            onLoaded
        )
    }
}
