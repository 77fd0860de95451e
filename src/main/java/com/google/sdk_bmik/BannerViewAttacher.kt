/*
 * When invoked, replaces whatever the container holds with the given AdView; any Throwable from
 * removing or adding views is caught, so the invoker never sees it.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import androidx.activity.p_2
import com.meltato.android.sdk.model.dto.AdsName
import com.google.android.gms.ads.AdView

class BannerViewAttacher(
    val container: ViewGroup,
    val adView: AdView
) : Function0<Unit> {

    override fun invoke() = attachAdView()

    fun attachAdView() {
        try {
            container.removeAllViews()
            container.addView(adView)
        } catch (e: Throwable) {
            p_2.r("banner ", AdsName.AD_MOB.value, " cant add ads")
        }
    }
}
