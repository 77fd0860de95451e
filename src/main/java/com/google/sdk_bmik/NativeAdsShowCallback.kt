/*
 * Reacts to the result of an AdMob native load for one placement. A failure hands every held value
 * to AdsController.loadBackupNativeAdsFrom, which tries the backup source in the same container. A
 * success runs the pending reload action once.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref
import v3.AdLoadCallback as AdsCallback

internal class NativeAdsShowCallback(
    private val controller: AdsController,
    private val context: Context,
    private val holder: ForwardingAdCallbackB,
    private val placement: String,
    private val callback: AdsCallback?,
    private val slot: ViewBoundAdsLoadListener,
    private val container: ViewGroup,
    private val layoutId: String,
    private val layoutType: AdsLayoutType,
    private val callbacks: NativeAdLoadForwarder,
    private val detail: AdsDetail,
    private val onShown: ((Boolean) -> Unit)?,
    private val reloadRef: Ref.ObjectRef<(() -> Unit)?>,
) : AdLoadListener {

    /**
     * The flag is ignored; the backup load gets the callbacks, layout and detail unchanged.
     */
    override fun onAdFailedToLoad(flag: Boolean) {
        AdsController.loadBackupNativeAdsFrom(
            context = context,
            view = container,
            callback = holder,
            adsLoadListener = slot,
            nativeAdLoadForwarder = callbacks,
            callback2 = callback,
            fullAdsDetail = detail,
            adsLayout = layoutType,
            controller = controller,
            screen = placement,
            nativeLayoutId = layoutId,
            onShown = onShown,
        )
        androidx.activity.p_2.r(
            "NativeAdsController_ showNativeAds s:",
            placement,
            ",AD_MOB load and show ad: fail",
        )
    }

    override fun onAdLoaded(flag: Boolean) {
        androidx.activity.p_2.r(
            "NativeAdsController_ showNativeAds s:",
            placement,
            ",AD_MOB load and show ad: loaded",
        )
        // Clearing the reference after the call makes later loaded events skip the reload, so it
        // runs at most once for each value stored in the reference.
        reloadRef.element?.invoke()
        reloadRef.element = null
    }
}
