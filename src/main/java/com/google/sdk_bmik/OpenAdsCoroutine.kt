/*
 * Shows an app-open ad for a placement from a coroutine. The in-app open-ad config is read from
 * the DAO on the IO dispatcher. If there is no DAO, or it returns null, a default AdMob config is
 * built with the other open-ads unit id. The config and a listener wrapper around the caller's
 * callback then go to the open-ads controller; nothing is shown when that controller is null.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.ScreenAds
import ads.core.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import listeners.AdsResultCallback
class OpenAdsCoroutine(
    val adsManager: CoreController,
    val activity: Activity,
    val timeout: Long,
    val placement: String,
    val adListener: AdsResultCallback?
) {
    suspend fun run() {
        val adsDao = adsManager.getAdsDao()
        val config = if (adsDao != null) {
            val screen = ScreenAds.IN_APP.value
            withContext(Dispatchers.IO) { adsDao.getOpenAdsItemDetails(screen) }
        } else {
            null
        } ?: OpenAdsItemDetails(
            true,
            AdsName.AD_MOB.value,
            adsManager.getOtherOpenAds().idAds,
            ScreenAds.IN_APP.value
        )
        // A fresh, empty reference is shared with the wrapper.
        val adsRef = Ref.ObjectRef<Any?>()
        adsManager.getOpenAdsController()?.showAdIfAvailable(
            activity, timeout, placement, config,
            AdsListenerWrapper(adListener, adsManager, adsRef),
            null, false
        )
    }
}
