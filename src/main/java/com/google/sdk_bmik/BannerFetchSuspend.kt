/*
 * Passes the backup loader's banner ads for a placement to the callback, or null when there is no
 * loader.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BannerAdsDto

suspend fun CoreController.fetchBanner(callback: (BannerAdsDto?) -> Unit, placement: String) = callback.invoke(
            getBackupLoader()?.loadBannerAds(placement) as BannerAdsDto?
        )
