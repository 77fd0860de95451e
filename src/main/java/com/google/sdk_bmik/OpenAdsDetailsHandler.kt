package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDetails
import ads.core.CoreController as AdsRuntime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OpenAdsDetailsHandler(
    val sdk: AdsRuntime,
    val adUnitId: String
) : (OpenAdsDetails?) -> Unit {
    override fun invoke(details: OpenAdsDetails?) {
        // Loading always runs on the main dispatcher in the sdk scope. The details may be null.
        sdk.scope.launch(Dispatchers.Main) {
            loadOpenAdsCoroutine(details, sdk, adUnitId)
        }
    }
}
