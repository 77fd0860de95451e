/*
 * Bridges a floor-load result to a fallback. A failure hands every stored argument to
 * adsLoader.loadBackupNativeBanner, and a success runs a shared one-shot action.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import v3.AdLoadCallback
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import function.StringCallback
import kotlin.jvm.internal.Ref

class FloorAdLoadCallback(
    private val adsLoader: AdsController,
    private val context: Context,
    private val adsParams: AdsEventListenerAdapter,
    private val idAds: String,
    private val layoutCallback: AdLoadCallback,
    private val adsView: ActionAdsLoadListener,
    private val container: ViewGroup,
    private val screenName: String,
    private val layoutType: AdsLayoutType,
    private val detailHolder: ViewAdsLoadListener,
    private val adsDetail: AdsDetail,
    private val loaderCallback: StringCallback,
    private val onLoadedHolder: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {
    /**
     * The flag is ignored; each failure starts a new backup load with the same arguments.
     */
    override fun onAdFailedToLoad(flag: Boolean) {
        adsLoader.loadBackupNativeBanner(
            context,
            adsParams,
            idAds,
            layoutCallback,
            adsView,
            container,
            screenName,
            layoutType,
            detailHolder,
            adsDetail,
            loaderCallback
        )
    }

    override fun onAdLoaded(flag: Boolean) {
        // Clearing the holder after invoking makes the action run at most once, even if onAdLoaded
        // arrives again.
        onLoadedHolder.element?.invoke()
        onLoadedHolder.element = null
    }

}
