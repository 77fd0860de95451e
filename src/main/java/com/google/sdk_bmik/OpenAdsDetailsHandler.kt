/*
 * Passes received open-ad details, which may be null, to an open-ad load that runs on the main
 * dispatcher in the runtime's scope.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDetails
import ads.core.CoreController as AdsRuntime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class OpenAdsDetailsHandler(
    val sdk: AdsRuntime,
    val adUnitId: String
) : (OpenAdsDetails?) -> Unit {
    override fun invoke(details: OpenAdsDetails?) {
        // invoke returns at once; the load runs later in a coroutine launched in sdk.scope.
        sdk.scope.launch(Dispatchers.Main) {
            loadOpenAdsCoroutine(details, sdk, adUnitId)
        }
    }
}

/** Runs the in-app open ad load (LoadOpenAdsCoroutine) in this scope. */
@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.loadOpenAdsCoroutine(details: OpenAdsDetails?, sdk: AdsRuntime, adUnitId: String) =
    (LoadOpenAdsCoroutine(details, sdk, adUnitId, null) as suspend CoroutineScope.() -> Any?)(this)
