/*
 * Puts a banner view into its container, replacing whatever the container held; an exception from
 * removing or adding views is caught and passed with a message to androidx.activity.p_2.r.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsName
import com.google.android.gms.ads.admanager.AdManagerAdView

internal class BannerAddViewAction(
    private val container: ViewGroup,
    private val adView: AdManagerAdView,
) : () -> Unit {
    override fun invoke() {
        runCatching {
            // Clearing first leaves the banner as the only child, but if adView still has another
            // parent, addView throws and the failure branch runs.
            container.removeAllViews()
            container.addView(adView)
        }.onFailure {
            androidx.activity.p_2.r(
                "banner ", AdsName.AD_MANAGER.value,
                " cant add ads"
            )
        }
    }
}
