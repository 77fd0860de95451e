/*
 * Wraps a deferred native-ad display as a no-argument function. Invoking it passes the captured
 * context, container, ids, layout, ad detail and both listeners unchanged to showWidgetAds. The
 * helper is fetched from the manager at call time, not at construction.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.google.sdk_bmik.NativeAdsController as NativeAdsManager

class ShowNativeAdTask(
    private val manager: NativeAdsManager,
    private val context: Context,
    private val adsContainer: ViewGroup,
    private val adId: String,
    private val adPosition: String,
    private val layoutCustomNative: IkmWidgetAdLayout,
    private val adDetail: AdsDetail,
    private val listener: AdsEventListener,
    private val showNativeAdListener: NativeAdCallback
) : Function0<Unit> {
    override fun invoke() {
        manager.widgetAdsHelper().showWidgetAds(
            context, adsContainer, adId, adPosition, layoutCustomNative,
            adDetail, listener, showNativeAdListener
        )
    }
}
