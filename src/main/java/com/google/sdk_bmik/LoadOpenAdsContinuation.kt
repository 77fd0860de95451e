/*
 * Passes the fetched open-ads details to onResult, or null when there is no config repository.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDetails

suspend fun AdsController2.loadOpenAds(onResult: (OpenAdsDetails?) -> Unit) {
    onResult.invoke(getAdConfigRepository()?.fetchOtherAds())
}
