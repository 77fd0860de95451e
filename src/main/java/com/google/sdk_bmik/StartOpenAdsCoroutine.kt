package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.ScreenAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.AdsResultCallback
import ads.core.CoreController as AdsRuntime

/** Shows the open ad for the start screen. */
internal suspend fun startOpenAdsCoroutine(
    core: AdsRuntime,
    activity: Activity,
    adsCallback: AdsResultCallback?
) {
    // The repository lookup runs on the IO dispatcher. With no repository, item stays null and the
    // fallback applies.
    var item = core.adConfigRepository?.let { repository ->
        withContext(Dispatchers.IO) {
            repository.getOpenAdsItemByScreen(ScreenAds.START.value)
        }
    }
    // Without a configured item, fall back to an AdMob item using the other open ad id
    val resolvedItem = item ?: OpenAdsItemDetails(
        true,
        AdsName.AD_MOB.value,
        core.otherOpenAds.idAds,
        ScreenAds.START.value
    )
    // With no open ads controller nothing is shown, and adsCallback is never invoked.
    core.openAdsController?.showAdIfAvailable(
        activity,
        1000L,
        "start",
        resolvedItem,
        adsCallback,
        NoOpCallback,
        true
    )
}
