package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsItemDetails

/**
 * Null when no item matches the screen, details are absent, or anything throws, including fileDao
 * not being an AdsDao.
 */
fun AdConfigRepository.getOpenAdsItem(screenName: String): OpenAdsItemDetails? {
    return try {
        val allOpenADs = (fileDao as AdsDao).getOpenAdsDetails()
        allOpenADs?.itemAds?.firstOrNull {
            it.screenName == screenName
        }
    } catch (e: Exception) {
        null
    }
}
