/*
 * Wraps one call to NativeAdsController.loadNativeAdmobCustom as a no-argument function, capturing
 * the context, container, layout, both listeners, ad details and the optional show callback so the
 * load can be handed around and run later.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout

class NativeAdLoadTask2(
    private val loader: NativeAdsController,
    private val context: Context,
    private val container: ViewGroup,
    private val adUnitKey: String,
    private val screenName: String,
    private val layout: IkmWidgetAdLayout,
    private val listenerA: NativeAdsCallbackAdapter,
    private val listenerB: ViewAdsListener,
    private val adsDetail: AdsDetail,
    type: AdsLayoutType,
    private val onLoaded: ((BaseLoadedAdsDto?) -> Unit)?
) : Function0<Unit> {

    /**
     * Each call starts a new load with the same captured arguments.
     */
    override fun invoke() {
        // context is passed as activity, adUnitKey as screen, screenName as trackingScreen, and
        // onLoaded becomes onShowAd.
        loader.loadNativeAdmobCustom(
            activity = context,
            adPlaceHolder = container,
            screen = adUnitKey,
            trackingScreen = screenName,
            layoutCustomNative = layout,
            admobAdLoadListener = listenerA,
            adLoadListener = listenerB,
            adsDetail = adsDetail,
            onShowAd = onLoaded
        )
    }
}
