/*
 * Passes the banner configuration stored under the screen key "collapse_banner_ads_bid" to
 * callback, or null when the controller has no repository.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BannerAdsDto

suspend fun CollapseBannerBidCoroutine(
    callback: (BannerAdsDto?) -> Unit,
    coreController: CoreController
) {
    val result =
        coreController.adConfigRepository?.loadFullAdsByScreen("collapse_banner_ads_bid")

    callback(
        result
    )
}
